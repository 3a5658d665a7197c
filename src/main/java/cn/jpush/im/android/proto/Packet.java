/*
 * Holds a message with eight optional fields tracked by bitField bits 0x1 to 0x80, plus a list of
 * long ids. The ids list has no bit and counts as absent when empty. PacketBuilder.build fills the
 * package-private fields, the has methods test the bits, and the getters return the stored values.
 * Serialization first caches the total size in c(), then writes fields 1 to 9 in number order. It
 * skips fields whose bit is clear and emits one entry per id. DEFAULT_INSTANCE has no bits and an
 * empty list, and builders recognise it by identity.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.d;
import a.a.b.a.f;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Packet
  extends f
{
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  private static final Packet DEFAULT_INSTANCE;
  /**
   * Bits: 0x1 sequence, 0x2 type, 0x4 timestamp, 0x8 expireTime, 0x10 payload, 0x20 flags, 0x40
   * status, 0x80 code. PacketBuilder keeps payload to code one bit higher, so build shifts them
   * down.
   */
  int bitField;
  long sequence;
  int type;
  long timestamp;
  long expireTime;
  /**
   * Must be non-null, since a() and c() call size() on it without a check. build assigns the
   * builder's list, which starts as Collections.emptyList().
   */
  List<Long> ids;
  a.a.b.a.c payload;
  int flags;
  int status;
  int code;
  
  private Packet()
  {
    super((byte) 0);
  }
  
  /**
   * Used only by the static initializer to create DEFAULT_INSTANCE.
   */
  private Packet(byte marker) {}
  
  Packet(char marker)
  {
    this();
  }
  
  public static PacketBuilder newBuilderFrom(Packet paramPacket)
  {
    return PacketBuilder.create().mergeFrom(paramPacket);
  }
  
  public static Packet getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static PacketBuilder newBuilder()
  {
    return PacketBuilder.create();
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
  
  /**
   * Returns the stored list itself, not a copy. build wraps the builder's list in an unmodifiable
   * view when the builder had been adding to it.
   */
  public final List<Long> getIdsList()
  {
    return this.ids;
  }
  
  public final boolean hasPayload()
  {
    return (this.bitField & 0x10) == 16;
  }
  
  public final a.a.b.a.c getPayload()
  {
    return this.payload;
  }
  
  public final boolean hasFlags()
  {
    return (this.bitField & 0x20) == 32;
  }
  
  public final int getFlags()
  {
    return this.flags;
  }
  
  public final boolean hasStatus()
  {
    return (this.bitField & 0x40) == 64;
  }
  
  public final int getStatus()
  {
    return this.status;
  }
  
  public final boolean hasCode()
  {
    return (this.bitField & 0x80) == 128;
  }
  
  public final int getCode()
  {
    return this.code;
  }
  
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
    // Ids are written as one field-5 entry per element, never as a packed block, even though
    // PacketBuilder also accepts the packed form on input.
    for (int i = 0; i < this.ids.size(); i++) {
      paramD.b(5, this.ids.get(i).longValue());
    }
    if ((this.bitField & 0x10) == 16) {
      paramD.a(6, this.payload);
    }
    if ((this.bitField & 0x20) == 32) {
      paramD.b(7, this.flags);
    }
    if ((this.bitField & 0x40) == 64) {
      paramD.a(8, this.status);
    }
    if ((this.bitField & 0x80) == 128) {
      paramD.a(9, this.code);
    }
  }
  
  @Override
  public final int c()
  {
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
    int j = 0;
    int k = 0;
    while (j < this.ids.size())
    {
      k += d.a(this.ids.get(j).longValue());
      j++;
    }
    // Each id adds its own encoded length to k, plus one byte for its tag. For example, three ids
    // add 3 on top of k.
    i = i + k + this.ids.size() * 1;
    if ((this.bitField & 0x10) == 16) {
      i += d.b(6, this.payload);
    }
    if ((this.bitField & 0x20) == 32) {
      i += d.d(7, this.flags);
    }
    if ((this.bitField & 0x40) == 64) {
      i += d.c(8, this.status);
    }
    if ((this.bitField & 0x80) == 128) {
      i += d.c(9, this.code);
    }
    this.memoizedSerializedSize = i;
    return i;
  }
  
  static
  {
    DEFAULT_INSTANCE = new Packet((byte) 0);
    
    DEFAULT_INSTANCE.sequence = 0L;
    DEFAULT_INSTANCE.type = 0;
    DEFAULT_INSTANCE.timestamp = 0L;
    DEFAULT_INSTANCE.expireTime = 0L;
    DEFAULT_INSTANCE.ids = Collections.emptyList();
    DEFAULT_INSTANCE.payload = a.a.b.a.c.a;
    DEFAULT_INSTANCE.flags = 0;
    DEFAULT_INSTANCE.status = 0;
    DEFAULT_INSTANCE.code = 0;
  }
}
