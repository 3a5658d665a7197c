/*
 * Builds an explicit Intent for the screen that an ad's target type names and carries the target
 * id as an extra. It starts nothing itself, so the caller must check for null before calling
 * startActivity.
 */
package com.lorbetro.model.beans.ad;

import android.content.Context;
import android.content.Intent;

import com.lorbetro.ui.activity.impl.NewsDetailActivity;
import com.lorbetro.ui.activity.impl.ProductDetailsActivity;
import com.lorbetro.ui.activity.impl.ReportDetailActivity;

/**
 * Turns an ad's target into the screen it opens, with the target types the home banners use
 * ("an" news, "pro" product, "nr" report); any other target, or none, opens nothing.
 */
public class AdRouter {

    public static Intent resolveIntent(Context context, AdInfo adInfo) {
        // Both parts must be present, and the check also keeps the switch below from getting a
        // null string, which would throw NullPointerException.
        if (adInfo.getTarget_type() == null || adInfo.getTarget_id() == null) {
            return null;
        }
        Intent intent = new Intent();
        switch (adInfo.getTarget_type()) {
            case "an":
                intent.setClass(context, NewsDetailActivity.class);
                // The news and report screens both get the id as article_id, while the product
                // screen gets product_id.
                intent.putExtra("article_id", adInfo.getTarget_id());
                return intent;
            case "pro":
                intent.setClass(context, ProductDetailsActivity.class);
                intent.putExtra("product_id", adInfo.getTarget_id());
                return intent;
            case "nr":
                intent.setClass(context, ReportDetailActivity.class);
                intent.putExtra("article_id", adInfo.getTarget_id());
                return intent;
            default:
                return null;
        }
    }
}
