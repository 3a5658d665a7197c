/*
 * Describes a type-5 request that sends msgId2 and msgType, plus up to three optional strings, in
 * an OptionalFieldsMessage. The constructor always sets title and subtitle to null, so as built
 * here only content can fill one of the byte fields.
 */
package cn.jpush.im.android.protocol.command;

import a.a.a.a.a.a_2;
import a.a.b.a.c;

import cn.jpush.im.android.proto.OptionalFieldsMessage;

public final class MsgInfoCommand extends BaseRequest
{

  @a_2
  String content;

  @a_2
  long msgId2;

  @a_2
  int msgType;

  @a_2
  String subtitle;

  @a_2
  String title;

  public MsgInfoCommand(long msgId2, int msgType, String content, long msgId, long targetId)
  {
    this.type = 5;
    this.msgId = msgId;
    this.targetId = targetId;
    this.msgId2 = msgId2;
    this.title = null;
    this.subtitle = null;
    this.msgType = msgType;
    this.content = content;
  }

  public final long getMsgId()
  {
    return this.msgId2;
  }

  @Override
  final Packet buildPacket(long id, String extra)
  {
    // Each string is passed through c.a only when non-null; a null one leaves its byte field
    // unset, so with content null the packet carries just the two numbers.
    cn.jpush.im.android.proto.OptionalFieldsBuilder builder = OptionalFieldsMessage.newBuilder().setNumberValue(this.msgId2).setIntValue(this.msgType);
    if (this.title != null)
      builder.setFirstBytes(c.a(this.title));
    if (this.subtitle != null)
      builder.setSecondBytes(c.a(this.subtitle));
    if (this.content != null)
      builder.setThirdBytes(c.a(this.content));
    return new Packet(5, id, extra, builder.buildChecked());
  }

  public final int getMsgType()
  {
    return this.msgType;
  }

  public final String getContent()
  {
    return this.content;
  }
}
