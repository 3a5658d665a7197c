/*
 * Empty-state kinds, each pairing the hint title shown by EmptyLayout with an action button label;
 * a null label makes EmptyLayout hide the button.
 */
package com.lorbetro.ui.widget.empty;

public enum EmptyLayoutConst {
    INVENTORY_LIST("还没有清单?  创建一个吧", "创建清单"),
    LIKE_LIST("还没有喜欢的内容哦", "随便逛逛"),
    COLLECTION_LIST("还没有收藏的内容哦", "随便逛逛"),
    INVENTORY_DETAIL("还没有商品？去逛逛吧","随便逛逛"),
    COMMENT_LIST("还没有人评论,  快来抢沙发吧", null),
    NOTIFICATION_LIST("还没有通知", null);


    public final String title;
    public final String buttonHint;

    EmptyLayoutConst(String title, String buttonHint) {
        this.title = title;
        this.buttonHint = buttonHint;
    }
}
