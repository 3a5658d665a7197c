/*
 * Shows and edits the user's profile: an avatar plus sex, birthday and description rows. Each row
 * opens a picker or dialog whose result goes to the presenter, which calls back the show methods
 * to refresh the rows. The avatar flow chains activities by request code: a camera (1) or gallery
 * (2) result is passed to the system crop activity, and the crop result (0) is reported to the
 * presenter. The camera's output Uri is saved in the instance state so this chain survives
 * recreation. Clicks other than back are refused while the presenter is not enabled.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.lorbetro.R;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.ui.activity.contract.AvatarView;
import com.lorbetro.ui.activity.contract.PersonalInformationView;
import com.lorbetro.ui.widget.dialog.EditDialog;
import com.lorbetro.ui.widget.dialog.GenderDialogFragment;
import com.lorbetro.ui.widget.dialog.IndexSelectListener;
import com.lorbetro.ui.widget.dialog.StringSelectListener;
import com.lorbetro.ui.widget.dialog.UserHeadPickListener;
import com.lorbetro.ui.widget.dialog.UserHeadPickingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 个人资料
 */

public class PersonalInformationActivity extends LorbetroBaseActivity implements DatePickerDialog.OnDateSetListener, PersonalInformationView {
    /**
     * 初始化头像
     */
    @BindView(R.id.iv_user_icon)
    SimpleDraweeView ivUserIcon;
    /**
     * 头像
     */
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    /**
     * 用户名
     */
    @BindView(R.id.tv_username)
    TextView tvUsername;
    /**
     * 性别
     */
    @BindView(R.id.tv_sex)
    TextView tvSex;
    /**
     * 性别选择
     */
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    /**
     * 生日
     */
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    /**
     * 生日选择
     */
    @BindView(R.id.rl_bitrhday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.rl_description)
    LinearLayout rlDescription;

    /**
     * Declared as AvatarView, but initView assigns a ProfileEditPresenter. Every other method here
     * dereferences it, so initView must run first.
     */
    AvatarView presenter;

