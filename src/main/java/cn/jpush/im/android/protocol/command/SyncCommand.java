/*
 * Describes a type-35 request with no fields of its own; its packet carries an empty RangeInfo, so
 * only the msgId and targetId set in the constructor vary.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.SyncMessages.RangeInfo;

public final class SyncCommand extends BaseRequest
{
  public SyncCommand(long msgId, long targetId)
  {
    this.type = 35;
    this.msgId = msgId;
    this.targetId = targetId;
  }

  @Override
  final Packet buildPacket(long id, String extra)
  {
    RangeInfo message = RangeInfo.newBuilder().build();
    return new Packet(35, id, extra, message);
  }
}
