/*
 * Tinker-loaded Application enabling all Tinker features, creating AppContext from its fully
 * qualified name string, which must match that class.
 */
package com.lorbetro.application;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

// 由 Tinker 加载 AppContext
public class TinkerLoaderApplication extends TinkerApplication {

    public TinkerLoaderApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.lorbetro.application.AppContext");
    }
}
