/*
 * Callbacks for the success or failure of a time update, each carrying an integer code.
 */
package com.lorbetro.inter;

public interface OnTimeUpdateListener {

    /**
     * 
     * @Description: 时间更新成功的回调
     * 
     */
    void onTimeSuccess(int code);

    /**
     * 
     * @Description: 时间更新失败的回调
     * 
     */
    void onTimeFailed(int code);

}
