/*
 * Describes a type-4 request whose packet is an Envelope with msgId8 as its id.
 */
package cn.jpush.im.android.protocol.command;

import a.a.a.a.a.a_2;
import a.a.b.a.c;

import cn.jpush.im.android.proto.Digests;
import cn.jpush.im.android.proto.Envelope;

public class MsgContentCommand extends BaseRequest
{

  @a_2
  String content;

  @a_2
  long msgId8;

  public MsgContentCommand(long msgId8, String content, long msgId, long targetId)
  {
    this.type = 4;
    this.msgId = msgId;
    this.targetId = targetId;
    this.msgId8 = msgId8;
    this.content = content;
  }

  @Override
  final Packet buildPacket(long id, String extra)
  {
    cn.jpush.im.android.proto.EnvelopeBuilder builder = Envelope.newBuilder().setId(this.msgId8);
    // A null content leaves the Envelope's info unset; otherwise the string is passed through c.a
    // and wrapped as the key of a Digests.
    if (this.content != null)
      builder.setInfo(Digests.newBuilder().setKey(c.a(this.content)).build());
    return new Packet(4, id, extra, builder.build());
  }
}
