/*
 * Holds a message with four optional fields: an id, a nested Digests value named info, and two
 * long times. Presence of each field is tracked in bitField bits 0x1 to 0x8. EnvelopeBuilder fills
 * the package-private fields and bits, the has methods test the bits, and the getters return the
 * stored values. Serialization caches a size in c() and then writes only set fields, under numbers
 * 1 to 4. DEFAULT_INSTANCE has no bits set, and builders recognise it by identity.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.d;
import a.a.b.a.f;

import java.io.IOException;

public final class Envelope
  extends f
{
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  private static final Envelope DEFAULT_INSTANCE;
  /**
   * Presence mask: 0x1 id, 0x2 info, 0x4 timestamp, 0x8 expireTime. A field whose bit is clear is
   * not written, even if its value is non-zero.
   */
  int bitField;
  long id;
  Digests info;
  long timestamp;
  long expireTime;
  
  private Envelope()
  {
    super((byte) 0);
  }
  
  /**
   * Used only by the static initializer to create DEFAULT_INSTANCE.
   */
  private Envelope(byte marker) {}
  
  /**
   * Used by EnvelopeBuilder.buildPartial; the char argument only selects this overload.
   */
  Envelope(char marker)
  {
    this();
  }
  
  public static EnvelopeBuilder newBuilderFrom(Envelope paramEnvelope)
  {
    return EnvelopeBuilder.create().mergeFrom(paramEnvelope);
  }
  
  public static Envelope getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static EnvelopeBuilder newBuilder()
  {
    return EnvelopeBuilder.create();
  }
  
  public final boolean hasId()
  {
    return (this.bitField & 0x1) == 1;
  }
  
  public final long getId()
  {
    return this.id;
  }
  
  public final boolean hasInfo()
  {
    return (this.bitField & 0x2) == 2;
  }
  
  public final Digests getInfo()
  {
    return this.info;
  }
  
  public final boolean hasTimestamp()
  {
    return (this.bitField & 0x4) == 4;
  }
  
  public final long getTimestamp()
  {
    return this.timestamp;
  }
  
  public final boolean hasExpireTime()
  {
    return (this.bitField & 0x8) == 8;
  }
  
  public final long getExpireTime()
  {
    return this.expireTime;
  }
  
  /**
   * The -1 sentinel means not yet checked. The first call stores 1, so this always returns true.
   */
  public final boolean isInitialized()
  {
    byte b = this.memoizedIsInitialized;
    if (b != -1) {
      return b == 1;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public final void a(d paramD)
    throws IOException
  {
    // Called first so that memoizedSerializedSize is cached before any field is written.
    c();
    if ((this.bitField & 0x1) == 1) {
      paramD.b(1, this.id);
    }
    if ((this.bitField & 0x2) == 2) {
      paramD.a(2, this.info);
    }
    if ((this.bitField & 0x4) == 4) {
      paramD.b(3, this.timestamp);
    }
    if ((this.bitField & 0x8) == 8) {
      paramD.a(4, this.expireTime);
    }
  }
  
  @Override
  public final int c()
  {
    // The size is cached after the first call, so fields or bits changed afterwards would not be
    // reflected in later calls.
    int i = this.memoizedSerializedSize;
    if (i != -1) {
      return i;
    }
    i = 0;
    if ((this.bitField & 0x1) == 1) {
      i += d.d(1, this.id);
    }
    if ((this.bitField & 0x2) == 2) {
      i += d.b(2, this.info);
    }
    if ((this.bitField & 0x4) == 4) {
      i += d.d(3, this.timestamp);
    }
    if ((this.bitField & 0x8) == 8) {
      i += d.c(4, this.expireTime);
    }
    this.memoizedSerializedSize = i;
    return i;
  }
  
  static
  {
    DEFAULT_INSTANCE = new Envelope((byte) 0);
    
    DEFAULT_INSTANCE.id = 0L;
    DEFAULT_INSTANCE.info = Digests.getDefaultInstance();
    DEFAULT_INSTANCE.timestamp = 0L;
    DEFAULT_INSTANCE.expireTime = 0L;
  }
}
