/*
 * Holds a repeated list of longs as field 1, filled by LongListBuilder through the package-private
 * values list. a() writes each element as its own field-1 entry in list order. c() computes the
 * total size of that output and caches it. The default instance holds an immutable empty list.
 */
package cn.jpush.im.android.proto;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class LongList extends a.a.b.a.f {
  private int memoizedSerializedSize = -1;
  /**
   * buildPartial sets this to the builder's list, after wrapping it unmodifiable whenever the
   * builder owned a mutable copy.
   */
  List<Long> values;

  private byte memoizedIsInitialized = -1;

  private LongList() {
    super((byte) 0);
  }

  // Only used for the default instance.
  private LongList(byte noInit) {
  }

  // Used by the builder.
  LongList(char fromBuilder) {
    this();
  }

  /**
   * No element is checked, so the method caches 1 and returns true.
   */
  public final boolean isInitializedFlag() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    memoizedIsInitialized = (byte) 1;
    return true;
  }

  @Override
  public final void a(a.a.b.a.d outputBuilder) throws IOException {
    c();
    // Each element gets its own field-1 entry rather than one packed block. This matches the
    // per-element tag that c() counts.
    for (int index = 0; index < values.size(); index++) {
      outputBuilder.b(1, values.get(index).longValue());
    }
  }

  @Override
  public final int c() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    {
      int dataSize = 0;
      for (int index = 0; index < values.size(); index++) {
        dataSize += a.a.b.a.d
            .a(values.get(index).longValue());
      }
      size += dataSize;
      // Adds one byte per element for the field-1 tag, whose value 8 fits in a single byte. For
      // example, three elements add 3.
      size += 1 * values.size();
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static LongListBuilder newBuilderFrom(LongList other) {
    return newBuilder().mergeFromMessage(other);
  }

  public static LongList getDefaultInstance() {
    return defaultInstance;
  }

  private static final LongList defaultInstance;
  static {
    defaultInstance = new LongList((byte) 0);
    defaultInstance.values = Collections.emptyList();
  }

  public static LongListBuilder newBuilder() {
    return new LongListBuilder();
  }
}
