/*
 * Describes a type-6 request whose packet wraps msgId6 in a LongValueMessage built with
 * buildChecked.
 */
package cn.jpush.im.android.protocol.command;

import a.a.a.a.a.a_2;

import cn.jpush.im.android.proto.LongValueMessage;

public final class DeleteMsgCommand extends BaseRequest
{

  @a_2
  long msgId6;

  public DeleteMsgCommand(long msgId6, long msgId, long targetId)
  {
    this.type = 6;
    this.msgId = msgId;
    this.targetId = targetId;
    this.msgId6 = msgId6;
  }

  /**
   * Returns msgId6, the id carried in the packet, rather than the inherited msgId set from the
   * second constructor argument.
   */
  public final long getMsgId()
  {
    return this.msgId6;
  }

  @Override
  final Packet buildPacket(long id, String extra)
  {
    cn.jpush.im.android.proto.LongValueBuilder builder = LongValueMessage.newBuilder().setNumberValue(this.msgId6);
    return new Packet(6, id, extra, builder.buildChecked());
  }
}
