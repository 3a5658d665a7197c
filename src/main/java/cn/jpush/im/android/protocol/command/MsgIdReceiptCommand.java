/*
 * Describes a type-19 request that sends msgIds as a LongListPayload; it matches the type-18 list
 * request except for the message class and code, and also keeps the caller's list by reference.
 */
package cn.jpush.im.android.protocol.command;

import a.a.a.a.a.a_2;

import cn.jpush.im.android.proto.LongListPayload;

import java.util.List;

public class MsgIdReceiptCommand extends BaseRequest
{

  @a_2
  List<Long> msgIds;

  public MsgIdReceiptCommand(List<Long> msgIds, long msgId, long targetId)
  {
    this.type = 19;
    this.msgId = msgId;
    this.targetId = targetId;
    this.msgIds = msgIds;
  }

  @Override
  final Packet buildPacket(long id, String extra)
  {
    LongListPayload message = LongListPayload.newBuilder().addAllValues(this.msgIds).buildChecked();
    return new Packet(19, id, extra, message);
  }

  public final List<Long> getMsgIds()
  {
    return this.msgIds;
  }
}
