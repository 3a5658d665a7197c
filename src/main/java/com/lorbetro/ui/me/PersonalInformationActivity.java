/*
 * Profile screen that shows the avatar, name, gender, birthday and signature supplied by an
 * injected presenter, and sends edits back to it. Injection and attachView happen in initView, the
 * first load in initListeners, and detachView in onDestroy. Each editable row opens a dialog,
 * fragment or date picker whose callback calls a presenter update method. Clicks on those rows are
 * refused with a toast until the presenter reports the info loaded. Avatar changes chain activity
 * results: the gallery (code 2) or the camera (code 1) leads to the system crop (code 0), whose
 * output the presenter handles.
 */
package com.lorbetro.ui.me;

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
import com.lorbetro.image.ImageLoader;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.widget.dialog.EditDialog;
import com.lorbetro.widget.dialog.EditDialogListener;
import com.lorbetro.widget.dialog.GenderDialogFragment;
import com.lorbetro.widget.dialog.GenderSelectListener;
import com.lorbetro.widget.dialog.HeadPickingListener;
import com.lorbetro.widget.dialog.UserHeadPickingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import javax.inject.Inject;

public class PersonalInformationActivity extends LorbetroBaseActivity implements DatePickerDialog.OnDateSetListener, PersonalInformationView {


    @BindView(R.id.draweeview_user_icon)
    SimpleDraweeView ivUserIcon;
    @BindView(R.id.relative_pic)
    RelativeLayout rlPic;
    @BindView(R.id.textview_username)
    TextView tvUsername;
    @BindView(R.id.textview_sex)
    TextView tvSex;
    @BindView(R.id.relative_sex)
    RelativeLayout rlSex;
    @BindView(R.id.textview_birthday)
    TextView tvBirthday;
    @BindView(R.id.relative_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.textview_description)
    TextView tvDescription;
    @BindView(R.id.linear_description)
    LinearLayout rlDescription;

    /**
     * Set by Dagger in initInjector and null before then, so every presenter call here assumes
     * initView has run.
     */
    @Inject
    PersonalInformationPresenter presenter;

    private Calendar calendar;
    /**
     * Built on the first birthday tap and reused afterwards, so its vibrate, year range and tap
     * settings are applied only once.
     */
    private DatePickerDialog datePicker;

