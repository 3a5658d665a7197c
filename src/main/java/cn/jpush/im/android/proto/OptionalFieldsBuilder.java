/*
 * Builds OptionalFieldsMessage values holding five fields: a long (1), three byte fields (2, 3, 5)
 * and an int (4). Each field has a presence bit in bitField, from 0x1 to 0x10. Data arrives
 * through the setters, through mergeFromMessage, which copies only the source's present fields, or
 * through mergeFromStream, which a() and b() call. buildPartial copies all values and the mask
 * into the message's bits field, and c(), clone() and d() each return a separate builder seeded
 * from buildPartial.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.h;
import a.a.b.a.i;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

public final class OptionalFieldsBuilder extends j {
  /**
   * Presence mask: 0x1 numberValue, 0x2 firstBytes, 0x4 secondBytes, 0x8 intValue, 0x10
   * thirdBytes. The bits are assigned in declaration order, not field-number order, so field 4 is
   * 0x8 and field 5 is 0x10.
   */
  private int bitField;
  private long numberValue;
  private a.a.b.a.c firstBytes = a.a.b.a.c.a;
  private a.a.b.a.c secondBytes = a.a.b.a.c.a;
  private int intValue;
  private a.a.b.a.c thirdBytes = a.a.b.a.c.a;

  public final OptionalFieldsBuilder mergeFromMessage(OptionalFieldsMessage other) {
    // Identity shortcut for the default instance, whose mask is 0.
    if (other == OptionalFieldsMessage.getDefaultInstance()) return this;
    // Each field is copied only when the source marks it present. The byte setters also reject
    // null, but present byte fields copied from a built message come from the builder's non-null
    // values.
    if (other.hasNumberValue()) {
      setNumberValue(other.getNumberValue());
    }
    if (other.hasFirstBytes()) {
      setFirstBytes(other.getFirstBytes());
    }
    if (other.hasSecondBytes()) {
      setSecondBytes(other.getSecondBytes());
    }
    if (other.hasIntValue()) {
      setIntValue(other.getIntValue());
    }
    if (other.hasThirdBytes()) {
      setThirdBytes(other.getThirdBytes());
    }
    return this;
  }

  private OptionalFieldsBuilder mergeFromStream(a.a.b.a.e stream) throws IOException {
    while (true) {
      // Tags follow (field << 3) | wire type. For example, 32 = (4 << 3) | 0 for the int and 42 =
      // (5 << 3) | 2 for thirdBytes.
      int tag = stream.a();
      switch (tag) {
        // Tag 0 ends the merge.
        case 0:
          return this;
        case 8: {
          bitField = (bitField | 0x00000001);
          numberValue = stream.c();
          break;
        }
        case 18: {
          bitField = (bitField | 0x00000002);
          firstBytes = stream.e();
          break;
        }
        case 26: {
          bitField = (bitField | 0x00000004);
          secondBytes = stream.e();
          break;
        }
        case 32: {
          bitField = (bitField | 0x00000008);
          intValue = stream.d();
          break;
        }
        case 42: {
          bitField = (bitField | 0x00000010);
          thirdBytes = stream.e();
          break;
        }
        default: {
          // Any unmatched tag goes to stream.b. A false result stops the merge, and a true one
          // reads the next tag.
          if (!stream.b(tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Both overrides ignore the extension registry and delegate to mergeFromStream.
   */
  @Override
  public final a.a.b.a.b_2 a(a.a.b.a.e stream, h extensionRegistry) throws IOException {
    return mergeFromStream(stream);
  }

  @Override
  public final l b(a.a.b.a.e stream, h extensionRegistry) throws IOException {
    return mergeFromStream(stream);
  }

  public final OptionalFieldsBuilder setNumberValue(long value) {
    bitField = (bitField | 0x00000001);
    numberValue = value;
    return this;
  }

  /**
   * Marks field 4 present with bit 0x8, which sits between the bytes bits 0x4 and 0x10.
   */
  public final OptionalFieldsBuilder setIntValue(int value) {
    bitField = (bitField | 0x00000008);
    intValue = value;
    return this;
  }

  public final OptionalFieldsBuilder setFirstBytes(a.a.b.a.c value) {
    // Null is rejected before the mask changes, so a failed call leaves the builder unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    bitField = (bitField | 0x00000002);
    firstBytes = value;
    return this;
  }

  public final OptionalFieldsBuilder setSecondBytes(a.a.b.a.c value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField = (bitField | 0x00000004);
    secondBytes = value;
    return this;
  }

  public final OptionalFieldsBuilder setThirdBytes(a.a.b.a.c value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField = (bitField | 0x00000010);
    thirdBytes = value;
    return this;
  }

  /**
   * Every value is copied whether set or not. An unset intValue arrives as 0 and unset bytes as
   * a.a.b.a.c.a, so only the copied mask distinguishes them.
   */
  public final OptionalFieldsMessage buildPartial() {
    int from = bitField;
    int to = 0;
    OptionalFieldsMessage finishedMessage = new OptionalFieldsMessage('\0');
    if ((from & 0x00000001) == 0x00000001) {
      to |= 0x00000001;
    }
    finishedMessage.numberValue = numberValue;
    if ((from & 0x00000002) == 0x00000002) {
      to |= 0x00000002;
    }
    finishedMessage.firstBytes = firstBytes;
    if ((from & 0x00000004) == 0x00000004) {
      to |= 0x00000004;
    }
    finishedMessage.secondBytes = secondBytes;
    if ((from & 0x00000008) == 0x00000008) {
      to |= 0x00000008;
    }
    finishedMessage.intValue = intValue;
    if ((from & 0x00000010) == 0x00000010) {
      to |= 0x00000010;
    }
    finishedMessage.thirdBytes = thirdBytes;
    // The message stores the mask in a field named bits, not bitField.
    finishedMessage.bits = to;
    return finishedMessage;
  }

  /**
   * Builds through buildPartial and throws i if the message's isInitializedFlag is false.
   */
  public final OptionalFieldsMessage buildChecked() {
    OptionalFieldsMessage partialMessage = buildPartial();
    if (!partialMessage.isInitializedFlag()) {
      throw new i();
    }
    return partialMessage;
  }

  /**
   * Round-trips through buildPartial so the new builder holds the present values and their bits.
   * Unset fields keep their initial values.
   */
  private OptionalFieldsBuilder copyBuilder() {
    return new OptionalFieldsBuilder().mergeFromMessage(buildPartial());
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

  OptionalFieldsBuilder() {}
}
