/*
 * Builds LongAndBytesMessage values from a long and two byte fields, with one presence bit per
 * field in bitField (0x1, 0x2, 0x4). Values come in through the setters, through mergeFromMessage,
 * which copies only the fields the source marks present, or through mergeFromStream, which both
 * a() and b() call. buildPartial copies every value and the presence bits into a new message, and
 * buildChecked adds the isInitializedFlag check on top. c(), clone() and d() each return a
 * separate builder seeded from buildPartial.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.h;
import a.a.b.a.i;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

public final class LongAndBytesBuilder extends j {
  /**
   * Presence mask: 0x1 for numberValue, 0x2 for firstBytes and 0x4 for secondBytes. The setters
   * and stream reads set these bits, and buildPartial copies them into the message.
   */
  private int bitField;
  private long numberValue;
  private a.a.b.a.c firstBytes = a.a.b.a.c.a;
  private a.a.b.a.c secondBytes = a.a.b.a.c.a;

  public final LongAndBytesBuilder mergeFromMessage(LongAndBytesMessage other) {
    // This is an identity check against the shared default instance. That instance's mask is 0, so
    // merging it would change nothing anyway.
    if (other == LongAndBytesMessage.getDefaultInstance())
      return this;
    // Fields the source lacks leave this builder's current values and bits as they are.
    if (other.hasNumberValue()) {
      setNumberValue(other.getNumberValue());
    }
    if (other.hasFirstBytes()) {
      setFirstBytes(other.getFirstBytes());
    }
    if (other.hasSecondBytes()) {
      setSecondBytes(other.getSecondBytes());
    }
    return this;
  }

  private LongAndBytesBuilder mergeFromStream(a.a.b.a.e stream) throws IOException {
    while (true) {
      // The code treats the value as a tag of the form (field << 3) | wire type. For example, 8 =
      // (1 << 3) | 0 for the long, and 18 = (2 << 3) | 2 and 26 = (3 << 3) | 2 for the two byte
      // fields.
      int tag = stream.a();
      switch (tag) {
        // Tag 0 ends the merge and returns the builder.
        case 0:
          return this;
        case 8: {
          bitField = (bitField | 0x00000001);
          numberValue = stream.c();
          break;
        }
        case 18: {
          bitField = (bitField | 0x00000002);
          firstBytes = stream.e();
          break;
        }
        case 26: {
          bitField = (bitField | 0x00000004);
          secondBytes = stream.e();
          break;
        }
        default: {
          // Any other tag is passed to stream.b. A false result ends the merge, and a true one
          // goes on to the next tag.
          if (!stream.b(tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Both overrides ignore the extension registry and delegate to mergeFromStream.
   */
  @Override
  public final a.a.b.a.b_2 a(a.a.b.a.e stream, h extensionRegistry) throws IOException {
    return mergeFromStream(stream);
  }

  @Override
  public final l b(a.a.b.a.e stream, h extensionRegistry) throws IOException {
    return mergeFromStream(stream);
  }

  public final LongAndBytesBuilder setNumberValue(long value) {
    bitField = (bitField | 0x00000001);
    numberValue = value;
    return this;
  }

  public final LongAndBytesBuilder setFirstBytes(a.a.b.a.c value) {
    // A null value is rejected before the presence bit is touched, so the failed call leaves the
    // builder unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    bitField = (bitField | 0x00000002);
    firstBytes = value;
    return this;
  }

  public final LongAndBytesBuilder setSecondBytes(a.a.b.a.c value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField = (bitField | 0x00000004);
    secondBytes = value;
    return this;
  }

  /**
   * All three values are copied even when unset. An unset long reaches the message as 0 and unset
   * bytes as a.a.b.a.c.a, so only the mask tells whether a field is present.
   */
  public final LongAndBytesMessage buildPartial() {
    int from = bitField;
    int to = 0;
    LongAndBytesMessage finishedMessage = new LongAndBytesMessage('\0');
    if ((from & 0x00000001) == 0x00000001) {
      to |= 0x00000001;
    }
    finishedMessage.numberValue = numberValue;
    if ((from & 0x00000002) == 0x00000002) {
      to |= 0x00000002;
    }
    finishedMessage.firstBytes = firstBytes;
    if ((from & 0x00000004) == 0x00000004) {
      to |= 0x00000004;
    }
    finishedMessage.secondBytes = secondBytes;
    finishedMessage.bitField = to;
    return finishedMessage;
  }

  /**
   * Builds through buildPartial, then throws i if the message reports itself uninitialized.
   */
  public final LongAndBytesMessage buildChecked() {
    LongAndBytesMessage partialMessage = buildPartial();
    if (!partialMessage.isInitializedFlag()) {
      throw new i();
    }
    return partialMessage;
  }

  /**
   * Round-trips through buildPartial, so the new builder receives this builder's present values
   * and bits as a separate builder object.
   */
  private LongAndBytesBuilder copyBuilder() {
    return new LongAndBytesBuilder().mergeFromMessage(buildPartial());
  }

  @Override
  public final j c() {
    return copyBuilder();
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return copyBuilder();
  }

  @Override
  public final a.a.b.a.b_2 d() {
    return copyBuilder();
  }

  LongAndBytesBuilder() {
  }
}
