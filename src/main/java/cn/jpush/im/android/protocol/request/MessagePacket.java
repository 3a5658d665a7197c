/*
 * Wraps a command Packet in a message frame whose superclass constructor receives 1, 100 and the
 * id. Sending goes through b, which serializes the payload and passes its length to b and its
 * bytes to a. Receiving goes through c, which reads a short from f_2 and parses the rest of that
 * buffer into a new Packet. LABELS holds four strings used for log text and toString output.
 */
package cn.jpush.im.android.protocol.request;

import a.a.b.a.g;

import cn.jpush.a.a.a.f;
import cn.jpush.im.android.protocol.command.Packet;
import cn.jpush.im.android.protocol.proto.packet.util.PacketParser;
import cn.jpush.im.android.protocol.proto.packet.util.ValueFormatter;

import java.nio.ByteBuffer;

public final class MessagePacket extends f
{
  /**
   * Filled once in the static block, in slot order 0, 1, 2, 3; c reads slots 0 and 1, and toString
   * reads slots 3 and 2.
   */
  private static final String[] LABELS;
  Packet packet;
  int bodyLength;

  // Decodes the obfuscated string table at class load.
  static
  {
    String[] strings = new String[4];
    String encoded = "";
    int step = -1;
    String[] table = strings;
    int slot = 0;
    next: while (true)
    {
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index;
      int ready;
      if (length <= 1)
      {
        index = 0;
        ready = 0;
      }
      else
      {
        index = 0;
        ready = 1;
      }
      while (true)
      {
        if (ready == 0)
        {
          int position = index;
          char[] buffer = chars;
          while (true)
          {
            char current = buffer[index];
            int key;
            // Each character is XORed with one of five fixed keys chosen by its position modulo 5,
            // so the key cycle restarts every five characters.
            switch (position % 5)
            {
            case 0:
              key = 46;
              break;
            case 1:
              key = 80;
              break;
            case 2:
              key = 6;
              break;
            case 3:
              key = 100;
              break;
            default:
              key = 97;
              break;
            }
            buffer[index] = (char) (key ^ current);
            index = position + 1;
            if (length != 0)
              break;
            buffer = chars;
            position = index;
            index = length;
          }
          ready = 1;
          continue;
        }
        if (length <= index)
        {
          String decoded = new String(chars).intern();
          // step runs -1, 0, 1, 2: each pass stores the decoded string in the current slot, moves
          // to the next slot and loops again, and the fourth pass publishes the table as LABELS
          // and leaves the loop.
          switch (step)
          {
          case 0:
            strings[slot] = decoded;
            encoded = "";
            slot = 2;
            strings = table;
            step = 1;
            continue next;
          case 1:
            strings[slot] = decoded;
            slot = 3;
            strings = table;
            encoded = "";
            step = 2;
            continue next;
          case 2:
            strings[slot] = decoded;
            LABELS = table;
            break next;
          default:
            strings[slot] = decoded;
            encoded = "";
            slot = 1;
            strings = table;
            step = 0;
            continue next;
          }
        }
        ready = 0;
      }
    }
  }

  public MessagePacket(long id, Packet packet)
  {
    super(1, 100, id);
    this.packet = packet;
  }

  public final Packet getPayload()
  {
    return this.packet;
  }

  public final void setPayload(Packet packet)
  {
    this.packet = packet;
  }

  @Override
  public final void b()
  {
    // With no payload nothing is written, and bodyLength keeps its previous value.
    if (this.packet == null)
      return;
    byte[] body = this.packet.toProto().ao();
    this.bodyLength = body.length;
    // The length is passed to b before the bytes are passed to a; c reads a short before parsing
    // the body, so this call order is the one it expects.
    b(this.bodyLength);
    a(body);
  }

  @Override
  public final void c()
  {
    // Log text is built here but never emitted.
    StringBuilder headerLog = new StringBuilder();
    String headerLabel = LABELS[0];
    headerLog.append(headerLabel).append(ValueFormatter.format(e.e()));
    // getShort advances f_2 by two bytes, leaving the buffer at the body that PacketParser reads
    // next; the value is signed and is stored exactly as read.
    this.bodyLength = this.f_2.getShort();
    StringBuilder lengthLog = new StringBuilder();
    String lengthLabel = LABELS[1];
    lengthLog.append(lengthLabel).append(this.bodyLength);
    ByteBuffer buffer = this.f_2;
    try
    {
      this.packet = new Packet(PacketParser.parse(buffer));
      return;
    }
    catch (g ex)
    {
      ex.printStackTrace();
    }
  }

  @Override
  public final String toString()
  {
    // A null payload contributes an empty string between the two labels instead of throwing.
    return new StringBuilder(LABELS[3]).append(this.packet == null ? "" : this.packet.toString()).append(LABELS[2]).append(super.toString()).toString();
  }
}
