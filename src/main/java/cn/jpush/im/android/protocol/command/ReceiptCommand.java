/*
 * Describes a type-33 request that sends msgId4 as the start of a SeqRange; getMsgId returns
 * msgId4, not the inherited msgId given as the second constructor argument.
 */
package cn.jpush.im.android.protocol.command;

import a.a.a.a.a.a_2;

import cn.jpush.im.android.proto.SyncMessages.SeqRange;

public class ReceiptCommand extends BaseRequest
{

  @a_2
  long msgId4;

  public ReceiptCommand(long msgId4, long msgId, long targetId)
  {
    this.type = 33;
    this.msgId = msgId;
    this.targetId = targetId;
    this.msgId4 = msgId4;
  }

  public final long getMsgId()
  {
    return this.msgId4;
  }

  @Override
  final Packet buildPacket(long id, String extra)
  {
    SeqRange message = SeqRange.newBuilder().setStart(this.msgId4).build();
    return new Packet(33, id, extra, message);
  }
}
