/*
 * Builds LongValueMessage values holding a single long, field 1, whose presence is bit 0x1 of
 * bitField. setNumberValue, mergeFromMessage and mergeFromStream each set both the value and the
 * bit. buildPartial copies the value and the bit into a new message, and buildChecked adds the
 * isInitializedFlag check. c(), clone() and d() each return a separate builder seeded from
 * buildPartial.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.h;
import a.a.b.a.i;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

public final class LongValueBuilder extends j {
  /**
   * Only bit 0x1 is used; it marks numberValue as set.
   */
  private int bitField;
  private long numberValue;

  public final LongValueBuilder mergeFromMessage(LongValueMessage other) {
    // The default instance has mask 0, so skipping it by identity gives the same result as merging
    // it.
    if (other == LongValueMessage.getDefaultInstance()) return this;
    // A source without the value leaves this builder's value and bit unchanged.
    if (other.hasNumberValue()) {
      setNumberValue(other.getNumberValue());
    }
    return this;
  }

  private LongValueBuilder mergeFromStream(a.a.b.a.e stream) throws IOException {
    while (true) {
      int tag = stream.a();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 = (1 << 3) | 0 carries field 1.
        case 8: {
          bitField = (bitField | 0x00000001);
          numberValue = stream.c();
          break;
        }
        default: {
          // Other tags go to stream.b: false ends the merge, true continues the loop.
          if (!stream.b(tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * The extension registry is ignored by both overrides.
   */
  @Override
  public final a.a.b.a.b_2 a(a.a.b.a.e stream, h extensionRegistry) throws IOException {
    return mergeFromStream(stream);
  }

  @Override
  public final l b(a.a.b.a.e stream, h extensionRegistry) throws IOException {
    return mergeFromStream(stream);
  }

  public final LongValueBuilder setNumberValue(long value) {
    bitField = (bitField | 0x00000001);
    numberValue = value;
    return this;
  }

  /**
   * The value is copied even when unset, so an unset builder yields a message with value 0 and
   * hasNumberValue false.
   */
  public final LongValueMessage buildPartial() {
    int from = bitField;
    int to = 0;
    LongValueMessage finishedMessage = new LongValueMessage('\0');
    if ((from & 0x00000001) == 0x00000001) {
      to |= 0x00000001;
    }
    finishedMessage.numberValue = numberValue;
    finishedMessage.bitField = to;
    return finishedMessage;
  }

  public final LongValueMessage buildChecked() {
    LongValueMessage partialMessage = buildPartial();
    if (!partialMessage.isInitializedFlag()) {
      throw new i();
    }
    return partialMessage;
  }

  /**
   * Round-trips through buildPartial, so the copy carries the value only if its bit is set.
   * Otherwise the copy keeps 0.
   */
  private LongValueBuilder copyBuilder() {
    return new LongValueBuilder().mergeFromMessage(buildPartial());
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

  LongValueBuilder() {}
}
