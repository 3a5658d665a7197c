/*
 * Describes a type-10 request whose packet is a MessageIdList: buildPacket puts msgId3 in the
 * timestamp field, appends every id in msgIds and sets the count to the list's size, so msgIds
 * must not be null when building.
 */
package cn.jpush.im.android.protocol.command;

import a.a.a.a.a.a_2;

import cn.jpush.im.android.proto.MessageIdList;

import java.util.List;

public class BatchMsgCommand extends BaseRequest
{

  @a_2
  long msgId3;

  @a_2
  List<Long> msgIds;

  public BatchMsgCommand(long msgId3, List<Long> msgIds, long msgId, long targetId)
  {
    this.type = 10;
    this.msgId = msgId;
    this.targetId = targetId;
    this.msgId3 = msgId3;
    this.msgIds = msgIds;
  }

  /**
   * Returns msgId3, not the inherited msgId set from the third constructor argument.
   */
  public final long getMsgId()
  {
    return this.msgId3;
  }

  @Override
  protected final Packet buildPacket(long id, String extra)
  {
    MessageIdList message = MessageIdList.newBuilder().setTimestamp(this.msgId3).addAllIds(this.msgIds).setCount(this.msgIds.size()).buildValid();
    return new Packet(10, id, extra, message);
  }

  public final List<Long> getMsgIds()
  {
    return this.msgIds;
  }
}
