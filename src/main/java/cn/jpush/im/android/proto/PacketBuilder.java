/*
 * Accumulates Packet fields and presence bits, and turns them into a Packet in build, which
 * performs no initialization check. Input comes from another Packet through mergeFrom(Packet),
 * from setters for the four leading scalars, or from the private tag loop that both inherited
 * parse hooks call. The ids list stays shared until it must grow. Bit 0x10 records that the
 * builder owns a mutable copy, ensureIdsMutable makes that copy on demand, and build freezes the
 * list and clears the bit.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.e;
import a.a.b.a.h;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PacketBuilder
  extends j {
  /**
   * Bits 0x1 to 0x8 match Packet, and 0x10 marks ids as a private mutable list. Payload, flags,
   * status and code use 0x20, 0x40, 0x80 and 0x100, one position above their Packet bits.
   */
  private int bitField0;
  private long sequence;
  private int type;
  private long timestamp;
  private long expireTime;
  private List<Long> ids = Collections.emptyList();
  private a.a.b.a.c payload = a.a.b.a.c.a;
  private int flags;
  private int status;
  private int code;
  
  PacketBuilder() {}
  
  static PacketBuilder create()
  {
    return new PacketBuilder();
  }
  
  public final PacketBuilder setSequence(long paramLong)
  {
    this.bitField0 |= 0x1;
    this.sequence = paramLong;
    return this;
  }
  
  public final PacketBuilder setType(int paramInt)
  {
    this.bitField0 |= 0x2;
    this.type = paramInt;
    return this;
  }
  
  public final PacketBuilder setTimestamp(long paramLong)
  {
    this.bitField0 |= 0x4;
    this.timestamp = paramLong;
    return this;
  }
  
  public final PacketBuilder setExpireTime(long paramLong)
  {
    this.bitField0 |= 0x8;
    this.expireTime = paramLong;
    return this;
  }
  
  public final PacketBuilder mergeFrom(Packet paramPacket)
  {
    if (paramPacket != Packet.getDefaultInstance())
    {
      if (paramPacket.hasSequence()) {
        setSequence(paramPacket.getSequence());
      }
      if (paramPacket.hasType()) {
        setType(paramPacket.getType());
      }
      if (paramPacket.hasTimestamp()) {
        setTimestamp(paramPacket.getTimestamp());
      }
      if (paramPacket.hasExpireTime()) {
        setExpireTime(paramPacket.getExpireTime());
      }
      // Ids are appended, not replaced. An empty list adopts the other packet's list by reference
      // and clears 0x10, so the next add copies it first. A non-empty list is made mutable and
      // then extended.
      if (!paramPacket.ids.isEmpty()) {
        if (this.ids.isEmpty())
        {
          this.ids = paramPacket.ids;
          this.bitField0 &= 0xFFFFFFEF;
        }
        else
        {
          ensureIdsMutable();
          this.ids.addAll(paramPacket.ids);
        }
      }
      if (paramPacket.hasPayload())
      {
        a.a.b.a.c localC = paramPacket.getPayload();
        if (localC == null) {
          throw new NullPointerException();
        }
        this.bitField0 |= 0x20;
        this.payload = localC;
      }
      if (paramPacket.hasFlags())
      {
        int localFlags = paramPacket.getFlags();
        this.bitField0 |= 0x40;
        this.flags = localFlags;
      }
      if (paramPacket.hasStatus())
      {
        int localStatus = paramPacket.getStatus();
        this.bitField0 |= 0x80;
        this.status = localStatus;
      }
      if (paramPacket.hasCode())
      {
        int localCode = paramPacket.getCode();
        this.bitField0 |= 0x100;
        this.code = localCode;
      }
    }
    return this;
  }
  
  // Reads fields until the end of input or a tag that cannot be skipped
  private PacketBuilder mergeFrom(e paramE)
    throws IOException
  {
    while (true)
    {
      int i = paramE.a();
      switch (i)
      {
      default: 
        if (!paramE.b(i)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 8: 
        this.bitField0 |= 0x1;
        this.sequence = paramE.c();
        break;
      case 16: 
        this.bitField0 |= 0x2;
        this.type = paramE.d();
        break;
      case 24: 
        this.bitField0 |= 0x4;
        this.timestamp = paramE.c();
        break;
      case 32: 
        this.bitField0 |= 0x8;
        this.expireTime = paramE.c();
        break;
      // Field 5 is accepted both as single values under tag 40 and as a length-delimited block
      // under tag 42. Both forms append to the same list in arrival order.
      case 40: 
        ensureIdsMutable();
        this.ids.add(Long.valueOf(paramE.c()));
        break;
      case 42: 
        // packed list of ids
        int j = paramE.c(paramE.g());
        while (paramE.h() > 0)
        {
          long l = paramE.c();
          ensureIdsMutable();
          this.ids.add(Long.valueOf(l));
        }
        paramE.d(j);
        break;
      case 50: 
        this.bitField0 |= 0x20;
        this.payload = paramE.e();
        break;
      case 56: 
        this.bitField0 |= 0x40;
        this.flags = paramE.f();
        break;
      case 64: 
        this.bitField0 |= 0x80;
        this.status = paramE.d();
        break;
      case 72: 
        this.bitField0 |= 0x100;
        this.code = paramE.d();
      }
    }
  }
  
  @Override
  public final j c()
  {
    return copy();
  }
  
  @Override
  public final l b(e paramE, h paramH)
    throws IOException
  {
    return mergeFrom(paramE);
  }
  
  public final Packet build()
  {
    Packet localPacket = new Packet('\0');
    int i = this.bitField0;
    int j = 0;
    if ((i & 0x1) == 1) {
      j = 1;
    }
    localPacket.sequence = this.sequence;
    if ((i & 0x2) == 2) {
      j |= 0x2;
    }
    localPacket.type = this.type;
    if ((i & 0x4) == 4) {
      j |= 0x4;
    }
    localPacket.timestamp = this.timestamp;
    if ((i & 0x8) == 8) {
      j |= 0x8;
    }
    localPacket.expireTime = this.expireTime;
    // Wrapping the list and clearing 0x10 lets the built Packet and this builder share one
    // unmodifiable view. If the builder later adds ids, ensureIdsMutable copies the list first, so
    // the built Packet is unaffected.
    if ((this.bitField0 & 0x10) == 16)
    {
      this.ids = Collections.unmodifiableList(this.ids);
      this.bitField0 &= 0xFFFFFFEF;
    }
    localPacket.ids = this.ids;
    // Builder bit 0x20 becomes Packet bit 0x10. For example, a builder with only code set holds
    // 0x100 and yields a Packet whose bitField is 0x80.
    if ((i & 0x20) == 32) {
      j |= 0x10;
    }
    localPacket.payload = this.payload;
    if ((i & 0x40) == 64) {
      j |= 0x20;
    }
    localPacket.flags = this.flags;
    if ((i & 0x80) == 128) {
      j |= 0x40;
    }
    localPacket.status = this.status;
    if ((i & 0x100) == 256) {
      j |= 0x80;
    }
    localPacket.code = this.code;
    localPacket.bitField = j;
    return localPacket;
  }
  
  @Override
  public final a.a.b.a.b_2 d()
  {
    return copy();
  }
  
  @Override
  public final Object clone()
    throws CloneNotSupportedException
  {
    return copy();
  }
  
  private PacketBuilder copy()
  {
    // build freezes ids as a side effect. With a non-empty list, the original and the copy
    // therefore end up holding the same unmodifiable view with 0x10 clear, and each copies it on
    // its next add.
    return new PacketBuilder().mergeFrom(build());
  }
  
  private void ensureIdsMutable()
  {
    // The copy is made at most once per share. Bit 0x10 then stays set until build clears it, so
    // repeated adds reuse the same ArrayList.
    if ((this.bitField0 & 0x10) != 16)
    {
      this.ids = new ArrayList(this.ids);
      this.bitField0 |= 0x10;
    }
  }
  
  @Override
  public final a.a.b.a.b_2 a(e paramE, h paramH)
    throws IOException
  {
    return mergeFrom(paramE);
  }
}