    protected void initInjector() {
        // inject must come before attachView, because presenter is null until Dagger sets it.
        DaggerActivityComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_my_icon_employer;
    }

    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText("个人资料");
    }

    protected void loadData() {
        presenter.loadUserInfo();
    }

    @Override
    public void showUpdateFailure() {
        showToast("修改失败");
    }

    @Override
    public void showUserIcon(String pic) {
        if (pic == null || pic.length() == 0)
            ImageLoader.loadUrl(ivUserIcon, "res:///" + R.drawable.default_edit_icon);
        else
            ImageLoader.load(ivUserIcon, pic, R.drawable.avatar_default_longbg);
    }

    @Override
    public void showUsername(String username) {
        tvUsername.setText(username);
    }

    @Override
    public void showSex(int sex) {
        // Code 2 maps to male, 1 to female and 0 to undisclosed; any other value leaves the text
        // as it was.
        switch (sex) {
            case 2:
                tvSex.setText("男");
                break;
            case 1:
                tvSex.setText("女");
                break;
            case 0:
                tvSex.setText("保密");
                break;
            default:
                break;
        }
    }

    @Override
    public void showBirthday(String date) {
        tvBirthday.setText(date);
    }

    @Override
    public void showDescription(String desc) {
        // A null or empty description leaves the current text in place.
        if (!TextUtils.isEmpty(desc)) {
            tvDescription.setText(desc);
        }
    }

    @OnClick({R.id.relative_pic, R.id.relative_sex, R.id.relative_birthday,R.id.linear_description})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks on top_img_back pass this guard even before loading. The switch has no case for
        // them, so they end at default after super.onClick(v) has seen them. Every other id needs
        // the user info loaded, or the loading toast is shown.
        if ( v.getId() == R.id.top_img_back || presenter.isUserInfoLoaded()) {
            switch (v.getId()) {
                //头像
                case R.id.relative_pic: {
                    // The dialog reports which source was chosen or which permission was refused;
                    // a chosen source continues in onActivityResult.
                    UserHeadPickingDialog dialog=new UserHeadPickingDialog(this);
                    dialog.setPickerListener(new HeadPickingListener() {
                        @Override
                        public void onPickFromGallery() {
                            pickImage();
                        }

                        @Override
                        public void onTakePhoto() {
                            openCamera();
                        }

                        @Override
                        public void onGalleryPermissionDenied() {
                            showToast(getResources().getString(R.string.read_storage_peroission_rationale));
                        }

                        @Override
                        public void onCameraPermissionDenied() {
                            showToast("未给予相机权限");
                        }
                    });
                    dialog.show();
                    break;
                }
                //性别
                case R.id.relative_sex:
                    // The fragment opens on the presenter's current gender and hands the choice
                    // straight to updateGender.
                    GenderDialogFragment.newInstance(presenter.getGender(), new GenderSelectListener() {
                        @Override
                        public void onGenderSelected(int gender) {
                            presenter.updateGender(gender);
                        }
                    }).show(getSupportFragmentManager(),"gender");
                    break;
                //生日
                case R.id.relative_birthday: {
                    // The calendar is created once and kept, so with no stored birthday it holds
                    // whatever date it last had, starting from now.
                    if (calendar == null)
                        calendar = Calendar.getInstance();
                    String birDate = presenter.getBirthday();
                    // Expects year-month-day with numeric parts. A month part of 5 becomes index
                    // 4, because Calendar months start at 0.
                    if(!TextUtils.isEmpty(birDate)){
                        String[] date = birDate.split("-");
                        int year = Integer.parseInt(date[0]);
                        int month = Integer.parseInt(date[1]);
                        int day = Integer.parseInt(date[2]);
                        calendar.set(year,month-1,day);
                    }
                    if (datePicker == null) {
                        try {
                            // The picker takes a 0-based month, so calendar.get(Calendar.MONTH) is
                            // passed unchanged. If construction throws, it is retried with the
                            // year fixed at 2016 and the same month and day.
                            datePicker = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR),
                                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        }catch (Exception ex){
                            datePicker = DatePickerDialog.newInstance(this,
                                    2016, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        }

                        datePicker.setVibrate(false);
                        // The years offered run from 1950 through the value of getCurrentYear().
                        datePicker.setYearRange(1950, getCurrentYear());
                        datePicker.setCloseOnSingleTapDay(false);
                    }
                    // Later taps reuse this instance, so the date it opens at is the one it was
                    // built with.
                    datePicker.show(getSupportFragmentManager(), "datepicker");
                    break;
                }
                //签名
                case R.id.linear_description: {
                    // The dialog starts with the signature currently shown; touching outside
                    // closes it without any update.
                    final EditDialog dialog=new EditDialog(this,R.style.dialog_left,tvDescription.getText().toString());
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setListener(new EditDialogListener(){
                            @Override
                            public void onConfirm(String str) {
                                // The typed text goes to the presenter, and then the dialog
                                // closes.
                                presenter.updateDescription(str);
                                dialog.dismiss();
                            }
                        });
                    dialog.show();
                    break;
                }
                default:
                    break;
            }
        } else {
            showToast("加载中，请稍后");
        }

    }

    @Override
    protected String getPageName() {
        return "编辑个人资料";
    }

    @Override
    public Object getViewHost() {
        return getSelf();
    }

    public PersonalInformationActivity getSelf() {
        return this;
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // month arrives 0-based and is shifted by one with no zero padding. For example, month 4
        // and day 7 give the parts "5-7", which the split("-") parse in onClick reads back.
        String date = year + "-" + (month + 1) + "-" + day;
        presenter.updateBirthday(date);
    }

    private int getCurrentYear() {
        // Formats the current date as a four-digit year in the default time zone and parses it
        // back, giving the picker's upper bound.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return Integer.parseInt(sdf.format(new Date()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped here, and super.onActivityResult is reached only
        // for RESULT_OK.
        if (resultCode == RESULT_OK) {
            // 0 裁剪，1 拍照，2 图库
            switch (requestCode) {
                case 0:
                    // Final step of both avatar paths. The crop wrote to the URI from
                    // getCropOutputUri, and the presenter takes it from there.
                    presenter.handleCroppedImage(0);
                    break;
                case 1:
                    // The camera returns no URI here, so this relies on photoUri set by openCamera
                    // or restored from the saved instance state.
                    cropImage(photoUri);
                    break;
                case 2:
                    // The gallery returns the chosen image's URI in the result intent.
                    cropImage(data.getData());
                    break;
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Target file of the current camera capture. openCamera writes it, it is kept across
     * recreation under the "photoUri" key, and it is read when request 1 returns.
     */
    private Uri photoUri;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this only when there is saved state, so savedInstanceState is non-null
        // here.
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    final void openCamera() {
        String path = "";
        // path stays empty when external storage is not mounted, and that empty path is what
        // triggers the no-sdcard toast below.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Acme/Camera/";
            File dir = new File(path);
            if (!dir.exists())
                dir.mkdirs();
        }

        if (TextUtils.isEmpty(path)) {
            showToast(getString(R.string.tip_no_sdcard_save_picture));
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            // The file is named after the current time to the second (yyyyMMddHHmmss), so captures
            // made in different seconds get separate files.
            String filename = "acme_" + dateFormat.format(new Date()) + ".jpg";
            photoUri = Uri.fromFile(new File(path, filename));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1);
        }
    }

    private void cropImage(Uri uri) {
        // Asks the system crop activity for a square cut: 1:1 aspect, 100 by 100 output, scaling
        // up small images, written to the URI the presenter chose. The result returns under
        // request code 0.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, presenter.getCropOutputUri(uri));
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        startActivityForResult(intent, 0);
    }

    //从图库中选择图片
    final void pickImage() {
        // Below API 19 a generic ACTION_GET_CONTENT image chooser is used; from 19 on, ACTION_PICK
        // on external media images is used. Both return under request code 2.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getString(R.string.pick_image_intent_text)), 2);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getString(R.string.pick_image_intent_text)), 2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detachView runs after super.onDestroy() and pairs with attachView in initInjector.
        presenter.detachView();
    }

    @Override
    protected void initView() {
        initInjector();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        // Starts the first load; it needs presenter to have been injected by initView already.
        loadData();
    }
}
