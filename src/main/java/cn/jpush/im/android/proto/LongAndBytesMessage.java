/*
 * Holds a long and two byte fields, each with a presence bit, and is filled in by
 * LongAndBytesBuilder through its package-private fields. c() sums the encoded size of the present
 * fields and caches it. a() calls c() first, then writes the present fields in the order 1, 2, 3.
 * getDefaultInstance returns one shared instance with mask 0, and the builder treats merging it as
 * a no-op.
 */
package cn.jpush.im.android.proto;

import java.io.IOException;

public final class LongAndBytesMessage extends a.a.b.a.f {
  /**
   * -1 means the size is not computed yet. c() stores its result here and never recomputes it, so
   * the fields must not change after the first size call.
   */
  private int memoizedSerializedSize = -1;
  int bitField;
  long numberValue;

  a.a.b.a.c firstBytes;

  a.a.b.a.c secondBytes;

  /**
   * -1 means the check has not run yet; isInitializedFlag stores 1 on its first call.
   */
  private byte memoizedIsInitialized = -1;

  private LongAndBytesMessage() {
    super((byte) 0);
  }

  // Only used for the default instance.
  private LongAndBytesMessage(byte noInit) {
  }

  // Used by the builder.
  LongAndBytesMessage(char fromBuilder) {
    this();
  }

  /**
   * The check has no field to test. It records 1 and returns true, and later calls return the
   * cached answer.
   */
  public final boolean isInitializedFlag() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1)
      return isInitialized == 1;
    memoizedIsInitialized = (byte) 1;
    return true;
  }

  @Override
  public final void a(a.a.b.a.d outputBuilder) throws IOException {
    // The size computation runs first so that the cache is filled before any field is written.
    c();
    if ((bitField & 0x00000001) == 0x00000001) {
      outputBuilder.b(1, numberValue);
    }
    if ((bitField & 0x00000002) == 0x00000002) {
      outputBuilder.a(2, firstBytes);
    }
    if ((bitField & 0x00000004) == 0x00000004) {
      outputBuilder.a(3, secondBytes);
    }
  }

  @Override
  public final int c() {
    int size = memoizedSerializedSize;
    if (size != -1)
      return size;

    size = 0;
    // Absent fields add nothing. A message with mask 0, such as the default instance, has size 0.
    if ((bitField & 0x00000001) == 0x00000001) {
      size += a.a.b.a.d.d(1, numberValue);
    }
    if ((bitField & 0x00000002) == 0x00000002) {
      size += a.a.b.a.d.b(2, firstBytes);
    }
    if ((bitField & 0x00000004) == 0x00000004) {
      size += a.a.b.a.d.b(3, secondBytes);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public final boolean hasNumberValue() {
    return (bitField & 0x00000001) == 0x00000001;
  }

  public final long getNumberValue() {
    return numberValue;
  }

  public final boolean hasFirstBytes() {
    return (bitField & 0x00000002) == 0x00000002;
  }

  public final a.a.b.a.c getFirstBytes() {
    return firstBytes;
  }

  public final boolean hasSecondBytes() {
    return (bitField & 0x00000004) == 0x00000004;
  }

  public final a.a.b.a.c getSecondBytes() {
    return secondBytes;
  }

  public static LongAndBytesBuilder newBuilderFrom(LongAndBytesMessage other) {
    return newBuilder().mergeFromMessage(other);
  }

  public static LongAndBytesMessage getDefaultInstance() {
    return defaultInstance;
  }

  private static final LongAndBytesMessage defaultInstance;
  static {
    // The default instance keeps mask 0, so every has method returns false and getters return the
    // values set below.
    defaultInstance = new LongAndBytesMessage((byte) 0);
    defaultInstance.numberValue = 0L;
    defaultInstance.firstBytes = a.a.b.a.c.a;
    defaultInstance.secondBytes = a.a.b.a.c.a;
  }

  public static LongAndBytesBuilder newBuilder() {
    return new LongAndBytesBuilder();
  }
}
