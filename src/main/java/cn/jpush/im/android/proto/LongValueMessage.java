/*
 * Holds one long as field 1 with a presence bit, filled by LongValueBuilder through
 * package-private fields. c() returns 0 when the value is absent, and otherwise the size computed
 * by a.a.b.a.d.d for field 1; the result is cached. a() fills that cache, then writes the value
 * only when present. The shared default instance has mask 0.
 */
package cn.jpush.im.android.proto;

import java.io.IOException;

public final class LongValueMessage extends a.a.b.a.f {
  /**
   * -1 means not yet computed. Once set, the size is never recomputed, so numberValue and bitField
   * must stay fixed after that.
   */
  private int memoizedSerializedSize = -1;
  int bitField;
  long numberValue;

  private byte memoizedIsInitialized = -1;

  private LongValueMessage() {
    super((byte) 0);
  }

  // Only used for the default instance.
  private LongValueMessage(byte noInit) {
  }

  // Used by the builder.
  LongValueMessage(char fromBuilder) {
    this();
  }

  /**
   * The message has no required field, so this records 1 and always answers true.
   */
  public final boolean isInitializedFlag() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    memoizedIsInitialized = (byte) 1;
    return true;
  }

  @Override
  public final void a(a.a.b.a.d outputBuilder) throws IOException {
    // Computes and caches the size before anything is written.
    c();
    if ((bitField & 0x00000001) == 0x00000001) {
      outputBuilder.b(1, numberValue);
    }
  }

  @Override
  public final int c() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // An absent value contributes nothing, so an empty message reports size 0.
    if ((bitField & 0x00000001) == 0x00000001) {
      size += a.a.b.a.d.d(1, numberValue);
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

  public static LongValueBuilder newBuilderFrom(LongValueMessage other) {
    return newBuilder().mergeFromMessage(other);
  }

  public static LongValueMessage getDefaultInstance() {
    return defaultInstance;
  }

  private static final LongValueMessage defaultInstance;
  static {
    defaultInstance = new LongValueMessage((byte) 0);
    // The mask stays 0, so hasNumberValue is false on the default instance while getNumberValue
    // returns 0.
    defaultInstance.numberValue = 0L;
  }

  public static LongValueBuilder newBuilder() {
    return new LongValueBuilder();
  }
}
