/*
 * Builds Id messages either by parsing tagged input, where tag 8 (field 1, wire type 0) sets id,
 * or by copying id from another Id through mergeFrom(Id). Bit 1 of bitField marks id as set and is
 * the only bit carried into the built Id. c(), clone() and d() each return a fresh builder with
 * the same state, made by building and merging back.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.h;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

public final class IdBuilder extends j {
    private int bitField;
    private long id ;

    IdBuilder() {
    }

    private IdBuilder mergeFrom(a.a.b.a.e input)
    throws IOException {
        while (true) {
            int tag = input.a();
            switch (tag) {
            case 0:
                return this;
            // Listed first, but only tags matching no case reach default; parsing stops when
            // input.b(tag) returns false.
            default: {
                if (!input.b(tag)) {
                    return this;
                }
                break;
            }
            case 8: {
                bitField |= 0x00000001;
                id = input.b();
                break;
            }
            }
        }
    }

    static IdBuilder create() {
        return new IdBuilder();
    }

    private IdBuilder copyState() {
        IdBuilder newBuilder = IdBuilder.create();
        newBuilder.mergeFrom(build());
        return newBuilder;
    }

    @Override
    public final a.a.b.a.b_2 a(a.a.b.a.e input, h extensionRegistry)
    throws IOException {
        return mergeFrom(input);
    }

    public final IdBuilder mergeFrom(Id other) {
        // Merging the default instance or an Id whose id is unset changes nothing; otherwise the
        // incoming id replaces any earlier one.
        if (other != Id.getDefaultInstance() && other.hasId()) {
            long otherId = other.getId();
            bitField |= 0x00000001;
            id = otherId;
        }
        return this;
    }

    public final Id build() {
        Id result = new Id('\0');
        int from_bitField = bitField;
        int to_bitField = 0;
        if ((from_bitField & 0x00000001) == 0x00000001) {
            to_bitField |= 0x00000001;
        }
        result.id = id;
        result.bitField = to_bitField;
        return result;
    }

    @Override
    public final l b(a.a.b.a.e input, h extensionRegistry)
    throws IOException {
        return mergeFrom(input);
    }

    @Override
    public final j c() {
        return copyState();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copyState();
    }

    @Override
    public final a.a.b.a.b_2 d() {
        return copyState();
    }
}
