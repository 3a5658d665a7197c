/*
 * Describes a type-9 request that sends msgId7 as the timestamp of a TimestampInfo; getMsgId
 * returns msgId7, not the inherited msgId given as the second constructor argument.
 */
package cn.jpush.im.android.protocol.command;

import a.a.a.a.a.a_2;

import cn.jpush.im.android.proto.TimestampInfo;

public class RetractCommand extends BaseRequest
{

  @a_2
  long msgId7;

  public RetractCommand(long msgId7, long msgId, long targetId)
  {
    this.type = 9;
    this.msgId = msgId;
    this.targetId = targetId;
    this.msgId7 = msgId7;
  }

  public final long getMsgId()
  {
    return this.msgId7;
  }

  @Override
  final Packet buildPacket(long id, String extra)
  {
    TimestampInfo message = TimestampInfo.newBuilder().setTimestamp(this.msgId7).buildValid();
    return new Packet(9, id, extra, message);
  }
}
