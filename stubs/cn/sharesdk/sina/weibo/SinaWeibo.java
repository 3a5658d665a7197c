// Stand-in for ShareSDK's Sina Weibo platform (vendor SDK, not on Maven Central). Its profile
// carries the user id, the screen name and the avatar under Weibo's field names.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected HashMap<String, Object> userInfo(PlatformDb db) {
        HashMap<String, Object> res = new HashMap<>();
        res.put("id", db.getUserId());
        res.put("name", db.getUserName());
        res.put("profile_image_url", db.getUserIcon());
        return res;
    }
}
