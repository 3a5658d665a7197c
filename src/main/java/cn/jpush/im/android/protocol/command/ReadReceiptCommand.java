/*
 * Describes a type-31 request that sends msgId5 as the from value of an Interval; getMsgId returns
 * msgId5 rather than the inherited msgId.
 */
package cn.jpush.im.android.protocol.command;

import a.a.a.a.a.a_2;

import cn.jpush.im.android.proto.SyncMessages.Interval;

public class ReadReceiptCommand extends BaseRequest
{

  @a_2
  long msgId5;

  public ReadReceiptCommand(long msgId5, long msgId, long targetId)
  {
    this.type = 31;
    this.msgId = msgId;
    this.targetId = targetId;
    this.msgId5 = msgId5;
  }

  public final long getMsgId()
  {
    return this.msgId5;
  }

  @Override
  final Packet buildPacket(long id, String extra)
  {
    Interval message = Interval.newBuilder().setFrom(this.msgId5).build();
    return new Packet(31, id, extra, message);
  }
}
