/*
 * Drives the personal-profile tab. A Dagger-injected presenter is attached to this fragment and
 * asked to load user info, item counts and notification counts, and the MeView methods here fill
 * the bound views or switch between the logged-in and logged-out layouts. Menu-row clicks open
 * other activities, and several of them send the user to login first when no token is stored.
 * Tapping the avatar while logged in starts a chain of activity results: a camera or gallery pick,
 * then a crop activity that writes a 100x100 square to a file, then decoding that file and
 * uploading the bitmap through the presenter. The presenter receives EventBus events only between
 * onStart and onStop.
 */
package com.lorbetro.ui.me;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.androidlib.util.MiuiUtil;
import com.lorbetro.androidlib.util.StringUtils;
import com.lorbetro.androidlib.util.BitmapUtil;
import com.lorbetro.application.AppContext;
import com.lorbetro.config.Constants;
import com.lorbetro.image.ImageLoader;
import com.lorbetro.model.beans.update.DownloadConfig;
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.impl.UserManager;
import com.lorbetro.sdk.message.MessageSdk;
import com.lorbetro.sdk.meiqia.MQConversationActivity;
import com.lorbetro.ui.base.LorbetroBaseFragment;
import com.lorbetro.ui.inventory.InventoryListActivity;
import com.lorbetro.ui.activity.impl.LoginActivity;
import com.lorbetro.ui.activity.impl.SettingActivity;
import com.lorbetro.ui.webactivity.SimpleWebViewActivity;
import com.lorbetro.util.ImageFileUtils;
import com.lorbetro.widget.ImageTextViewLayout;
import com.lorbetro.widget.dialog.HeadPickingListener;
import com.lorbetro.widget.dialog.UpdateDialog;
import com.lorbetro.widget.dialog.UserHeadPickingDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.inject.Inject;

/**
 * Desc: 我的tab
 */
public class MeFragment extends LorbetroBaseFragment implements MeView {

    /**
     * Request codes for startActivityForResult. onActivityResult dispatches on them, so each value
     * must differ; the crop request uses 0.
     */
    private static final int REQUEST_OPEN_CAMERA = 1;
    private static final int REQUEST_OPEN_GALLERY = 2;
    private static final int REQUEST_CUT_IMAGE = 0;

