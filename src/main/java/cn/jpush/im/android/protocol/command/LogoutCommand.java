/*
 * Describes a type-36 request with no fields of its own; buildPacket sends an empty
 * IntLongMessage, so only msgId and targetId differ between instances.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.IntLongMessage;

public final class LogoutCommand extends BaseRequest
{
  public LogoutCommand(long msgId, long targetId)
  {
    this.type = 36;
    this.msgId = msgId;
    this.targetId = targetId;
  }

  @Override
  final Packet buildPacket(long id, String extra)
  {
    IntLongMessage message = IntLongMessage.newBuilder().buildIntLongMessage();
    return new Packet(36, id, extra, message);
  }
}
