/*
 * Shows the user's profile tab: counters, name, birthday, intro, avatar and a blurred background,
 * each filled in when the presenter calls back through the ProductView methods. Replacing the
 * avatar is a chain of three steps. A dialog picks gallery or camera, the image goes through the
 * system crop activity, and the cropped file is decoded and passed to presenter.saveImage. The
 * steps are linked by startActivityForResult with request codes 2 (gallery), 1 (camera) and 0
 * (crop), all routed through onActivityResult. The fields cameraUri, cropFile and croppedFilePath
 * carry state between these asynchronous steps, and taps on profile rows open other screens or the
 * login screen.
 */
package com.lorbetro.ui.fragment.impl;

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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.BitmapUtil;
import com.lorbetro.androidlib.util.ConnectivityUtils;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.ui.activity.impl.CollectionActivity;
import com.lorbetro.ui.activity.impl.InventoryListActivity;
import com.lorbetro.ui.activity.impl.LoginActivity;
import com.lorbetro.ui.activity.impl.MyLoveActivity;
import com.lorbetro.ui.activity.impl.NotificationActivity;
import com.lorbetro.ui.activity.impl.PersonalInformationActivity;
import com.lorbetro.ui.activity.impl.SettingActivity;
import com.lorbetro.ui.fragment.contract.ProductView;
import com.lorbetro.ui.fragment.contract.ShareImagePresenter;
import com.lorbetro.ui.widget.dialog.UserHeadPickListener;
import com.lorbetro.ui.widget.dialog.UserHeadPickingDialog;
import com.lorbetro.util.ImageFileUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.wasabeef.fresco.processors.BlurPostprocessor;

public class MeFragment extends LorbetroBaseFragment implements ProductView {

    /**
     * Absolute path of the crop destination, set by createCropOutputUri before the crop starts and
     * read back by uploadCroppedAvatar when the crop returns.
     */
    private String croppedFilePath;
    /**
     * Same file as croppedFilePath, kept so the upload step can check that the crop activity
     * actually wrote it.
     */
    private File cropFile;
    private Uri cropUri;
    /**
     * File URI the camera writes to. It is saved in instance state so request code 1 can still
     * crop this file if the fragment is recreated while the camera app is in front.
     */
    private Uri cameraUri;
    /**
     * Last decoded cropped avatar, scaled to about 100x100 pixels.
     */
    private Bitmap avatarBitmap;

    @BindView(R.id.fragment_me_collect_count_tv) TextView fragmentMeCollectCountTv;
    @BindView(R.id.fragment_me_like_count_tv) TextView fragmentMeLikeCountTv;
    @BindView(R.id.tv_login) TextView tvLogin;
    @BindView(R.id.ll_unlogin) LinearLayout llUnlogin;
    @BindView(R.id.frag_my_info_bg_iv) SimpleDraweeView fragMyInfoBgIv;
    @BindView(R.id.fragment_me_inventory_count_tv) TextView fragmentMeInventoryCountTv;
    @BindView(R.id.iv_user_icon2) SimpleDraweeView ivUserIcon;
    @BindView(R.id.tv_user_name2) TextView tvUserName;
    @BindView(R.id.tv_user_birthday) TextView tvBirthday;
    @BindView(R.id.tv_user_description) TextView tvDescription;
    @BindView(R.id.fragment_me_notification_ll) LinearLayout fragmentMeNotificationLl;
    @BindView(R.id.me_frag_notification_count) TextView tvMeFragNotificationCount;
    /**
     * Created in initView and recreated in onHiddenChanged or onResume if it is null. It is also
     * the object registered with EventBus.
     */
    private ShareImagePresenter presenter;

    @Override
    public void setTabIndex(int index){
        // The index is used as an unread count: 3 shows the badge with "3", while 0 or a negative
        // value hides it. The text is set either way.
        tvMeFragNotificationCount.setVisibility(index > 0 ? View.VISIBLE:View.GONE);
        tvMeFragNotificationCount.setText(String.valueOf(index));
    }
    /**
     * 调用系统裁剪图片
     */
    private void startCrop(Uri uri) {
        // Starts the system crop activity with request code 0, so its result reaches
        // uploadCroppedAvatar through onActivityResult.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //发送裁剪信号
        intent.putExtra("output", createCropOutputUri(uri));
        intent.putExtra("crop", "true");

        // Square 1:1 crop with 100x100 output, the same size decodeFileScaled asks for after
        // cropping.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        startActivityForResult(intent, 0);
    }

