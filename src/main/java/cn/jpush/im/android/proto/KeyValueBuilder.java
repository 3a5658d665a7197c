/*
 * Collects the key, value and extra fields of a Digests message, each of type a.a.b.a.c starting
 * at a.a.b.a.c.a, with presence bits 0x1, 0x2 and 0x4. mergeFrom(Digests) copies set fields from
 * another instance, and the private tag loop fills them from parsed input. buildPartial writes the
 * fields and bits into a new Digests, and build adds the isReady check. EnvelopeBuilder uses this
 * class to merge nested info values.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.e;
import a.a.b.a.h;
import a.a.b.a.i;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

public final class KeyValueBuilder
  extends j
{
  private int bitField0;
  private a.a.b.a.c key = a.a.b.a.c.a;
  private a.a.b.a.c value = a.a.b.a.c.a;
  private a.a.b.a.c extra = a.a.b.a.c.a;
  
  KeyValueBuilder() {}
  
  static KeyValueBuilder create()
  {
    return new KeyValueBuilder();
  }
  
  public final KeyValueBuilder setKey(a.a.b.a.c paramC)
  {
    if (paramC == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 0x1;
    this.key = paramC;
    return this;
  }
  
  public final KeyValueBuilder mergeFrom(Digests paramDigests)
  {
    // By identity, the shared default contributes nothing. Any other instance contributes only the
    // fields whose has methods return true, and those replace the current values rather than
    // combining with them.
    if (paramDigests != Digests.getDefaultInstance())
    {
      if (paramDigests.hasKey()) {
        setKey(paramDigests.getKey());
      }
      if (paramDigests.hasValue())
      {
        a.a.b.a.c localC1 = paramDigests.getValue();
        // A null value is rejected here with NullPointerException, the same rule setKey applies to
        // the key.
        if (localC1 == null) {
          throw new NullPointerException();
        }
        this.bitField0 |= 0x2;
        this.value = localC1;
      }
      if (paramDigests.hasExtra())
      {
        a.a.b.a.c localC2 = paramDigests.getExtra();
        if (localC2 == null) {
          throw new NullPointerException();
        }
        this.bitField0 |= 0x4;
        this.extra = localC2;
      }
    }
    return this;
  }
  
  public final Digests build()
  {
    Digests localDigests = buildPartial();
    if (!localDigests.isReady()) {
      throw new i();
    }
    return localDigests;
  }
  
  // Reads fields until the end of input or a tag that cannot be skipped
  private KeyValueBuilder mergeFrom(e paramE)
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
      // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2. A later occurrence of the same
      // tag replaces the earlier value.
      case 10: 
        this.bitField0 |= 0x1;
        this.key = paramE.e();
        break;
      case 18: 
        this.bitField0 |= 0x2;
        this.value = paramE.e();
        break;
      case 26: 
        this.bitField0 |= 0x4;
        this.extra = paramE.e();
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
    // Both inherited parse hooks ignore the h argument, because the tag loop takes only the input.
    return mergeFrom(paramE);
  }
  
  public final Digests buildPartial()
  {
    // Values are copied regardless of bits, so an unset field still holds a.a.b.a.c.a while its
    // bit in bits stays 0.
    Digests localDigests = new Digests('\0');
    int i = this.bitField0;
    int j = 0;
    if ((i & 0x1) == 1) {
      j = 1;
    }
    localDigests.key = this.key;
    if ((i & 0x2) == 2) {
      j |= 0x2;
    }
    localDigests.value = this.value;
    if ((i & 0x4) == 4) {
      j |= 0x4;
    }
    localDigests.extra = this.extra;
    localDigests.bits = j;
    return localDigests;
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
  
  private KeyValueBuilder copy()
  {
    return new KeyValueBuilder().mergeFrom(buildPartial());
  }
  
  @Override
  public final a.a.b.a.b_2 a(e paramE, h paramH)
    throws IOException
  {
    return mergeFrom(paramE);
  }
}
