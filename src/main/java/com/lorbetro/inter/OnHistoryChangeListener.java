package com.lorbetro.inter;

/**
 * Both callbacks pass the history index along with its text, so either can identify the entry.
 */
public interface OnHistoryChangeListener {

    /**
     * 
     * @Description: 点击条历史监听事件
     * @param position
     *            历史索引
     * @param text
     *            条形文本
     */
    void onHistoryClick(int position, String text);

    /**
     * 
     * @Description: 长按删除索引
     * @param position
     *            历史索引
     * @param text
     *            条形文本
     */
    void onDelete(int position, String text);
}
