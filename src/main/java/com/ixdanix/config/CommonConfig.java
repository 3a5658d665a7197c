/*
 * Holds app-wide constants: the external-storage folder for saved portraits, a title bar height,
 * the platform tag, the page size and a crop ratio.
 */
package com.ixdanix.config;

import android.os.Environment;

public class CommonConfig {
    public static final String IMAGE_FILE_SAVEPATH = Environment
            .getExternalStorageDirectory()
            .getAbsolutePath() + "/Lorbetro/Portrait/";//文件保存路径

    public static final int HOME_PAGE_TITLE_BAR_HEIGHT = 48;//dp
    public static final String PLATFORM = "android";
    public static final int REQUEST_PAGE_LIMIT = 10;//默认请求页数限制
    public static final int IMAGE_CROP = 100;//裁剪的比例

    /**
     * Turns a 1-based page number into a row offset. For example, page 3 gives (3-1)*10 = 20, and
     * page 1 gives 0.
     */
    public static final int getOffset(int page){
        return (page - 1)*REQUEST_PAGE_LIMIT;
    }
}