    /**
     * Views below are bound by ButterKnife from ids in my_fragment.
     */
    @BindView(R.id.iv_user_icon)
    SimpleDraweeView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.ll_unlogin)
    LinearLayout llUnlogin;
    @BindView(R.id.collect_ll)
    ImageTextViewLayout collectLl;
    @BindView(R.id.inventory_ll)
    ImageTextViewLayout inventoryLl;
    @BindView(R.id.like_product_ll)
    ImageTextViewLayout likeProductLl;
    @BindView(R.id.update_btn)
    ImageTextViewLayout updateBtn;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_me_frag_notification)
    ImageTextViewLayout llMeFragNotification;
    @BindView(R.id.split_line_above_notification)
    View splitLineAboveNotification;
    @BindView(R.id.ll_me_frag_feedback)
    ImageTextViewLayout llMeFragFeedback;

    /**
     * Set in injectDependencies and null before it runs, so every lifecycle callback that touches
     * the presenter depends on initView having run first.
     */
    @Inject
    MePresenter presenter;

    /**
     * Uri the camera writes its photo to. The camera branch of onActivityResult reads this field
     * instead of the result Intent, so it is saved and restored across recreation.
     */
    private Uri cameraUri;
    /**
     * Absolute path of the crop output file. It is set in prepareCropOutput and checked in
     * handleCropResult.
     */
    private String imagePath;
    /**
     * Decoded, scaled avatar that handleCropResult hands to uploadAvatar.
     */
    private Bitmap avatarBitmap;
    /**
     * Crop output file and its file Uri, both set together in prepareCropOutput.
     */
    private File cropFile;
    private Uri cropUri;

    /**
     * Builds the component, injects the presenter, attaches this view, then initializes Fresco
     * with the host activity. setAvatar's Fresco controller builder depends on that initialization
     * having happened.
     */
    protected void injectDependencies() {
        DaggerMeComponent.builder()
                         .applicationComponent(getApplicationComponent())
                         .build().inject(this);
        presenter.attachView(this);
        Fresco.initialize(getHostActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter subscriptions are also dropped in onStop, so this is a second call after the
        // fragment stops.
        presenter.unsubscribe();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target when the fragment is recreated while the camera app is in
        // front. The null check keeps any Uri already set on this instance.
        if (savedInstanceState != null && cameraUri == null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only after a capture has started; onCreate reads the same "cameraUri" key.
        if (cameraUri != null) {
            outState.putParcelable("cameraUri", cameraUri);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.loadNotificationCount();
        // A persisted unread-feedback flag shows a bubble with count 1. The flag is cleared when
        // the feedback row is clicked.
        if (UserManager.hasUnreadFeedback(this.getContext())) {
            updateFeedbackBubble(true);
        }
    }

    /**
     * Maps the flag to a badge count of 1 or 0, so no real unread total is ever shown.
     */
    private void updateFeedbackBubble(boolean isOwe) {
        if (isOwe) {
            setFeedbackCount(1);
        } else {
            setFeedbackCount(0);
        }
    }

    protected void loadData() {
        presenter.loadUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter, not the fragment, is the EventBus subscriber. Registering here and
        // unregistering in onStop keeps the two calls paired across repeated start/stop cycles.
        EventBus.getDefault().register(presenter);
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, then tells the presenter to unsubscribe.
        EventBus.getDefault().unregister(presenter);
        super.onStop();
        presenter.unsubscribe();
    }

    /**
     * Single handler for all listed rows. A fresh Intent is filled per case and started, except
     * for update_btn, which only asks the presenter to check for an update.
     */
    @OnClick({R.id.iv_user_icon, R.id.tv_login, R.id.inventory_ll, R.id.collect_ll, R.id.like_product_ll,
            R.id.personal_information_ll, R.id.setting_ll, R.id.update_btn, R.id.help_ll, R.id.ll_me_frag_notification,
    R.id.ll_me_frag_feedback})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_user_icon:
                // llUnlogin is visible only after showLoggedInView, so a logged-in tap opens the
                // avatar picker and a logged-out tap opens login.
                if (llUnlogin.getVisibility() == View.VISIBLE) {
                    showHeadPickingDialog();
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_login:      //登录
                intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.collect_ll:   //收藏的文章
                // A null token means no one is logged in, and the same Intent is redirected to
                // LoginActivity. Collections, liked products, notifications and personal info use
                // this check; inventory, settings and help do not.
                if (UserManager.getToken(AppContext.getContext()) == null) {
                    intent.setClass(getActivity(), LoginActivity.class);
                }
                else {
                    intent.setClass(getHostActivity(), CollectionActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.inventory_ll:     //清单
                intent.setClass(getHostActivity(), InventoryListActivity.class);
                startActivity(intent);
                break;
            case R.id.like_product_ll:     //喜欢的商品
                if (UserManager.getToken(AppContext.getContext()) == null) {
                    intent.setClass(getActivity(), LoginActivity.class);
                }
                else {
                    intent.setClass(getContext(), LikedProductActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.ll_me_frag_notification:
                if (UserManager.getToken(AppContext.getContext()) == null) {
                    intent.setClass(getActivity(), LoginActivity.class);
                }
                else {
                    intent.setClass(getHostActivity(), NotificationActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.personal_information_ll:      //个人信息
                if (UserManager.getToken(AppContext.getContext()) == null) {
                    intent.setClass(getActivity(), LoginActivity.class);
                }
                else {
                    intent.setClass(getActivity(), PersonalInformationActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.setting_ll:       //设置
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.update_btn:       //检查更新
                presenter.checkUpdate();
                break;
            case R.id.help_ll:          //帮助中心
                // Passes a page title and the help URL from Constants as extras to the web view
                // screen.
                intent.putExtra("title", "帮助中心");
                intent.putExtra("url", Constants.helpUrl);
                intent.setClass(getActivity(), SimpleWebViewActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_me_frag_feedback:
                // Clears the persisted flag first so initData does not show the bubble again on a
                // later load. Both calls below then set the feedback badge to 0.
                UserManager.setHasUnreadFeedback(getContext(), false);
                updateFeedbackBubble(false);
                setFeedbackCount(0);
                intent.setClass(getActivity(), MQConversationActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void setAvatar(String avatar) {
        if (avatar == null) {
            ImageLoader.loadUrl(ivUserIcon, "res:///" + R.drawable.authorpic_default);
        }
        else {
            // On load failure the listener swaps in the default drawable and logs an error. A
            // successful load is only logged.
            BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                    super.onFinalImageSet(id, imageInfo, anim);
                    Logger2.info("loaded");
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                    ImageLoader.loadUrl(ivUserIcon, "res:///" + R.drawable.authorpic_default);
                    Logger2.error("onfailure");
                }
            };
            // Builds a Fresco controller for the avatar Uri and the listener above, replacing
            // whatever controller the view had.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(controllerListener)
                    .setUri(Uri.parse(avatar))
                    .build();
            ivUserIcon.setController(controller);
        }
    }


    @Override
    public void clearAvatar(String avatar) {
    }

    @Override
    public void setInventoryCount(int count) {
        inventoryLl.setItemCount(count);
    }

    @Override
    public void setCollectCount(int count) {
        collectLl.setItemCount(count);
    }

    @Override
    public void setLikeCount(int count) {
        likeProductLl.setItemCount(count);
    }

    @Override
    public void showLoggedInView() {
        // Shows the profile block, notification row and its divider. Counts are not changed here;
        // they arrive through the set*Count methods.
        tvLogin.setVisibility(View.GONE);
        llUnlogin.setVisibility(View.VISIBLE);
        llMeFragNotification.setVisibility(View.VISIBLE);
        splitLineAboveNotification.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoggedOutView() {
        tvLogin.setVisibility(View.VISIBLE);
        llUnlogin.setVisibility(View.GONE);
        ivUserIcon.setImageResource(R.drawable.authorpic_default);
        // Each counter row gets -1 for the logged-out state. ImageTextViewLayout decides how that
        // value is drawn.
        collectLl.setItemCount(-1);
        likeProductLl.setItemCount(-1);
        inventoryLl.setItemCount(-1);
        llMeFragNotification.setVisibility(View.GONE);
        splitLineAboveNotification.setVisibility(View.GONE);
    }

    @Override
    public void showUserInfo(UserInfo2 userInfo) {
        tvUserName.setText(userInfo.getName());
        tvBirthday.setText(userInfo.getBirthday());
        // A null or empty self-intro falls back to a fixed default line of text.
        if (userInfo.getSelf_intro() == null) {
            tvDescription.setText("安选，让购物更放心");
        }
        else if (userInfo.getSelf_intro().equals("")) {
            tvDescription.setText("安选，让购物更放心");
        }
        else {
            tvDescription.setText(userInfo.getSelf_intro());
        }
    }

    @Override
    public void setNotificationCount(int count) {
        llMeFragNotification.setRedBubbleCount(count);
    }

    @Override
    public void setFeedbackCount(int count) {
        llMeFragFeedback.setRedBubbleCount(count);
    }

    @Override
    public void showUpdateDialog(DownloadConfig config) {
        new UpdateDialog(getContext(), config).show();
    }

    private void showHeadPickingDialog() {
        // Listener callbacks either launch the gallery or camera, or show a toast when the
        // matching permission is denied.
        UserHeadPickingDialog dialog = new UserHeadPickingDialog(getContext());
        dialog.setPickerListener(new HeadPickingListener() {
            @Override
            public void onPickFromGallery() {
                openGallery();
            }

            @Override
            public void onTakePhoto() {
                openCamera();
            }

            @Override
            public void onGalleryPermissionDenied() {
                showToast(getResources().getString(R.string.txt_no_access_to_internal_storage));
            }

            @Override
            public void onCameraPermissionDenied() {
                showToast("未给予相机权限");
            }
        });
        dialog.show();
    }

    /**
     * open gallery
     */
    final void openGallery() {
        // Below KitKat the picker uses ACTION_GET_CONTENT; from KitKat on it uses ACTION_PICK over
        // MediaStore external images. Both go through a chooser and return under
        // REQUEST_OPEN_GALLERY, whose result Uri goes to cropImage.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getString(R.string.txt_crop_image)),
                    REQUEST_OPEN_GALLERY);
        }
        else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getString(R.string.txt_crop_image)),
                    REQUEST_OPEN_GALLERY);
        }
    }

    private void cropImage(Uri data) {

        // Uses the camera crop intent action. The cropped image is written to the file from
        // prepareCropOutput, not returned in the result Intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        // From Android N the source can be a FileProvider content Uri, so read access is granted
        // to the app handling the crop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //临时授予应用程序访问权限
            intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Also sets cropFile, imagePath and cropUri as a side effect. If storage is unavailable,
        // the result is null and the output extra is null.
        intent.putExtra("output", prepareCropOutput(data));
        intent.putExtra("crop", "true");
        // aspectX,aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        // These two extras let the crop enlarge a small selection to fill the 100x100 output.
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        startActivityForResult(intent, REQUEST_CUT_IMAGE);
    }

    @SuppressLint("SimpleDateFormat")
    private Uri prepareCropOutput(Uri data) {
        Uri outputUri = null;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {


            File copyPath = ImageFileUtils.getSubDir("Portrait");
            if (copyPath == null) {
                showToast("图片保存失败，请重试");
                return outputUri;
            }
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            //如果没读到，重复读取
            String filePath = BitmapUtil.uriToSdcardPath(data);
            if (StringUtils.isEmpty(filePath)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    filePath = BitmapUtil.getPathFromUri(getActivity(), data);
                }
                else {
                    filePath = BitmapUtil.getPathFromUri(getActivity(), data);
                }
            }
            String postFix = ImageFileUtils.getFileExtension(filePath);
            if (StringUtils.isEmpty(postFix)) {
                postFix = "jpg";
            }
            String filename = "acme_crop_" + timeStamp + "." + postFix;
            cropFile = new File(copyPath, filename);
            if (!cropFile.getParentFile().exists()) {
                // 如果文件夹不存在，则创建
                cropFile.getParentFile().mkdirs();
            }
            imagePath = cropFile.getAbsolutePath();
            // This file Uri becomes the crop activity's output target.
            cropUri = Uri.fromFile(cropFile);
            outputUri = cropUri;
        }
        else {
            showToastById(R.string.txt_no_storage);
        }
        return outputUri;
    }

    /**
     * First runs a MIUI permission check and stops with a toast if it fails. It then shows a wait
     * dialog, decodes the crop file scaled to 100x100 and uploads it for the stored user's id. On
     * the failure paths this method hides the dialog itself; on the upload path it does not.
     */
    private void handleCropResult(int requestCode) {
        if (!MiuiUtil.checkPermission(getActivity())) {
            showToastById(R.string.txt_cannot_use_camera_error);
            return;
        }
        if (requestCode == REQUEST_CUT_IMAGE) {
            getBaseActivity().showWaitDialog(getString(R.string.txt_uploading));
            if (!StringUtils.isEmpty(imagePath) && cropFile.exists()) {
                avatarBitmap = BitmapUtil.decodeFileScaled(imagePath, 100, 100);
                System.out.println("user:" + imagePath);
                if (null != avatarBitmap) {
                    // Uses the cached user from UserManager; its id keys the upload.
                    UserInfo2 mUserInfo = UserManager.getUserInfo(getActivity());
                    presenter.uploadAvatar(mUserInfo.getId(), avatarBitmap);
                }
                else {
                    hideLoading();
                    showToastById(R.string.txt_image_crash);
                }
            }
            else {
                hideLoading();
                showToastById(R.string.txt_image_crash);
            }
        }
    }

    /**
     * @description 打开照相机
     */
    @SuppressLint("SimpleDateFormat")
    final void openCamera() {
        String filepath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sampleapp/Camera/";
            File file = new File(filepath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        // The path stays empty only when external storage is not mounted.
        if (StringUtils.isEmpty(filepath)) {
            showToastById(R.string.txt_no_storage);
            return;
        }
        String filename = "sampleapp_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
        Uri uri;
        // A local variable that shadows the cropFile field. The field itself is set later, by
        // prepareCropOutput.
        File cropFile = new File(filepath, filename);
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(cropFile);
        }
        else {
            uri = FileProvider.getUriForFile(getHostContext(),
                    "com.lorbetro.fileprovider",
                    cropFile);
        }
        // Stored so the camera result and any saved state can locate the photo.
        cameraUri = uri;
        Logger2.debug("uri=", uri.toString());
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(camera, REQUEST_OPEN_CAMERA);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads user info, item counts and notification count,
        // then refreshes the message SDK.
        presenter.loadUserInfo();
        presenter.loadItemCounts();
        presenter.loadNotificationCount();
        MessageSdk.refresh(this.getContext());
    }

    @Override
    protected String getPageName() {
        return "我的";
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // User info is reloaded on both hide and show. Only showing logs and refreshes the message
        // SDK.
        presenter.loadUserInfo();
        if (!hidden) {
            Logger2.info("onHiddenChanged");
            MessageSdk.refresh(getContext());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, including the super call. The flow is camera
        // or gallery result, then cropImage, then crop result, then handleCropResult.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CUT_IMAGE:
                    handleCropResult(REQUEST_CUT_IMAGE);
                    break;
                case REQUEST_OPEN_CAMERA:
                    cropImage(cameraUri);
                    break;
                case REQUEST_OPEN_GALLERY:
                    // The gallery case takes its Uri from the returned Intent, unlike the camera
                    // case, which uses cameraUri.
                    cropImage(data.getData());
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void initView() {
        // Injection happens here, so presenter is null until the base class has called initView.
        injectDependencies();
    }

    @Override
    protected void initListeners() {
        // Loads user info; onResume loads it again.
        loadData();
    }
}
