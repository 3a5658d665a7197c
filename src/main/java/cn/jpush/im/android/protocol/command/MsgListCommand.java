/*
 * Describes a type-11 request whose SyncIdList puts groupId in the timestamp field, sets the count
 * to msgIds.size() and appends the ids; msgIds must be non-null, and an empty list sends count 0
 * with no ids.
 */
package cn.jpush.im.android.protocol.command;

import a.a.a.a.a.a_2;

import cn.jpush.im.android.proto.SyncIdList;

import java.util.List;

public class MsgListCommand extends BaseRequest
{

  @a_2
  long groupId;

  @a_2
  List<Long> msgIds;

  public MsgListCommand(long groupId, List<Long> msgIds, long msgId, long targetId)
  {
    this.type = 11;
    this.msgId = msgId;
    this.targetId = targetId;
    this.groupId = groupId;
    this.msgIds = msgIds;
  }

  public final long getGroupId()
  {
    return this.groupId;
  }

  @Override
  final Packet buildPacket(long id, String extra)
  {
    SyncIdList message = SyncIdList.newBuilder().setTimestamp(this.groupId).setCount(this.msgIds.size()).addAllIds(this.msgIds).buildValid();
    return new Packet(11, id, extra, message);
  }

  public final List<Long> getMsgIds()
  {
    return this.msgIds;
  }
}
