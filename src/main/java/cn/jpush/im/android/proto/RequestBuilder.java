/*
 * Accumulates the five Request2 fields and their presence bits, and copies them into a new
 * Request2 in build without any initialization check. Values arrive from another Request2 through
 * mergeFrom(Request2), which overwrites each field the source has set. They can also arrive from
 * the private tag loop, which both inherited parse hooks call. copyOf is the plain factory behind
 * Request2.newBuilder, and copy snapshots this builder through build into a fresh one.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.e;
import a.a.b.a.h;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

public final class RequestBuilder
  extends j
{
  /**
   * Uses the same layout as Request2.bitField, bits 0x1 to 0x10, so build copies each bit
   * unchanged.
   */
  private int bitField0;
  private long sequence;
  private int type;
  private long timestamp;
  private long expireTime;
  private a.a.b.a.c payload = a.a.b.a.c.a;
  
  RequestBuilder() {}
  
  public final RequestBuilder mergeFrom(Request2 paramRequest2)
  {
    // The shared default is skipped by identity. Any other source overwrites only the fields it
    // has set, and a set payload that is null throws NullPointerException.
    if (paramRequest2 != Request2.getDefaultInstance())
    {
      if (paramRequest2.hasSequence())
      {
        long localSequence = paramRequest2.getSequence();
        this.bitField0 |= 0x1;
        this.sequence = localSequence;
      }
      if (paramRequest2.hasType())
      {
        int localType = paramRequest2.getType();
        this.bitField0 |= 0x2;
        this.type = localType;
      }
      if (paramRequest2.hasTimestamp())
      {
        long localTimestamp = paramRequest2.getTimestamp();
        this.bitField0 |= 0x4;
        this.timestamp = localTimestamp;
      }
      if (paramRequest2.hasExpireTime())
      {
        long localExpireTime = paramRequest2.getExpireTime();
        this.bitField0 |= 0x8;
        this.expireTime = localExpireTime;
      }
      if (paramRequest2.hasPayload())
      {
        a.a.b.a.c localC = paramRequest2.getPayload();
        if (localC == null) {
          throw new NullPointerException();
        }
        this.bitField0 |= 0x10;
        this.payload = localC;
      }
    }
    return this;
  }
  
  // Reads fields until the end of input or a tag that cannot be skipped
  private RequestBuilder mergeFrom(e paramE)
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
      // Tag 42 is field 5 with wire type 2. Any other tag carrying field 5 goes to the default
      // branch instead.
      case 42: 
        this.bitField0 |= 0x10;
        this.payload = paramE.e();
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
  
  public final Request2 build()
  {
    Request2 localRequest2 = new Request2('\0');
    int i = this.bitField0;
    int j = 0;
    if ((i & 0x1) == 1) {
      j = 1;
    }
    // Every value is copied whether or not its bit is set, so unset fields carry zero or
    // a.a.b.a.c.a while their has methods return false.
    localRequest2.sequence = this.sequence;
    if ((i & 0x2) == 2) {
      j |= 0x2;
    }
    localRequest2.type = this.type;
    if ((i & 0x4) == 4) {
      j |= 0x4;
    }
    localRequest2.timestamp = this.timestamp;
    if ((i & 0x8) == 8) {
      j |= 0x8;
    }
    localRequest2.expireTime = this.expireTime;
    if ((i & 0x10) == 16) {
      j |= 0x10;
    }
    localRequest2.payload = this.payload;
    localRequest2.bitField = j;
    return localRequest2;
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
  
  private RequestBuilder copy()
  {
    return new RequestBuilder().mergeFrom(build());
  }
  
  static RequestBuilder copyOf()
  {
    return new RequestBuilder();
  }
  
  @Override
  public final a.a.b.a.b_2 a(e paramE, h paramH)
    throws IOException
  {
    return mergeFrom(paramE);
  }
}
