/*
 * Static helpers that open the app's screens with the extras each one reads, and that manage one
 * shared loading dialog. Every SimpleBackPage route goes through pageIntent, which either starts
 * the page's own activity or wraps the page value and arguments for SimpleBackActivity. The dialog
 * state lives in two static fields, so showTransprantWaitDialog and hideTransprantDialog must be
 * paired, and only one dialog exists at a time across the whole app. The image helpers reject an
 * empty list, or an index past its end, before opening a preview.
 */
package com.lorbetro.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.lorbetro.R;
import com.lorbetro.bean.SimpleBackPage;
import com.lorbetro.inter.MenuListener;
import com.lorbetro.ui.CommentActivity;
import com.lorbetro.ui.LoginActivity;
import com.lorbetro.ui.LoginGuideActivity;
import com.lorbetro.ui.MyImagePreviewActivity;
import com.lorbetro.ui.ProductDetailActivity;
import com.lorbetro.ui.SimpleBackActivity;
import com.lorbetro.ui.ToolActivity;
import com.lorbetro.ui.activity.impl.ImagePreviewActivity;

public class UIHelper {
    /**
     * isShow blocks a second dialog while one is up; mydialog keeps the last dialog created so
     * that hide can dismiss it.
     */
    private static boolean isShow = false;
    private static Dialog mydialog;

    public static void showUserAvatar(Context context, String avatarUrl) {
        if (!StringUtils.isEmpty(avatarUrl)) {
            // Opens the preview on a single-image array at index 0.
            ImagePreviewActivity.showImagePreview(context, 0,new String[]{avatarUrl});
        }
    }

    public static void showImagePager(Context content, String[] uri, int index) {
        if (uri == null || uri.length == 0) {
            return;
        }
        // Rejects indexes past the last element: with 3 URIs, index 3 gives 2 < 3, so the method
        // logs and returns.
        if (uri.length - 1 < index) {
            TLog.log(content.getString(R.string.error_show_image));
            return;
        }
        ImagePreviewActivity.showImagePreview(content, index, uri);
    }

    /**
     * Runs the same checks as showImagePager, but opens MyImagePreviewActivity instead.
     */
    public static void showImage(Context context, String[] imgUrl, int position) {
        if (imgUrl == null || imgUrl.length == 0) {
            return;
        }
        if (imgUrl.length - 1 < position) {
            TLog.log(context.getString(R.string.error_show_image));
            return;
        }
        System.out.println("hello......");
        MyImagePreviewActivity.showImagePreview(context, position, imgUrl);
    }

    /**
     * 正在加载提示框
     */
    public static void showTransprantWaitDialog(Context context) {
        // While isShow is true, later calls do nothing, even when they come from another context.
        if (!isShow) {
            mydialog = new Dialog(context, R.style.CustomProgressDialog);
            mydialog.setContentView(R.layout.no_number_progress);
            mydialog.setCancelable(true);
            mydialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // The loading animation is the image's background drawable; it is started in
                    // the show callback, once the dialog's views are on screen.
                    ImageView loadingImageView = (ImageView) mydialog.findViewById(R.id.loadingIV);
                    AnimationDrawable animationDrawable = (AnimationDrawable) loadingImageView.getBackground();
                    if (animationDrawable != null) {
                        animationDrawable.start();
                    }
                }
            });
            isShow = true;
            mydialog.show();

        }
    }

    public static void hideTransprantDialog() {
        if (mydialog != null) {
            // The flag is reset before dismissing, so the next show call builds a new dialog.
            isShow = false;
            mydialog.dismiss();
        }
    }

    /** Opens the page in SimpleBackActivity with the arguments and "page" = its value; about and protocol are screens of their own. */
    private static Intent pageIntent(Context context, SimpleBackPage page, Bundle args) {
        // A page whose class is an Activity is started directly, and args are not passed on.
        if (Activity.class.isAssignableFrom(page.getClz())) {
            return new Intent(context, page.getClz());
        }
        // The caller's own Bundle gets the "page" key written into it, so a Bundle reused for
        // another page carries the latest value.
        Bundle pageArgs = args == null ? new Bundle() : args;
        pageArgs.putInt("page", page.getValue());
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, page.getValue());
        intent.putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, pageArgs);
        return intent;
    }

    public static void showSimpleBack(Context context, SimpleBackPage page) {
        context.startActivity(pageIntent(context, page, null));
    }

    /** A page shown without the status bar. */
    public static void showSimpleFullBack(Context context, SimpleBackPage page) {
        // BUNDLE_KEY_FULL is added to whatever intent pageIntent returns, so a page whose class is
        // an Activity also receives it.
        context.startActivity(pageIntent(context, page, null)
                .putExtra(SimpleBackActivity.BUNDLE_KEY_FULL, true));
    }

    /** My collections (MY_COLLECT) or my comments (MY_COMMENT). */
    public static void showCenterViewPager(Context context, SimpleBackPage page) {
        context.startActivity(pageIntent(context, page, null));
    }

    /** A report's detailed report (DETAIL_REPORT) or check data (DETAIL_CHECK) pages. */
    public static void showDetailViewPager(Context context, SimpleBackPage page, Bundle args) {
        context.startActivity(pageIntent(context, page, args));
    }

    /** The search results for the "key" in the arguments; the screen answers the request code. */
    public static void showSearchResult(Activity activity, SimpleBackPage page, Bundle args, int requestCode) {
        // The result comes back to this activity's onActivityResult under requestCode.
        activity.startActivityForResult(pageIntent(activity, page, args), requestCode);
    }

    /** A brand's ranked products ("bid", "name" in the arguments). */
    public static void showLevelActivity(Context context, SimpleBackPage page, Bundle args) {
        context.startActivity(pageIntent(context, page, args));
    }

    /** Turns the main screen to the tab of the side menu's item. */
    public static void showMainContent(int position, FragmentActivity activity) {
        // Activities that do not implement MenuListener ignore the call.
        if (activity instanceof MenuListener) {
            ((MenuListener) activity).selectedItem(position);
        }
    }

    public static void showLoginGuideActivity(Context context) {
        context.startActivity(new Intent(context, LoginGuideActivity.class));
    }

    public static void showLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /** The comments of the article nid. */
    public static void showCommentActivity(Context context, int nid, String title) {
        Intent intent = new Intent(context, CommentActivity.class);
        // The article id and the title travel as the extras "nid" and "title".
        intent.putExtra("nid", nid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /** The share tools of an article; the bundle holds its counts and type. */
    public static void showToolActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, ToolActivity.class);
        // The whole bundle goes in as a single extra under "bundle".
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    public static void showProductDetailActivity(Context context, int rid) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("rid", rid);
        context.startActivity(intent);
    }

    /**
     * Works like showProductDetailActivity and adds the "pid" extra; the one-argument form leaves
     * "pid" out.
     */
    public static void showProductDetailActivity2(Context context, int rid, int pid) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("rid", rid);
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }
}
