/*
 * Extends Article with report-specific fields: publishing data, image URI lists, untyped info
 * lists and a chat count. Reads are plain except getReport_lead, which passes the stored text
 * through HtmlLinkFilter.hideMediaLinks on every call, so the getter and the field can differ.
 */
package com.lorbetro.model.beans.article;

import com.lorbetro.util.HtmlLinkFilter;

import java.util.List;

public class ArticleReport extends Article {
    private String cover_uri;
    private String lead;
    /**
     * setReport_lead stores the text raw and only the getter filters it, so this class offers no
     * accessor for the unfiltered text. lead, the similarly named field, is returned unfiltered.
     */
    private String report_lead;
    private String publisher;
    private String number;
    private String notes;
    private String explain;
    /**
     * Two parallel image lists, one with pc and one with mb in its name; nothing here ties their
     * lengths together.
     */
    private List<String> grade_pc_pic_img_uri;
    private List<String> grade_mb_pic_img_uri;
    private List<String> sheet_imgs;
    private String unscramble;
    private String vendor_feedback;
    /**
     * The elements are typed Object, so this class fixes no element structure; readers must check
     * and cast each element themselves.
     */
    private List<Object> test_info;
    private List<Object> scoring_info;
    private List<Object> tags;
    /**
     * Added on top of Article's like_count and comment_count; it defaults to 0 when never set.
     */
    private int chat_count;

    public int getChat_count() {
        return chat_count;
    }

    public String getCover_uri() {
        return cover_uri;
    }

    public String getExplain() {
        return explain;
    }

    public List<String> getGrade_mb_pic_img_uri() {
        return grade_mb_pic_img_uri;
    }

    public List<String> getGrade_pc_pic_img_uri() {
        return grade_pc_pic_img_uri;
    }

    public String getLead() {
        return lead;
    }

    public String getNotes() {
        return notes;
    }

    public String getNumber() {
        return number;
    }

    public String getPublisher() {
        return publisher;
    }

    /**
     * The filter runs again on each call rather than once on set, so repeated reads repeat the
     * work, and any caller using this getter sees only the filtered text.
     */
    public String getReport_lead() {
        return HtmlLinkFilter.hideMediaLinks(report_lead);
    }

    public List<Object> getScoring_info() {
        return scoring_info;
    }

    public List<String> getSheet_imgs() {
        return sheet_imgs;
    }

    public List<Object> getTags() {
        return tags;
    }

    public List<Object> getTest_info() {
        return test_info;
    }

    public String getUnscramble() {
        return unscramble;
    }

    public String getVendor_feedback() {
        return vendor_feedback;
    }

    public void setChat_count(int chat_count) {
        this.chat_count = chat_count;
    }

    public void setCover_uri(String cover_uri) {
        this.cover_uri = cover_uri;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setGrade_mb_pic_img_uri(List<String> grade_mb_pic_img_uri) {
        this.grade_mb_pic_img_uri = grade_mb_pic_img_uri;
    }

    public void setGrade_pc_pic_img_uri(List<String> grade_pc_pic_img_uri) {
        this.grade_pc_pic_img_uri = grade_pc_pic_img_uri;
    }

    public void setLead(String lead) {
        this.lead = lead;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setReport_lead(String report_lead) {
        this.report_lead = report_lead;
    }

    public void setScoring_info(List<Object> scoring_info) {
        this.scoring_info = scoring_info;
    }

    public void setSheet_imgs(List<String> sheet_imgs) {
        this.sheet_imgs = sheet_imgs;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }

    public void setTest_info(List<Object> test_info) {
        this.test_info = test_info;
    }

    public void setUnscramble(String unscramble) {
        this.unscramble = unscramble;
    }

    public void setVendor_feedback(String vendor_feedback) {
        this.vendor_feedback = vendor_feedback;
    }
}
