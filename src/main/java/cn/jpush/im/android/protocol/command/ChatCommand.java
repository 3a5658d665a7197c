/*
 * Describes a type-32 request that sends chatId as the first value of a LongPairOther; the type
 * field and the Packet code are both 32 and must be kept in step if either changes.
 */
package cn.jpush.im.android.protocol.command;

import a.a.a.a.a.a_2;

import cn.jpush.im.android.proto.LongPairOther;

public class ChatCommand extends BaseRequest
{

  @a_2
  long chatId;

  public ChatCommand(long chatId, long msgId, long targetId)
  {
    this.type = 32;
    this.msgId = msgId;
    this.targetId = targetId;
    this.chatId = chatId;
  }

  public final long getChatId()
  {
    return this.chatId;
  }

  @Override
  final Packet buildPacket(long id, String extra)
  {
    LongPairOther message = LongPairOther.newBuilder().setFirstValue(this.chatId).buildLongPairOther();
    return new Packet(32, id, extra, message);
  }
}
