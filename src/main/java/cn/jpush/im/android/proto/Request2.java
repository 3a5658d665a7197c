/*
 * Holds a message with five optional fields, sequence, type, timestamp, expireTime and a payload
 * of type a.a.b.a.c, with presence in bitField bits 0x1 to 0x10. RequestBuilder.build sets the
 * package-private fields and bits, the has methods test the bits, and the getters return the
 * stored values. Serialization caches the size in c() and then writes each set field under numbers
 * 1 to 5. DEFAULT_INSTANCE has no bits set, and RequestBuilder.mergeFrom skips it by identity.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.d;
import a.a.b.a.f;

import java.io.IOException;

public final class Request2
  extends f
{
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  private static final Request2 DEFAULT_INSTANCE;
  int bitField;
  long sequence;
  int type;
  long timestamp;
  long expireTime;
  a.a.b.a.c payload;
  
  private Request2()
  {
    super((byte) 0);
  }
  
  private Request2(byte marker) {}
  
  /**
   * Used by RequestBuilder.build; the char argument only selects this overload.
   */
  Request2(char marker)
  {
    this();
  }
  
  public static RequestBuilder newBuilderFrom(Request2 paramRequest2)
  {
    return RequestBuilder.copyOf().mergeFrom(paramRequest2);
  }
  
  public static Request2 getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static RequestBuilder newBuilder()
  {
    return RequestBuilder.copyOf();
  }
  
  public final boolean hasSequence()
  {
    return (this.bitField & 0x1) == 1;
  }
  
  public final long getSequence()
  {
    return this.sequence;
  }
  
  public final boolean hasType()
  {
    return (this.bitField & 0x2) == 2;
  }
  
  public final int getType()
  {
    return this.type;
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
  
  public final boolean hasPayload()
  {
    return (this.bitField & 0x10) == 16;
  }
  
  public final a.a.b.a.c getPayload()
  {
    return this.payload;
  }
  
  @Override
  public final void a(d paramD)
    throws IOException
  {
    // Called for its side effect of caching memoizedSerializedSize before any field is written.
    c();
    if ((this.bitField & 0x1) == 1) {
      paramD.b(1, this.sequence);
    }
    if ((this.bitField & 0x2) == 2) {
      paramD.a(2, this.type);
    }
    if ((this.bitField & 0x4) == 4) {
      paramD.b(3, this.timestamp);
    }
    if ((this.bitField & 0x8) == 8) {
      paramD.b(4, this.expireTime);
    }
    if ((this.bitField & 0x10) == 16) {
      paramD.a(5, this.payload);
    }
  }
  
  @Override
  public final int c()
  {
    // The size is cached after the first call, so fields changed later on this instance would not
    // be reflected.
    int i = this.memoizedSerializedSize;
    if (i != -1) {
      return i;
    }
    i = 0;
    if ((this.bitField & 0x1) == 1) {
      i += d.d(1, this.sequence);
    }
    if ((this.bitField & 0x2) == 2) {
      i += d.c(2, this.type);
    }
    if ((this.bitField & 0x4) == 4) {
      i += d.d(3, this.timestamp);
    }
    if ((this.bitField & 0x8) == 8) {
      i += d.d(4, this.expireTime);
    }
    if ((this.bitField & 0x10) == 16) {
      i += d.b(5, this.payload);
    }
    this.memoizedSerializedSize = i;
    return i;
  }
  
  static
  {
    DEFAULT_INSTANCE = new Request2((byte) 0);
    
    DEFAULT_INSTANCE.sequence = 0L;
    DEFAULT_INSTANCE.type = 0;
    DEFAULT_INSTANCE.timestamp = 0L;
    DEFAULT_INSTANCE.expireTime = 0L;
    // RequestBuilder starts its payload at the same a.a.b.a.c.a value, so built instances without
    // a payload hold it too.
    DEFAULT_INSTANCE.payload = a.a.b.a.c.a;
  }
}
