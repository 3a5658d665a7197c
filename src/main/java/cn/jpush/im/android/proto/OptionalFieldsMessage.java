/*
 * Holds five optional fields, filled by OptionalFieldsBuilder through package-private fields, each
 * with a presence bit in bits. Fields 1, 2, 3 and 5 are a long and three byte fields, and field 4
 * is an int. c() adds the size of each present field and caches the total. a() fills that cache
 * first, then writes the present fields in field-number order. The has and get pairs read the mask
 * and the stored values. The shared default instance has mask 0.
 */
package cn.jpush.im.android.proto;

import java.io.IOException;

public final class OptionalFieldsMessage extends a.a.b.a.f {
  /**
   * -1 means not computed. c() caches here and never recomputes, so the fields must stay fixed
   * once the size has been read.
   */
  private int memoizedSerializedSize = -1;
  /**
   * Mask with bits 0x1 to 0x10 for fields 1 to 5, in the order the builder assigns them.
   */
  int bits;
  long numberValue;

  a.a.b.a.c firstBytes;

  a.a.b.a.c secondBytes;

  int intValue;

  a.a.b.a.c thirdBytes;

  /**
   * -1 means unchecked, and isInitializedFlag stores 1 on its first call.
   */
  private byte memoizedIsInitialized = -1;

  private OptionalFieldsMessage() {
    super((byte) 0);
  }

  // Only used for the default instance.
  private OptionalFieldsMessage(byte noInit) {
  }

  // Used by the builder.
  OptionalFieldsMessage(char fromBuilder) {
    this();
  }

  /**
   * No field is required, so the first call records 1 and every call returns true.
   */
  public final boolean isInitializedFlag() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    memoizedIsInitialized = (byte) 1;
    return true;
  }

  @Override
  public final void a(a.a.b.a.d outputBuilder) throws IOException {
    // Fills the size cache before any field is written.
    c();
    if ((bits & 0x00000001) == 0x00000001) {
      outputBuilder.b(1, numberValue);
    }
    if ((bits & 0x00000002) == 0x00000002) {
      outputBuilder.a(2, firstBytes);
    }
    if ((bits & 0x00000004) == 0x00000004) {
      outputBuilder.a(3, secondBytes);
    }
    if ((bits & 0x00000008) == 0x00000008) {
      // Field 4 is written through the int overload of a, while the byte fields use the a.a.b.a.c
      // overload.
      outputBuilder.a(4, intValue);
    }
    if ((bits & 0x00000010) == 0x00000010) {
      outputBuilder.a(5, thirdBytes);
    }
  }

  @Override
  public final int c() {
    int size = memoizedSerializedSize;
    // A cached value is returned at once; only the first call walks the mask.
    if (size != -1) return size;

    size = 0;
    if ((bits & 0x00000001) == 0x00000001) {
      size += a.a.b.a.d.d(1, numberValue);
    }
    if ((bits & 0x00000002) == 0x00000002) {
      size += a.a.b.a.d.b(2, firstBytes);
    }
    if ((bits & 0x00000004) == 0x00000004) {
      size += a.a.b.a.d.b(3, secondBytes);
    }
    if ((bits & 0x00000008) == 0x00000008) {
      // The int field is sized by a.a.b.a.d.c, unlike the long, which uses a.a.b.a.d.d.
      size += a.a.b.a.d.c(4, intValue);
    }
    if ((bits & 0x00000010) == 0x00000010) {
      size += a.a.b.a.d.b(5, thirdBytes);
    }
    // For a message with mask 0, nothing is added and the cached size is 0.
    memoizedSerializedSize = size;
    return size;
  }

  public final boolean hasNumberValue() {
    return (bits & 0x00000001) == 0x00000001;
  }

  public final long getNumberValue() {
    return numberValue;
  }

  public final boolean hasFirstBytes() {
    return (bits & 0x00000002) == 0x00000002;
  }

  public final a.a.b.a.c getFirstBytes() {
    return firstBytes;
  }

  public final boolean hasSecondBytes() {
    return (bits & 0x00000004) == 0x00000004;
  }

  public final a.a.b.a.c getSecondBytes() {
    return secondBytes;
  }

  public final boolean hasIntValue() {
    return (bits & 0x00000008) == 0x00000008;
  }

  /**
   * Returns the stored int even when hasIntValue is false. A builder-built message then holds 0.
   */
  public final int getIntValue() {
    return intValue;
  }

  public final boolean hasThirdBytes() {
    return (bits & 0x00000010) == 0x00000010;
  }

  public final a.a.b.a.c getThirdBytes() {
    return thirdBytes;
  }

  public static OptionalFieldsBuilder newBuilderFrom(OptionalFieldsMessage other) {
    return newBuilder().mergeFromMessage(other);
  }

  public static OptionalFieldsMessage getDefaultInstance() {
    return defaultInstance;
  }

  private static final OptionalFieldsMessage defaultInstance;
  static {
    // The mask stays 0, so every has method is false, while the getters return 0 or a.a.b.a.c.a as
    // set below.
    defaultInstance = new OptionalFieldsMessage((byte) 0);
    defaultInstance.numberValue = 0L;
    defaultInstance.firstBytes = a.a.b.a.c.a;
    defaultInstance.secondBytes = a.a.b.a.c.a;
    defaultInstance.intValue = 0;
    defaultInstance.thirdBytes = a.a.b.a.c.a;
  }

  public static OptionalFieldsBuilder newBuilder() {
    return new OptionalFieldsBuilder();
  }
}
