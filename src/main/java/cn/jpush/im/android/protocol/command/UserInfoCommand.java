/*
 * Describes a type-8 request that sends username and appKey, each passed through c.a only when
 * non-null, in a MessageInfo whose status comes from gender and whose type comes from age.
 */
package cn.jpush.im.android.protocol.command;

import a.a.a.a.a.a_2;
import a.a.b.a.c;

import cn.jpush.im.android.proto.MessageInfo;

public class UserInfoCommand extends BaseRequest
{

  @a_2
  String appKey;

  /**
   * Fixed at 3 and never changed in this class; buildPacket sends it as the MessageInfo type.
   */
  @a_2
  int age = 3;

  /**
   * Fixed at 1 and never changed in this class; buildPacket sends it as the MessageInfo status.
   */
  @a_2
  int gender = 1;

  @a_2
  String username;

  public UserInfoCommand(String username, String appKey, long msgId, long targetId)
  {
    this.type = 8;
    this.msgId = msgId;
    this.targetId = targetId;
    this.username = username;
    this.appKey = appKey;
  }

  public final String getUsername()
  {
    return this.username;
  }

  @Override
  protected final Packet buildPacket(long id, String extra)
  {
    cn.jpush.im.android.proto.MessageInfoBuilder builder = MessageInfo.newBuilder().setStatus(this.gender).setType(this.age);
    if (this.username != null)
      builder.setKey(c.a(this.username));
    if (this.appKey != null)
      builder.setValue(c.a(this.appKey));
    return new Packet(8, id, extra, builder.buildValid());
  }

  public final String getAppKey()
  {
    return this.appKey;
  }

  public final int getGender()
  {
    return this.gender;
  }

  public final int getAge()
  {
    return this.age;
  }
}