    /**
     * Built on the first birthday click and reused on later clicks.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Created lazily on the first birthday click and kept between openings.
     */
    private Calendar calendar;
    /**
     * Target file of the latest camera capture, read back when request code 1 returns.
     */
    private Uri photoUri;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the camera result can still be cropped if the activity was destroyed and
        // recreated while the camera app was in front.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    public PersonalInformationActivity getHostActivity() {
        return PersonalInformationActivity.this;
    }


    @Override
    public Object getPresenter() {
        // Returns the activity itself, not the presenter field.
        return getHostActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_my_icon_employer;
    }

    @Override
    protected void initListeners() {
        // Relies on presenter already having been set by initView.
        presenter.takePhoto();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("个人资料");
    }

    @Override
    protected void initView() {
        presenter = new ProfileEditPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled camera or crop, skips every branch
        // below, including the call to super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 0 is the crop started by startCrop.
                case 0: // 裁剪完成
                    presenter.setCount(0);
                    break;
                case 1: // 拍照返回
                    // Uses photoUri stored by launchCamera (or restored from the saved instance
                    // state), not the result Intent.
                    startCrop(photoUri);
                    break;
                case 2: // 相册选图返回
                    // The gallery returns the chosen image's Uri in the result Intent.
                    startCrop(data.getData());
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @OnClick({R.id.rl_pic, R.id.rl_sex, R.id.rl_bitrhday,R.id.rl_description})
    public void onClick(View v){
        // The base handler performs back navigation for iv_back. Execution then continues here,
        // where no case matches that id.
        super.onClick(v);
        // Every other click is refused with a toast while the presenter is not enabled, including
        // the title, share, add and right views bound by the base class.
        if (v.getId() != R.id.iv_back && !presenter.isEnabled()) {
            showToast("加载中，请稍后");
            return;
        }
        switch (v.getId()) {
            case R.id.rl_pic:
                // The dialog reports permission outcomes: granted storage opens the gallery,
                // granted camera opens the camera, and a denial only shows a toast.
                final UserHeadPickingDialog userHeadPickingDialog = new UserHeadPickingDialog(this);
                userHeadPickingDialog.setListener(new UserHeadPickListener() {

                    @Override
                    public void onStoragePermissionDenied() {
                        showToast(getResources().getString(R.string.read_storage_peroission_rationale));
                    }

                    @Override
                    public void onStoragePermissionGranted() {

                        pickImageFromGallery();
                    }

                    @Override
                    public void onCameraPermissionDenied() {
                        showToast("未给予相机权限");
                    }

                    @Override
                    public void onCameraPermissionGranted() {
                        launchCamera();
                    }
                });
                userHeadPickingDialog.show();
                break;
            case R.id.rl_sex:
                // The presenter's current value seeds the dialog's selection, and the chosen index
                // is passed back to the presenter.
                GenderDialogFragment.newInstance(presenter.getCount(), new IndexSelectListener() {
                    @Override
                    public void onSelected(int r) {
                        presenter.setRequestCode(r);
                    }
                }).show(getSupportFragmentManager(), "gender");
                break;
            case R.id.rl_bitrhday:
                if (calendar == null)
                    calendar = Calendar.getInstance();
                // The presenter's string is "year-month-day" with a one-based month, the same
                // shape onDateSet builds. For "1990-5-7" the calendar becomes year 1990, month
                // index 4, day 7. An empty string leaves the calendar's current date.
                String path = presenter.getPath();
                if (!TextUtils.isEmpty(path)) {
                    String[] split = path.split("-");
                    int year = Integer.parseInt(split[0]);
                    int month = Integer.parseInt(split[1]);
                    int day = Integer.parseInt(split[2]);
                    calendar.set(year, month-1, day);
                }
                if (datePickerDialog == null) {
                    try {
                        datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                    } catch (Exception e) {
                        // If building the dialog throws, it is built again with the year fixed at
                        // 2016 and the same month and day.
                        datePickerDialog = DatePickerDialog.newInstance(this, 2016, calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                    }
                    datePickerDialog.setVibrate(false);
                    // The years offered run from 1950 to the current year.
                    datePickerDialog.setYearRange(1950, currentYear());
                    datePickerDialog.setCloseOnSingleTapDay(false);
                }
                datePickerDialog.show(getSupportFragmentManager(), "datepicker");
                break;
            case R.id.rl_description:
                // The dialog opens prefilled with the description currently shown, and the
                // confirmed text goes to presenter.setName.
                final EditDialog dialog = new EditDialog(this, R.style.dialog_left, tvDescription.getText().toString());
                dialog.setCanceledOnTouchOutside(true);
                dialog.setConfirmListener(new StringSelectListener() {
                    @Override
                    public void onSelected(String data) {
                        presenter.setName(data);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // The picker's month is zero-based, so it is shifted by one: year 2001, month 0, day 9
        // becomes "2001-1-9", which the birthday click parses back.
        presenter.setPath(year + "-" + (month + 1) + "-" + day);
    }

    @Override
    public void showName(String userName) {
        if (userName==null||userName.length()==0)
            ImageLoader.loadUrl(ivUserIcon,"res:///"+R.drawable.default_edit_icon);
        else
            ImageLoader.loadAvatar(ivUserIcon, userName, R.drawable.avatar_default_longbg);
    }

    @Override
    public void showAvatar(String description) {
        // Writes the argument into the birthday row.
        tvBirthday.setText(description);
    }

    @Override
    public void showBirthday(String contact) {
        // Writes the argument into the username row.
        tvUsername.setText(contact);
    }

    @Override
    public void showGender(int gender) {
        // 2 shows male, 1 shows female and 0 shows undisclosed; any other value leaves the current
        // text unchanged.
        switch (gender) {
            case 2:
                tvSex.setText("男");
                break;
            case 1:
                tvSex.setText("女");
                break;
            case 0:
                tvSex.setText("保密");
                break;
        }
    }

    @Override
    public void showEmail(String description){
        // A null or empty value keeps whatever text is already shown.
        if (!TextUtils.isEmpty(description))
            tvDescription.setText(description);
    }

    /**
     * 当前年份
     */
    private int currentYear() {
        // Formats the current time with the pattern "yyyy" and parses the result, giving the
        // four-digit year used as the picker's upper bound.
        return Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
    }

    /**
     * Starts the system crop activity on the image. It asks for a square 1:1 crop scaled to 100 by
     * 100 pixels, written to the Uri the presenter derives from the source. The result returns as
     * request code 0.
     */
    private void startCrop(Uri sourceUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, presenter.processUri(sourceUri));
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        startActivityForResult(intent, 0);
    }

    /**
     * Works only when external storage is mounted. It creates the app's camera folder if needed
     * and names the file "lorbetro_" plus a 14-digit timestamp to the second. The file's Uri is
     * stored in photoUri before the camera starts with request code 1.
     */
    final void launchCamera() {
        //创建拍照存储的图片文件
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Lorbetro/Camera/";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        }

        // The path stays empty when storage is not mounted, so the user sees a toast and no camera
        // starts.
        if(TextUtils.isEmpty(path)) {
            showToast(getString(R.string.tip_no_sdcard_save_picture));
            return;
        }
        //生成格式化时间作为照片名称(lorbetro_yyyyMMddHHmmss.jpg)
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyyMMddHHmmss");
        String date = formatter.format(new Date());
        String fileName = "lorbetro_" + date + ".jpg";
        photoUri = Uri.fromFile(new File(path, fileName));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 1);
    }

    final void pickImageFromGallery() {
        // Before KitKat a GET_CONTENT chooser is used; from KitKat on, ACTION_PICK runs against
        // the external images store. Both report back with request code 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            /* 开启Pictures画面Type设定为image */
            intent.setType("image/*");
            /* 使用Intent.ACTION_GET_CONTENT这个Action */
            intent.setAction(Intent.ACTION_GET_CONTENT);
            /* 取得相片后返回本画面 */
            startActivityForResult(Intent.createChooser(intent, getString(R.string.pick_image_intent_text)), 2);
        } else {
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(
                            intent,
                            getString(R.string.pick_image_intent_text)),
                    2);
        }
    }

    @Override
    public void showLoading6() {
        // Shows a "modification failed" toast.
        showToast("修改失败");
    }
}
