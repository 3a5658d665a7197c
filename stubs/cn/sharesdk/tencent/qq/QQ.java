// Stand-in for ShareSDK's QQ platform (vendor SDK, not on Maven Central). Its profile names the
// nickname and the avatar the way QQ does; the open id is in getDb().getUserId().
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected HashMap<String, Object> userInfo(PlatformDb db) {
        HashMap<String, Object> res = new HashMap<>();
        res.put("nickname", db.getUserName());
        res.put("figureurl_qq_2", db.getUserIcon());
        return res;
    }
}
