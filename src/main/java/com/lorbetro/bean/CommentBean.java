/*
 * A plain list-row bean for one comment, with no logic: its text, author, target ids and times.
 */
package com.lorbetro.bean;

/** A comment of the older API on an article (nid) or a product (pid). */
public class CommentBean extends Entity {

    /**
     * Both times are primitive longs, 0 when unset; the class fixes no unit.
     */
    private long changed_time;
    /**
     * cid, pid, nid and uid are primitive ints, so an absent id reads as 0. Nothing here says
     * which of pid or nid is set for a given comment.
     */
    private int cid;
    private String content;
    private String icon;
    private String name;
    private int pid;
    /**
     * pname is kept next to pid as given; nothing ties the name to the id.
     */
    private String pname;
    private String subject;
    private long created_time;
    private int nid;
    /**
     * thread is held as text and is not parsed here.
     */
    private String thread;
    private int uid;

    public long getChanged_time() {
        return changed_time;
    }

    public void setChanged_time(long changed_time) {
        this.changed_time = changed_time;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public String getThread() {
        return thread;
    }

    public void setThread(String thread) {
        this.thread = thread;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
