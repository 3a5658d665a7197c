/*
 * A plain Serializable bean for one chat message, with no logic: accessors for its text, its
 * sender fields and its numeric codes. It extends Base rather than Entity, so by class it is not a
 * list-row type.
 */
package com.lorbetro.bean;

/**
 * 聊天室收到的一条消息
 */
public class ChatAcceptBean extends Base {

    /**
     * content and msg are separate Strings held side by side; the bean does not relate them.
     */
    private String content;
    private String icon;
    private int layoutType;
    private String msg;
    private String name;
    /**
     * revision is a primitive long, so a missing value reads as 0.
     */
    private long revision;
    /**
     * _id is text while chat_id and req_id are ints. The three are separate fields and nothing
     * here ties them together.
     */
    private String _id;
    private int chat_id;
    /**
     * code and type are bare ints with no values defined in this class; any meaning is given where
     * the bean is read.
     */
    private int code;
    private int req_id;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getChat_id() {
        return chat_id;
    }

    public void setChat_id(int chat_id) {
        this.chat_id = chat_id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getReq_id() {
        return req_id;
    }

    public void setReq_id(int req_id) {
        this.req_id = req_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
