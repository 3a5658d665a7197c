/*
 * Accumulates Envelope field values and presence bits, and copies them into a new Envelope in
 * buildPartial; build adds an initialization check on top. Values come either from another
 * Envelope through mergeFrom(Envelope) or from the private tag loop, which both inherited parse
 * hooks call. mergeFrom(Envelope) overwrites the scalars and merges the nested Digests through
 * KeyValueBuilder. copy snapshots the current state through buildPartial and merges that snapshot
 * into a fresh builder.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.e;
import a.a.b.a.h;
import a.a.b.a.i;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

public final class EnvelopeBuilder
  extends j
{
  /**
   * Uses the same layout as Envelope.bitField, so buildPartial copies bits 0x1 to 0x8 one for one.
   */
  private int bitField0;
  private long id;
  private Digests info = Digests.getDefaultInstance();
  private long timestamp;
  private long expireTime;
  
  EnvelopeBuilder() {}
  
  static EnvelopeBuilder create()
  {
    return new EnvelopeBuilder();
  }
  
  public final EnvelopeBuilder setId(long paramLong)
  {
    this.bitField0 |= 0x1;
    this.id = paramLong;
    return this;
  }
  
  public final EnvelopeBuilder mergeFrom(Envelope paramEnvelope)
  {
    // The comparison is by identity, so merging the shared default instance returns this
    // unchanged.
    if (paramEnvelope != Envelope.getDefaultInstance())
    {
      if (paramEnvelope.hasId()) {
        setId(paramEnvelope.getId());
      }
      if (paramEnvelope.hasInfo())
      {
        Digests localDigests = paramEnvelope.getInfo();
        // An info that is already set and not the default is combined with the incoming one, so
        // fields set only in the current value survive. Otherwise the incoming object is taken by
        // reference.
        if ((this.bitField0 & 0x2) == 2 && this.info != Digests.getDefaultInstance()) {
          this.info = Digests.newBuilder(this.info).mergeFrom(localDigests).buildPartial();
        } else {
          this.info = localDigests;
        }
        this.bitField0 |= 0x2;
      }
      if (paramEnvelope.hasTimestamp())
      {
        long localTimestamp = paramEnvelope.getTimestamp();
        this.bitField0 |= 0x4;
        this.timestamp = localTimestamp;
      }
      if (paramEnvelope.hasExpireTime())
      {
        long localExpireTime = paramEnvelope.getExpireTime();
        this.bitField0 |= 0x8;
        this.expireTime = localExpireTime;
      }
    }
    return this;
  }
  
  public final EnvelopeBuilder setInfo(Digests paramDigests)
  {
    if (paramDigests == null) {
      throw new NullPointerException();
    }
    this.info = paramDigests;
    this.bitField0 |= 0x2;
    return this;
  }
  
  // Reads fields until the end of input or a tag that cannot be skipped
  private EnvelopeBuilder mergeFrom(e paramE, h paramH)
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
      // Case values are the field number times eight plus the wire type: 8, 24 and 32 are fields
      // 1, 3 and 4 with wire type 0, and 18 is field 2 with wire type 2.
      case 8: 
        this.bitField0 |= 0x1;
        this.id = paramE.c();
        break;
      case 18: 
        // A repeated field 2 does not replace info. When bit 0x2 is set, the current value is
        // first merged into the fresh builder, and the parsed data then lands on top of it.
        KeyValueBuilder localKeyValueBuilder = Digests.newBuilder();
        if ((this.bitField0 & 0x2) == 2) {
          localKeyValueBuilder.mergeFrom(this.info);
        }
        paramE.a(localKeyValueBuilder, paramH);
        setInfo(localKeyValueBuilder.buildPartial());
        break;
      case 24: 
        this.bitField0 |= 0x4;
        this.timestamp = paramE.c();
        break;
      case 32: 
        this.bitField0 |= 0x8;
        this.expireTime = paramE.b();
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
    return mergeFrom(paramE, paramH);
  }
  
  public final Envelope build()
  {
    Envelope localEnvelope = buildPartial();
    // Envelope.isInitialized as shown always returns true, so this check does not throw for any
    // Envelope.
    if (!localEnvelope.isInitialized()) {
      throw new i();
    }
    return localEnvelope;
  }
  
  public final Envelope buildPartial()
  {
    Envelope localEnvelope = new Envelope('\0');
    int i = this.bitField0;
    int j = 0;
    if ((i & 0x1) == 1) {
      j = 1;
    }
    // Values are copied even when their bit is clear. Unset fields therefore carry the builder's
    // defaults, zero or the default Digests, while the has methods report them absent.
    localEnvelope.id = this.id;
    if ((i & 0x2) == 2) {
      j |= 0x2;
    }
    localEnvelope.info = this.info;
    if ((i & 0x4) == 4) {
      j |= 0x4;
    }
    localEnvelope.timestamp = this.timestamp;
    if ((i & 0x8) == 8) {
      j |= 0x8;
    }
    localEnvelope.expireTime = this.expireTime;
    localEnvelope.bitField = j;
    return localEnvelope;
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
  
  private EnvelopeBuilder copy()
  {
    // The fresh builder has no info bit, so mergeFrom takes over the current info object by
    // reference rather than copying it.
    return new EnvelopeBuilder().mergeFrom(buildPartial());
  }
  
  @Override
  public final a.a.b.a.b_2 a(e paramE, h paramH)
    throws IOException
  {
    return mergeFrom(paramE, paramH);
  }
}
