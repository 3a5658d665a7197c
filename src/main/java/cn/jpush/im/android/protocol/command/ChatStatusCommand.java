/*
 * Describes a type-34 request that sends chatId as the first value of a LongPair, the same shape
 * as the type-32 chat request but with a different message class and code.
 */
package cn.jpush.im.android.protocol.command;

import a.a.a.a.a.a_2;

import cn.jpush.im.android.proto.LongPair;

public class ChatStatusCommand extends BaseRequest
{

  @a_2
  long chatId;

  public ChatStatusCommand(long chatId, long msgId, long targetId)
  {
    this.type = 34;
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
    LongPair message = LongPair.newBuilder().setFirstValue(this.chatId).buildLongPair();
    return new Packet(34, id, extra, message);
  }
}