    @SuppressLint("SimpleDateFormat")
    private Uri createCropOutputUri(Uri uri) {
        Uri retUri = null;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File ret = ImageFileUtils.getSubDir("Portrait");
            if (ret == null) {
                showToast("图片保存失败，请重试");
            } else {
                String filename;

                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                // The source path is resolved only to reuse its extension: first by direct
                // conversion, then through getPathFromUri with the activity.
                String curSdcardPath = BitmapUtil.uriToSdcardPath(uri);
                if (StringUtil.isEmpty(curSdcardPath)) {
                    curSdcardPath = BitmapUtil.getPathFromUri(getActivity(), uri);
                }
                String ext = ImageFileUtils.getFileExtension(curSdcardPath);
                // A source "photo.png" gives "demotrip_crop_" plus a 14-digit timestamp plus
                // ".png", and a source with no extension gets ".jpg". Two crops in the same second
                // produce the same name.
                filename =  "demotrip_crop_" + formatter.format(new Date()) + "." + (StringUtil.isEmpty(ext)?"jpg":ext);
                cropFile = new File(ret, filename);
                croppedFilePath = cropFile.getAbsolutePath();
                retUri = Uri.fromFile(cropFile);
                cropUri = retUri;
            }
        } else {
            showToastById(R.string.error_none_sdcard);
        }
        return retUri;
    }

    /**
     * 上传用户选择的头像
     * @param requestCode 请求码
     */
    private void uploadCroppedAvatar(int requestCode) {
        // When offline, only a toast is shown: no wait dialog opens and no file is read.
        if (!ConnectivityUtils.isNetworkAvailable(getActivity())) {
            showToastById(R.string.error_no_network);
            return;
        }
        // Only request code 0 (a finished crop) does any work here.
        switch (requestCode) {
            case 0: {
                // The wait dialog opens before decoding. Each failure branch below calls
                // hideLoading, while the success branch leaves the dialog open when it hands off
                // to the presenter.
                getBaseActivity().showWaitDialog(getString(R.string.loading));

                // The empty-path test runs first, and cropFile is assigned together with
                // croppedFilePath, so exists() is only reached once both are set.
                if (!StringUtil.isEmpty(croppedFilePath) && cropFile.exists()) {
                    // A null result means the cropped file could not be decoded as an image.
                    avatarBitmap = BitmapUtil.decodeFileScaled(croppedFilePath, 100, 100);
                    System.out.println("user:" + croppedFilePath);
                    if (null != avatarBitmap) {
                        // The avatar is saved under the id of the locally stored user.
                        UserInfo2 userInfo =  UserLocalStore.getUserInfo(getActivity());
                        presenter.saveImage(userInfo.getId(),avatarBitmap);
                    } else {
                        hideLoading();
                        showToastById(R.string.msg_crop_photo_error);
                    }
                } else {
                    hideLoading();
                    showToastById(R.string.msg_crop_photo_error);
                }
             }
            default:
                break;
        }
    }

    /**
     * The dialog reports permission outcomes: a granted storage permission opens the gallery, a
     * granted camera permission opens the camera, and a denial only shows a toast.
     */
    private void showHeadPickingDialog() {
        UserHeadPickingDialog dialog = new UserHeadPickingDialog(getContext());
        dialog.setListener(new UserHeadPickListener() {

            @Override
            public void onStoragePermissionGranted() {
                pickImageFromGallery();
            }

            @Override
            public void onCameraPermissionGranted() {
                takePhoto();
            }

            @Override
            public void onStoragePermissionDenied() {
                showToast(getResources().getString(R.string.permission_external_storage_denied));
            }

            @Override
            public void onCameraPermissionDenied() {
                showToast("未给予相机权限");
            }

        });
        dialog.show();
    }


    /**
     * Below API 19 this uses ACTION_GET_CONTENT; from 19 on it uses ACTION_PICK on the external
     * media store. Both go through a chooser with request code 2.
     */
    final void pickImageFromGallery() {
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent,
                    getString(R.string.photo_source_desc)), 2);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent,
                    getString(R.string.photo_source_desc)), 2);
        }
    }

    @SuppressLint("SimpleDateFormat")
    final void takePhoto() {
        // cameraPath stays empty when storage is not mounted, and the isEmpty check below turns
        // that into a toast and an early return.
        String cameraPath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cameraPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sampleco/Camera/";
            File f = new File(cameraPath);
            if (!f.exists()) {
                f.mkdirs();
            }
        }

        if (StringUtil.isEmpty(cameraPath)) {
            showToastById(R.string.error_none_sdcard);
            return;
        }
        // The file is named "sampleco_" plus a 14-digit timestamp plus ".jpg" in the camera
        // directory.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String filename = "sampleco_" + formatter.format(new Date()) + ".jpg";
        // The URI is kept in a field because case 1 in onActivityResult crops this file rather
        // than reading a path from the result intent.
        cameraUri = Uri.fromFile(new File(cameraPath, filename));

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, 1);

    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        // On data setup the presenter is only told to dismiss its share dialog.
        presenter.dismissShareDialog();

    }


    @Override
    public void bindProduct(UserInfo2 userInfo){
        tvUserName.setText(userInfo.getName());
        tvBirthday.setText(userInfo.getBirthday());
        if(userInfo.getSelf_intro() == null){
            tvDescription.setText("Sampleco，让购物更放心");
        }else if(userInfo.getSelf_intro().equals("")){
            tvDescription.setText("Sampleco，让购物更放心");

        } else{

            tvDescription.setText(userInfo.getSelf_intro());

        }
    }

    @Override
    public void setBrandName(String brandName) {
        if(brandName == null) {
            ImageLoader.loadUrl(ivUserIcon,"res:///" + R.drawable.icon_me_touxiang);
            fragMyInfoBgIv.setVisibility(View.GONE);
        }else {
            ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                    ImageLoader.loadUrl(ivUserIcon,"res:///" + R.drawable.icon_me_touxiang);
                    LogUtil.error("onfailure");
                }

                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    LogUtil.debug("loaded");
                }
            };
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(controllerListener)
                    .setUri(Uri.parse(brandName))
                    .build();
            ivUserIcon.setController(controller);
        }
    }

    @Override
    protected void initView() {
        // Fresco must be initialized before any drawee controller is built, which happens in
        // setBrandName and setModel.
        presenter  = new MinePresenter(this);
        Fresco.initialize(getAppContext());
    }

    @Override
    public void setModel(String model) {

        fragMyInfoBgIv.setVisibility(View.VISIBLE);
        ControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                throwable.printStackTrace();
                LogUtil.error("setUserPanel onfailure");
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                LogUtil.debug("setUserPanel loaded");
            }
        };
        BasePostprocessor p = new BlurPostprocessor(getAppContext(), 10);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(model))
                .setPostprocessor(p)
                .build();
        AbstractDraweeController c = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)      // 设置请求的图片url
                .setControllerListener(listener)              // 设置图片监听器
                .setOldController(fragMyInfoBgIv.getController())
                .build();
        // The cast relies on Fresco's default controller builder producing a
        // PipelineDraweeController.
        fragMyInfoBgIv.setController((PipelineDraweeController) c);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }
    @Override
    public void setPrice(String price) {
        fragmentMeInventoryCountTv.setText(price);
    }

    @Override
    protected void initListeners() {
        presenter.showShareDialog();

    }

    @Override
    public void setDescription(String description) {
        // The value passed in is shown in the collect count view.
        fragmentMeCollectCountTv.setText(description);
    }

    @Override
    public void setImageUrl(String imageUrl) {
        // The value passed in is shown in the like count view.
        fragmentMeLikeCountTv.setText(imageUrl);
    }

    @Override
    public void showLoggedIn() {
        tvLogin.setVisibility(View.GONE);
        llUnlogin.setVisibility(View.VISIBLE);
        fragMyInfoBgIv.setVisibility(View.VISIBLE);
        fragmentMeLikeCountTv.setVisibility(View.VISIBLE);
        fragmentMeCollectCountTv.setVisibility(View.VISIBLE);
        fragmentMeInventoryCountTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoggedOut() {
        tvLogin.setVisibility(View.VISIBLE);
        llUnlogin.setVisibility(View.GONE);
        ivUserIcon.setImageResource(R.drawable.icon_me_touxiang);
        fragMyInfoBgIv.setVisibility(View.GONE);
        fragmentMeLikeCountTv.setVisibility(View.GONE);
        fragmentMeCollectCountTv.setVisibility(View.GONE);
        fragmentMeInventoryCountTv.setVisibility(View.GONE);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A non-OK result, such as a cancelled crop, does nothing at all, not even the super call,
        // so the current avatar stays.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 拍照截取头像
                case 1:
                    // Crops the photo the camera wrote to the saved cameraUri.
                    startCrop(cameraUri);
                    break;
                // 从图库选取照片作为头像
                case 2:
                    // The gallery returns the chosen image's URI as the intent data.
                    Uri uri = intent.getData();
                    startCrop(uri);
                    break;
                // 截取头像后处理
                case 0:
                    // The crop is done, and the cropped file is found through croppedFilePath
                    // rather than through the result intent.
                    uploadCroppedAvatar(0);
                    break;
            }
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }


    @OnClick({R.id.iv_user_icon2, R.id.tv_login, R.id.fragment_me_inventory_en_ll,
            R.id.fragment_me_collect_ll,
            R.id.fragment_me_like_ll,
            R.id.fragment_me_notification_ll,
            R.id.back_ll_user,
            R.id.fragmen_me_settings_ll})
    public void onClick(View v){
        // A single intent is reused, and each branch sets its target class before starting it.
        Intent intent =new Intent();
        switch (v.getId()) {
            case R.id.fragmen_me_settings_ll:
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_me_collect_ll:
                // The collect, like, personal-info and notification rows send the user to login
                // when no token-backed user is stored. Settings and inventory open without this
                // check.
                if (UserLocalStore.getUserInfoInToken( AppContext.getInstance()) == null) {
                    intent.setClass(getActivity(), LoginActivity.class);
                } else {
                    intent.setClass(getAppContext(), CollectionActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.fragment_me_like_ll:
                if (UserLocalStore.getUserInfoInToken( AppContext.getInstance()) == null) {
                    intent.setClass(getActivity(), LoginActivity.class);
                } else {
                    intent.setClass(getContext(), MyLoveActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.fragment_me_inventory_en_ll:
                intent.setClass(getAppContext(), InventoryListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login:
                intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_user_icon2:
                // The avatar tap uses the visibility set by showLoggedIn and showLoggedOut instead
                // of the token check.
                if (llUnlogin.getVisibility() == View.VISIBLE) {
                    showHeadPickingDialog();
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.back_ll_user:
                if (UserLocalStore.getUserInfoInToken( AppContext.getInstance()) == null) {
                    intent.setClass(getActivity(), LoginActivity.class);
                } else {
                    intent.setClass(getActivity(), PersonalInformationActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.fragment_me_notification_ll:
                if (UserLocalStore.getUserInfoInToken( AppContext.getInstance()) == null) {
                    intent.setClass(getActivity(), LoginActivity.class);
                } else {
                    intent.setClass(getAppContext(), NotificationActivity.class);
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Guards against a null presenter. The share dialog is then shown on every hidden-state
        // change, in both directions.
        if(presenter == null){
            presenter = new MinePresenter(this);
        }
        presenter.showShareDialog();

    }

    @Override
    public void onResume() {
        super.onResume();
        if(presenter == null){
            presenter = new MinePresenter(this);
            LogUtil.error("mPresenter is null!!!");
        }
        // The presenter calls run in this order on each resume: show the share dialog, prepare the
        // share, then dismiss the dialog.
        presenter.showShareDialog();
        presenter.prepareShare();
        presenter.dismissShareDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the presenter subscribed only
        // while the fragment is started. A second register without an unregister would make
        // EventBus throw.
        EventBus.getDefault().register(presenter);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(presenter);
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera URI only if it is not already set. The "cameraUri" key must match
        // the one used in onSaveInstanceState.
        if (savedInstanceState != null && cameraUri == null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The URI is saved only after a photo has been started.
        if (cameraUri != null) {
            outState.putParcelable("cameraUri", cameraUri);
        }
    }
}
