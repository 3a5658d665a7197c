/*
 * Describes a type-18 request that sends every id in msgIds as the values of a LongList; the list
 * is kept by reference and read only when buildPacket runs, so changes made to it after
 * construction are sent.
 */
package cn.jpush.im.android.protocol.command;

import a.a.a.a.a.a_2;

import cn.jpush.im.android.proto.LongList;

import java.util.List;

public class MsgIdListCommand extends BaseRequest
{

  @a_2
  List<Long> msgIds;

  public MsgIdListCommand(List<Long> msgIds, long msgId, long targetId)
  {
    this.type = 18;
    this.msgId = msgId;
    this.targetId = targetId;
    this.msgIds = msgIds;
  }

  @Override
  final Packet buildPacket(long id, String extra)
  {
    LongList message = LongList.newBuilder().addAllValues(this.msgIds).buildChecked();
    return new Packet(18, id, extra, message);
  }

  public final List<Long> getMsgIds()
  {
    return this.msgIds;
  }
}
