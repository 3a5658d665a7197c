/*
 * Shows a share sheet whose rows each send one piece of content to a single platform through
 * OnekeyShare. initData fills the title, link, image and description from the launching intent's
 * "bundle" extra. initView makes the activity the click listener of the five platform rows, the
 * cancel text and the outer container. A row tap goes through onClick to showShare, which sets
 * only the fields that platform uses and registers the activity as the share callback. Each of
 * onComplete, onError and onCancel closes the sheet, and only onComplete sets result code 100.
 */
package com.lorbetro.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import com.lorbetro.sdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.util.Constants;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;

import java.util.HashMap;

public class ShareActivity extends BaseActivity implements PlatformActionListener {
    @InjectView(R.id.ll_sina)
    LinearLayout sina;
    @InjectView(R.id.ll_wechat)
    LinearLayout wechat;
    @InjectView(R.id.ll_wechat_friend)
    LinearLayout wechatFriend;
    @InjectView(R.id.ll_qq)
    LinearLayout qq;
    @InjectView(R.id.ll_qq_zone)
    LinearLayout qqZone;
    @InjectView(R.id.tv_cancel)
    TextView tv_cancel;
    /**
     * Share content is filled by initData and read by showShare, so initData must have run before
     * any row is tapped.
     */
    private String title;
    private String product_buy_details;
    private String webPath;
    @InjectView(R.id.activity_share_container_rl)
    RelativeLayout containerRl;
    private String imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Plays the bottom push animations on entry; finish plays the same pair when leaving.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    @Override
    public void onClick(View v) {
        // The outer container and the cancel text share one branch, so a tap on the container that
        // no row takes closes the sheet just as cancel does.
        switch (v.getId()) {
            case R.id.activity_share_container_rl:
            case R.id.tv_cancel: {
                finish();
                break;
            }
            case R.id.ll_sina: {
                showShare(true, SinaWeibo.NAME);
                break;
            }
            case R.id.ll_wechat: {
                showShare(true, Wechat.NAME);
                break;
            }
            case R.id.ll_wechat_friend: {
                showShare(true, WechatMoments.NAME);
                break;
            }
            case R.id.ll_qq: {
                showShare(true, QQ.NAME);
                break;
            }
            case R.id.ll_qq_zone: {
                showShare(true, QZone.NAME);
                break;
            }
            default:
                break;

        }

        // Without network the sheet closes here; after a share it closes from the share callbacks.
        if (!TDevice.hasInternet()) {
            finish();
        }
    }

    private void showShare(boolean silent, String platform) {

        ShareSDK.initSDK(this);
        if (TDevice.hasInternet()) {
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();

            oks.setPlatform(platform);
            // Results arrive in onComplete, onError or onCancel below, and each of them finishes
            // the activity.
            oks.setCallback(this);

            // The image is set only when imgUrl is non-empty; otherwise every platform shares
            // without an image.
            if (!StringUtils.isEmpty(imgUrl)) {
                oks.setImageUrl(imgUrl);
            }


            // Sina gets all its content in one text: the title, then SINA_SHARE_SUFFIX, then the
            // link. For example, title "Red dress" and webPath "p/7" give "Red dress" + suffix +
            // "p/7".
            if (platform.equals(SinaWeibo.NAME)) {
                oks.setText(title + Constants.SINA_SHARE_SUFFIX + webPath);
            }
            if (platform.equals(Wechat.NAME)) {
                oks.setUrl(webPath);
                oks.setTitle(title);
                oks.setText(product_buy_details);
            }
            if (platform.equals(WechatMoments.NAME)) {
                oks.setUrl(webPath);
                oks.setText(product_buy_details);
                oks.setTitle(title);
            }

            if (platform.equals(QQ.NAME)) {
                oks.setText(product_buy_details);
                oks.setTitle(title);
                oks.setTitleUrl(webPath);
            }
            // QZone uses the link both as the title link and as the site link, and uses the app's
            // name string as the site name.
            if (platform.equals(QZone.NAME)) {
                oks.setText(product_buy_details);
                oks.setSiteUrl(webPath);
                oks.setTitle(title);
                oks.setTitleUrl(webPath);
                oks.setSite(getString(R.string.lorbetro));
            }
            if (platform.equals(Email.NAME)) {
                oks.setUrl(webPath);
                oks.setTitle(title);
                oks.setText(product_buy_details);
            }

            oks.show(this);
        } else {
            // Without a connection nothing is shared; the toast tells the user, and onClick then
            // closes the sheet.
            AppContext.showToastShort(getString(R.string.tip_no_internet));
        }
    }


    @Override
    public void initView() {
        sina.setOnClickListener(this);
        wechat.setOnClickListener(this);
        wechatFriend.setOnClickListener(this);
        qq.setOnClickListener(this);
        qqZone.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        containerRl.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The intent must carry a "bundle" extra, because getBundleExtra returns null otherwise
        // and the next line would throw.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        webPath = bundle.getString("webPath");
        imgUrl = bundle.getString("imgUrl");
        title = bundle.getString("title");
        product_buy_details = bundle.getString("product_buy_details");
        // Null or empty details become "", so the length check below never sees null.
        if (StringUtils.isEmpty(product_buy_details)) {
            product_buy_details = "";
        }
        // Cuts the description to its first 140 characters; a 200-character text keeps characters
        // 0 to 139 and loses the last 60.
        if (product_buy_details.length() > 140) {
            product_buy_details = product_buy_details.substring(0, 140);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
        // Result code 100 is set only here, so the caller can tell a completed share from an error
        // or a cancel, which finish without setting a result.
        setResult(100);
        finish();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        finish();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }
}
