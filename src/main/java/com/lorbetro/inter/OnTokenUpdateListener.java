package com.lorbetro.inter;

/**
 * 校验Token的回调接口
 */
    public interface OnTokenUpdateListener {
        /**
         * Token成功更新
         * */
        void OnTokenSuccess(int code);

        /**
         * 更新Token失败
         * */
        void onTokenFailed(int code);
    }
