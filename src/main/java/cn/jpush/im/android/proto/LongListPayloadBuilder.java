/*
 * Builds LongListPayload values using the same copy-on-write scheme as LongListBuilder: bit 0x1
 * marks values as a list this builder owns and may change. mergeFromMessage either adopts the
 * source list or appends to a private copy. mergeFromStream reads elements one per tag 8 or as a
 * group under tag 10. buildPartial freezes the list with an unmodifiable wrapper before sharing it
 * with the message, so later changes copy first.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.h;
import a.a.b.a.i;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LongListPayloadBuilder extends j {
  /**
   * Bit 0x1 is set only while values is a mutable copy owned by this builder.
   */
  private int bitField;
  private List<Long> values = Collections.emptyList();

  public final LongListPayloadBuilder mergeFromMessage(LongListPayload other) {
    // Merging the default instance is skipped by identity, since its list is empty anyway.
    if (other == LongListPayload.getDefaultInstance()) return this;
    if (!other.values.isEmpty()) {
      // The empty builder takes the source list by reference, with the bit cleared so the shared
      // list is copied before any change.
      if (values.isEmpty()) {
        values = other.values;
        bitField = (bitField & ~0x00000001);
      } else {
        // Copies before appending, so the source message's list is left as it was.
        ensureValuesMutable();
        values.addAll(other.values);
      }
    }
    return this;
  }

  private LongListPayloadBuilder mergeFromStream(a.a.b.a.e stream) throws IOException {
    while (true) {
      int tag = stream.a();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 = (1 << 3) | 0: one element per tag.
        case 8: {
          ensureValuesMutable();
          values.add(stream.c());
          break;
        }
        // Tag 10 = (1 << 3) | 2: field 1 as a length-delimited group. Values are appended while
        // stream.h() is positive, and length goes back to stream.d afterwards.
        case 10: {
          // Packed encoding
          int length = stream.c(stream.g());
          while (stream.h() > 0) {
            long value = stream.c();
            ensureValuesMutable();
            values.add(value);
          }
          stream.d(length);
          break;
        }
        default: {
          // Unrecognized tags go to stream.b, and a false result ends the merge.
          if (!stream.b(tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  @Override
  public final a.a.b.a.b_2 a(a.a.b.a.e stream, h extensionRegistry) throws IOException {
    return mergeFromStream(stream);
  }

  @Override
  public final l b(a.a.b.a.e stream, h extensionRegistry) throws IOException {
    return mergeFromStream(stream);
  }

  /**
   * Makes the list mutable first, then passes the iterable together with the list to j.a.
   */
  public final LongListPayloadBuilder addAllValues(Iterable<? extends Long> valuesIterable) {
    ensureValuesMutable();
    a.a.b.a.j.a(valuesIterable, values);
    return this;
  }

  /**
   * After this call the builder and the message share one unmodifiable list until the builder's
   * next change, which copies it.
   */
  public final LongListPayload buildPartial() {
    LongListPayload finishedMessage = new LongListPayload('\0');
    if ((bitField & 0x00000001) == 0x00000001) {
      values = Collections.unmodifiableList(values);
      bitField = (bitField & ~0x00000001);
    }
    finishedMessage.values = values;
    return finishedMessage;
  }

  public final LongListPayload buildChecked() {
    LongListPayload partialMessage = buildPartial();
    if (!partialMessage.isInitializedFlag()) {
      throw new i();
    }
    return partialMessage;
  }

  /**
   * Copies on first change, whether values holds the initial empty list, an adopted list or a
   * frozen one.
   */
  private void ensureValuesMutable() {
    if ((bitField & 0x00000001) != 0x00000001) {
      values = new ArrayList<Long>(values);
      bitField = (bitField | 0x00000001);
    }
  }

  /**
   * Because buildPartial freezes this builder's list, the copy and the original both begin by
   * sharing it.
   */
  private LongListPayloadBuilder copyBuilder() {
    return new LongListPayloadBuilder().mergeFromMessage(buildPartial());
  }

  @Override
  public final j c() {
    return copyBuilder();
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return copyBuilder();
  }

  @Override
  public final a.a.b.a.b_2 d() {
    return copyBuilder();
  }

  LongListPayloadBuilder() {}
}
