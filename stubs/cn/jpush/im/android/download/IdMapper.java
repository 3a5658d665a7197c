// Stand-in for JMessage's IdMapper (the vendor's IM SDK, never used here): the user ids of the given
// user names under an app key, as far as the user store knows them.
package cn.jpush.im.android.download;

import android.database.sqlite.SQLiteDatabase;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.storage.UserStorage;

import java.util.ArrayList;
import java.util.List;

public final class IdMapper {
    public static List<Long> mapToIds(SQLiteDatabase db, List<String> userNames, String appKey) {
        List<Long> ids = new ArrayList<>();
        if (userNames != null) {
            for (String name : userNames) {
                UserInfo user = UserStorage.queryUserInfo(name, appKey);
                if (user != null) {
                    ids.add(user.getUserID());
                }
            }
        }
        return ids;
    }
}
