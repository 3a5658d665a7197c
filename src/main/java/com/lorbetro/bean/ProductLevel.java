/*
 * Holds one entry of a ranked product list as plain fields with getters and setters. Ints start at
 * 0 and text at null, and no setter checks or converts what it stores.
 */
package com.lorbetro.bean;

/** A ranked product of the older API's level lists. */
public class ProductLevel extends Entity {

    private String c_title;
    /**
     * cid, pid, rid and rank_id are plain ints that this class never relates to each other. A
     * never-set id also reads 0, so 0 cannot tell a missing id from a real one.
     */
    private int cid;
    private String name;
    private String pic_uri;
    private int pid;
    /**
     * publisher_id and publisher_name are set apart, so nothing keeps the two in step.
     */
    private int publisher_id;
    private String publisher_name;
    private int rank_id;
    private int rid;

    public String getC_title() {
        return c_title;
    }

    public void setC_title(String c_title) {
        this.c_title = c_title;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic_uri() {
        return pic_uri;
    }

    public void setPic_uri(String pic_uri) {
        this.pic_uri = pic_uri;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getPublisher_id() {
        return publisher_id;
    }

    public void setPublisher_id(int publisher_id) {
        this.publisher_id = publisher_id;
    }

    public String getPublisher_name() {
        return publisher_name;
    }

    public void setPublisher_name(String publisher_name) {
        this.publisher_name = publisher_name;
    }

    public int getRank_id() {
        return rank_id;
    }

    public void setRank_id(int rank_id) {
        this.rank_id = rank_id;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }
}
