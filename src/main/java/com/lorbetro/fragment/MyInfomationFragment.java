/*
 * Drives the "my information" profile screen: login state, avatar and blurred background, name,
 * brief, birthday, and the collection and shopping-list counts. initData reads the cached login
 * user, fills the UI from it, then refreshes the data from the server with getProfile. Every
 * server reply goes through executeParserTask, which splits on ret_code into handleSuccessType or
 * handleFailureType. Failures that mean a clock skew or an expired token are retried through
 * doPreviousAction, keyed by the same type code. Avatar changes chain activity results: camera (1)
 * or album (2) leads to crop (0), which leads to upload. A broadcast receiver is registered in
 * initData and unregistered in onDestroy.
 */
package com.lorbetro.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSONArray;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseFragment;
import com.lorbetro.bean.SimpleBackPage;
import com.lorbetro.bean.User;
import com.lorbetro.inter.OnTokenUpdateListener;
import com.lorbetro.ui.CreateShopListActivity;
import com.lorbetro.ui.LoginActivity;
import com.lorbetro.ui.MyShoppingListActivity;
import com.lorbetro.ui.PersonDescActivity;
import com.lorbetro.ui.activity.impl.SettingActivity;
import com.lorbetro.ui.widget.dialog.CommonDialog;
import com.lorbetro.ui.dialog.DialogHelper;
import com.lorbetro.util.FileUtils;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.ImageUtils;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.util.UIHelper;
import com.lorbetro.widget.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.Header;

public class MyInfomationFragment extends BaseFragment implements OnTokenUpdateListener, DatePickerDialog.OnDateSetListener{

    /**
     * These fields are filled by the view injector in onCreateView and nulled in onDestroy, so
     * they are valid only between those two calls.
     */
    @InjectView(R.id.iv_back) ImageView ivBack ;
    @InjectView(R.id.tv_username) TextView tvUserName ;
    @InjectView(R.id.rl_username) RelativeLayout rlUserName;
    @InjectView(R.id.tv_login) TextView tvLogin ;
    @InjectView(R.id.iv_user_icon) CircleImageView ivUserIcon ;
    @InjectView(R.id.rl_setting) RelativeLayout rlSetting;
    @InjectView(R.id.tv_title_description) TextView tvTitleDescription;
    @InjectView(R.id.tv_user_name) TextView tvTitleUserName;
    @InjectView(R.id.tv_birthday)TextView tvBirthday;
    @InjectView(R.id.rl_description) RelativeLayout rlDescription;
    @InjectView(R.id.tv_description) TextView tvDescription;
    @InjectView(R.id.rl_myInfomation) RelativeLayout rl_myInfomation;
    @InjectView(R.id.rl_collect) RelativeLayout rlCollect;
    @InjectView(R.id.scrollview) ScrollView scrollview;
    @InjectView(R.id.tv_logout) TextView tvLogout;
    @InjectView(R.id.iv_background) ImageView ivBackground;
    @InjectView(R.id.tv_shopping_num) TextView tvShoppingListNum;
    @InjectView(R.id.rl_birthday) RelativeLayout rlBirthday;
    @InjectView(R.id.tv_collect_num) TextView tvCollectNum;
    @InjectView(R.id.rl_shoppinglist) RelativeLayout rlShoppingList;


    /**
     * A null mUser means nobody is logged in. Most click handlers check it and send the user to
     * login instead.
     */
    private User mUser;
    /**
     * Compared with the refreshed profile's icon in GET_PROFILE handling, to decide whether the
     * old disk-cached image must be dropped and reloaded.
     */
    private String lastIcon; // 保存上一次的头像链接
    /**
     * Assigned only in onResume, and only when a user is logged in. GET_PROFILE handling writes
     * the counts through it, so onResume must have set it before that reply arrives.
     */
    private SharedPreferences my_pref;
    private int local_collectCount,local_inventoryCount;
    /**
     * When true, the response paths return early without touching the UI.
     */
    private boolean isActivityFinished = false;
    private int commentCount = 0;
    private int collectCount = 0;
    /**
     * Set only by a successful GET_PROFILE reply. While it is 0, a shopping-list tap opens the
     * create screen instead of the list screen.
     */
    private int InventoryCount = 0;
    private int chatCount = 0,likeCount = 0;
    /**
     * Tracks the back button's current visibility, so setVisibility runs only when the state
     * flips. Y holds the scroll offset seen at the previous touch event.
     */
    private boolean isShow = true;
    private float Y = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_my_information,container,false);
        // Must come before initView, which sets listeners on the injected fields and would
        // otherwise hit nulls.
        ButterKnife.inject(this,view);
        initView(view);
        // initData assigns mUser, so the login check below relies on it having run first.
        initData();
        if(mUser==null){
        	tvLogout.setVisibility(View.GONE);
        	tvLogin.setVisibility(View.VISIBLE);
        	tvUserName.setText("未登录");
        }else{
        	tvLogout.setVisibility(View.VISIBLE);
        	tvLogin.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("user");
        MobclickAgent.onEvent(getActivity(), "user");
        // The counts come from preferences saved by the last GET_PROFILE reply. When the ismyAdd
        // flag is set, the list count shown is the stored value plus one (stored 3 shows 4), and
        // the flag is cleared so the bump applies once.
        if(mUser!=null){
            my_pref = AppContext.getPreferences();
            local_collectCount = my_pref.getInt("collectCount", 0);
            local_inventoryCount = my_pref.getInt("InventoryCount", 0);
            boolean isadd = my_pref.getBoolean("ismyAdd", false);
            System.out.println(isadd+"");
            if(isadd==true){
                tvShoppingListNum.setText(String.valueOf(local_inventoryCount+1));
                my_pref.edit().putBoolean("ismyAdd", false).commit();
            }else{
                tvCollectNum.setText(String.valueOf(local_collectCount));
                tvShoppingListNum.setText(String.valueOf(local_inventoryCount));
            }
            System.out.println("内哦让那个是"+tvShoppingListNum.getText());

        }else{
            // With no user logged in, both counters show zero.
            tvCollectNum.setText(String.valueOf(0));
            tvShoppingListNum.setText(String.valueOf(0));
        }
    }
    
    
    
    @Override
    public void onPause() {
    	super.onPause();
    	MobclickAgent.onPageEnd("user");
    }
    


	/**
	 * These are item positions in the choose_picture array passed to goToSelectPicture: 0 opens
	 * the album, 1 opens the camera.
	 */
	public static final int ACTION_TYPE_ICON_ALBUM = 0x00;
	public static final int ACTION_TYPE_ICON_PHOTO = 0x01;
	/* 请求识别码 */
	public final static int ICON_TYPE = 15;
	public final static int DESC_TYPE = 16;
	public final static int BIRTHDAY_TYPE = 17;
	public static final int CITY_TYPE = 18;
	public final static int GET_PROFILE = 19;
	public final static int POST_PROFILE = 20;
	private final static int CROP = 100;
	/**
	 * Also used as the request code for LoginActivity. A RESULT_OK under this code rebuilds the
	 * fragment.
	 */
	public final static int TIME_OUT = 6;
	public final static int DATA_ERROR = 5;
	public static final int TOKEN_OUT = 7;


	private File protraitFile;
	private Bitmap protraitBitmap;
	private String protraitPath;
	private Uri origUri;
	/**
	 * Directory for cropped avatar files. It is built once, when the class loads, from the
	 * external storage root.
	 */
	private static final String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/Lorbetro/Portrait/";
	private Uri cropUri;
	private String birthday;


	@Override
	public void initView(View view) {

		// Every listener here is this fragment, so all taps are routed through the switch in
		// onClick.
		ivUserIcon.setOnClickListener(this);
		ivBack.setOnClickListener(this);
		tvLogin.setOnClickListener(this);
		rlShoppingList.setOnClickListener(this);
		rlCollect.setOnClickListener(this);
		rlBirthday.setOnClickListener(this);
		rlUserName.setOnClickListener(this);
       	rlDescription.setOnClickListener(this);
       	tvLogout.setOnClickListener(this);
       	rlUserName.setOnClickListener(this);
       	rlSetting.setOnClickListener(this);
        /*提示：
        * scrollView 有事件拦截
        * 根据需求，onTouch返回false即可
        * */
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event){
                // The current scroll offset is compared with the previous one. For example, Y 200
                // followed by scrollY 150 gives -50, which shows the back button, while a positive
                // difference hides it. Returning false leaves the event to the ScrollView, so
                // scrolling still works.
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: // Touch down
                        Y = scrollview.getScrollY();
                        break;
                    case MotionEvent.ACTION_MOVE: // Touch move
                        if((scrollview.getScrollY() - Y)<0){ //向上走
                            if(!isShow){
                                ivBack.setVisibility(View.VISIBLE);
                                isShow = true;
                            }
                        }else if((scrollview.getScrollY() - Y)>0){ //往下走
                            if(isShow){
                                ivBack.setVisibility(View.GONE);
                                isShow = false;
                            }
                        }
                        Y = scrollview.getScrollY();
                        break;
                }
                return false;
            }
        });

    }
	
	private void updateBrief(){
		// Uses the same fallback texts as fillUI when the brief is empty.
		final String brief = mUser.getBrief();
		if(!StringUtils.isEmpty(brief)) {
			tvTitleDescription.setText(brief);
			tvDescription.setText(brief);
		}
		else {
			tvTitleDescription.setText(getString(R.string.default_person_desc));
			tvDescription.setText(getString(R.string.say_something));
		}
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_user_icon:
                if(mUser == null) goToLogin();
                else handleSelectPicture(USER_ICON_FLAG); break;
            case R.id.rl_shoppinglist:
            	if(mUser==null){
            		goToLogin();
            	}else if(InventoryCount==0){
                    getActivity().startActivityForResult(new Intent(getActivity(),CreateShopListActivity.class), 10);
                }else {
                    getActivity().startActivityForResult(new Intent(getActivity(),MyShoppingListActivity.class), 10);
                }
            break;
            case R.id.rl_collect:
            	if(mUser==null){
            		goToLogin();
            	}else{
            		UIHelper.showCenterViewPager(getActivity(), SimpleBackPage.MY_COLLECT);
            	}
               break;
            case R.id.rl_birthday:
                if(mUser == null) goToLogin();
                else {
                    // The birthday string has the form year-month-day with an unpadded month, as
                    // built in onDateSet. Because Calendar months are zero-based, "1990-5-3"
                    // becomes set(1990, 4, 3). The dialog takes the date only when it is first
                    // built, and later taps reuse that instance.
                    if(calendar == null) calendar = Calendar.getInstance();
                    if(!StringUtils.isEmpty(birthday)){
                        String [] bb = birthday.split("-");
                        int  year = Integer.parseInt(bb[0]);
                        int month  = Integer.parseInt(bb[1]);
                        int day  = Integer.parseInt(bb[2]);
                        calendar.set(year, month-1, day);
                    }
                    if(datePickerDialog==null){
                        datePickerDialog = DatePickerDialog.newInstance(this,
                                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        datePickerDialog.setVibrate(false);
                        // Years are limited to 1950 through the current calendar year.
                        datePickerDialog.setYearRange(1950, getCurrentYear());
                        datePickerDialog.setCloseOnSingleTapDay(false);
                    }
                    datePickerDialog.show(getActivity().getSupportFragmentManager(), DATEPICKER_TAG);
                } break;
            case R.id.rl_description:
            	if(mUser == null) goToLogin();
            	else{
		           	Intent desc = new Intent(getActivity(), PersonDescActivity.class);
		           	getActivity().startActivityForResult(desc, 40);
            	}
            break;
            
            case R.id.rl_setting:
            	Intent setting = new Intent(getActivity(),SettingActivity.class);
                getActivity().startActivity(setting);
                System.out.println("你还好么");
            break;
            
            case R.id.tv_logout:
                Dialog d = new AlertDialog.Builder(getActivity()).setTitle("确定要退出吗？").setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Clears the stored login, zeroes the counters and broadcasts the logout.
						// The container is then replaced with a fresh fragment, so initData runs
						// again and finds no user.
						AppContext.getInstance().cleanLoginInfo();
						tvCollectNum.setText(String.valueOf(0));
						tvShoppingListNum.setText(String.valueOf(0));
						Intent logout = new Intent("intent_action_logout");
						getActivity().sendBroadcast(logout);
						//重新刷新
						FragmentTransaction tx = getFragmentManager().beginTransaction();
						tx.replace(R.id.rl_myInfomation, new MyInfomationFragment());
						tx.commit();
					}
				})
				.setNegativeButton("取消", null).create();
                d.show();
            break;
            
            case R.id.tv_login:
                goToLogin();
            break;
        }

    }
    public void goToLogin(){
        Intent i = new Intent(getActivity(), LoginActivity.class);
        // Uses the fragment's own startActivityForResult, so a successful login comes back to
        // onActivityResult under TIME_OUT.
        startActivityForResult(i,TIME_OUT);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initData. reset nulls the injected views, and the image
        // loader's memory cache is emptied.
        getActivity().unregisterReceiver(mReceiver);
        ButterKnife.reset(this);
        ImageLoaderHelper.clearMemoryCache();
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Finishes the whole host activity rather than popping this fragment.
        getActivity().finish();
        return super.onBackPressed();
    }

    /*头像大图*/
    private void showClickAvatar() {
        // Position 0 starts choosing a new picture; any other position opens the original-size
        // avatar.
        if(mUser == null){
            AppContext.showToast(R.string.tip_no_user_to_edit_icon);
        }
        else{
            final CommonDialog dialog = DialogHelper.getPinterestDialogCancelable(getActivity());
            dialog.setTitle(R.string.choose_operation);
            dialog.setNegativeButton(R.string.cancel, null);
            dialog.setItems(getResources().getStringArray(R.array.avatar_option), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        MyInfomationFragment.this.handleSelectPicture(USER_ICON_FLAG);
                    } else {
                        if (mUser == null) {
                            dialog.dismiss();
                            return;
                        }
                        UIHelper.showUserAvatar(getActivity(), mUser.getOriginalicon());
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void handleSelectPicture(final String flag) {
        // The tapped item's position becomes the album or camera choice in goToSelectPicture. The
        // flag argument is not read here.
        final CommonDialog dialog = DialogHelper.getPinterestDialog(getActivity());
        dialog.setTitle(R.string.choose_operation);
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.setItems(getResources().getStringArray(R.array.choose_picture), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                MyInfomationFragment.this.goToSelectPicture(position);
            }
        });
        dialog.show();
    }

    @Override
    public void initData() {

        /*注册广播*/
        IntentFilter filter = new IntentFilter("intent_action_user_brief_update");
        // Both actions are handled in mReceiver: a brief update rereads the user, and a token
        // update copies the new token.
        filter.addAction("intent_action_token_update");
        getActivity().registerReceiver(mReceiver, filter);

        // Returns null when nobody is logged in, which leaves every count and field at its
        // default.
        mUser = AppContext.getInstance().getLoginUser();
        
        if(mUser != null){
            fillUserIconAndBg();
            fillUI();  // 界面预加载
            // The cached values from fillUI stay on screen unless this request succeeds, in which
            // case GET_PROFILE handling replaces them.
            if(TDevice.hasInternet()){
                HttpApi.getProfile(String.valueOf(mUser.getUid()) , AppContext.getInstance().getTimeDifferent(),
                        mUser.getToken(), getProfileHandler);
            }
        }

    }

    private void goToSelectPicture(int position){
        switch (position){
            case ACTION_TYPE_ICON_ALBUM:
                // 从相册获取
                startImagePick();
                break;
            case ACTION_TYPE_ICON_PHOTO:
                //拍一张新照片
                startTakePhoto();
                break;
        }
    }

    private void startImagePick(){
        Intent intent;
        // Below API 19 a GET_CONTENT chooser is used, otherwise a PICK on the media store. Both
        // return under request code 2.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_picture)), 2);
        }else{
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_picture)), 2);
        }
    }

    @SuppressLint("SimpleDateFormat")
	private void startTakePhoto() {
        Intent intent;
        String savePath = "";
        // 判断是否挂载了SD卡
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Lorbetro/Camera/";
            File savedir = new File(savePath);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        }

        // 没有挂载SD卡，无法保存文件
        if (StringUtils.isEmpty(savePath)) {
            AppContext.showToastShort(R.string.tip_no_sdcard_save_picture);
            return;
        }

        // A 14-digit timestamp in the name keeps each photo file distinct. origUri is stored
        // because the camera result does not carry it, and onSaveInstanceState keeps it across
        // recreation.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
        String fileName = "lorbetro_" + timeStamp + ".jpg";
        File out = new File(savePath, fileName);
        Uri uri = Uri.fromFile(out);
        origUri = uri;

        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 1 makes onActivityResult crop the photo written to origUri.
        startActivityForResult(intent, 1);
    }

    /*先从缓存中获取头像*/
    private void fillUserIconAndBg() {
        // With no icon URL, the default drawable is shown with a light blur (radius 2) behind it.
        // Otherwise the image loads asynchronously with a stronger blur (10), and a load failure
        // falls back to the default.
        String iconUrl = mUser.getIcon();
        if(StringUtils.isEmpty(iconUrl)){
            ivUserIcon.setImageResource(R.drawable.user_icon_unlogin);
            Bitmap bmp = ImageUtils.blurBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.user_icon_unlogin), 2.0f, true);
            ivBackground.setImageBitmap(bmp);
        }else {
            lastIcon = iconUrl;
            ImageLoader.getInstance().loadImage(iconUrl,new SimpleImageLoadingListener(){
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    ivUserIcon.setImageBitmap(loadedImage);
                    Bitmap bitmap = ImageUtils.blurBitmap(loadedImage, 10f, false);
                    ivBackground.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    ivUserIcon.setImageResource(R.drawable.user_icon_unlogin);
                    Bitmap bmp = ImageUtils.blurBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.user_icon_unlogin), 2.0f, true);
                    ivBackground.setImageBitmap(bmp);
                    super.onLoadingFailed(imageUri, view, failReason);
                }
            });
        }
    }

    /*更新用户界面*/
    private void fillUI(){
        if(mUser != null){
            tvTitleUserName.setText(mUser.getName());
            tvUserName.setText(mUser.getName());
            if(!StringUtils.isEmpty(mUser.getBrief())) {
            	tvTitleDescription.setText(mUser.getBrief());
            	tvDescription.setText(mUser.getBrief());
            }
            else {
            	tvTitleDescription.setText(getString(R.string.default_person_desc));
            	tvDescription.setText(getString(R.string.say_something));
            }

            birthday = mUser.getBirthday();
            if(StringUtils.isEmpty(birthday)){
                tvBirthday.setText(getString(R.string.birthday_hint));
            }else{
                tvBirthday.setText(birthday);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped before the switch, so no crop or upload starts.
        if (resultCode != Activity.RESULT_OK)
            return;

        // Chain: a camera photo (1) or album pick (2) is sent to crop, and a finished crop (0) is
        // uploaded.
        switch (requestCode) {
            case 0: // 裁剪完成
                uploadNewPhoto(0);
                break;
            case 1:
                startActionCrop(origUri);// 拍照后裁剪
                break;
            case 2: // 本地相册
                startActionCrop(data.getData());
                break;
            case TIME_OUT:
                FragmentTransaction tx = getFragmentManager().beginTransaction();
                tx.replace(R.id.rl_myInfomation, new MyInfomationFragment());
                tx.commit();
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /*个人头像接口上传，(0)代表头像接口*/
    private void uploadNewPhoto(int flag) {
        // Only flag 0, the avatar, does anything. Without a network connection it stops before
        // showing the wait dialog.
        if(!TDevice.hasInternet()){
            AppContext.showToastShort(R.string.tip_no_internet);
            return ;
        }
        if(flag==0){
            showWaitDialog(R.string.uploading_user_icon);
            // protraitPath and protraitFile are set by getUploadTempFile when the crop starts. The
            // file is read back as a thumbnail of at most 100 by 100 for upload.
            if (!StringUtils.isEmpty(protraitPath) && protraitFile.exists()) {
                // 获取头像缩略图
                protraitBitmap = ImageUtils.loadImgThumbnail(protraitPath, 100, 100);

                if (protraitBitmap != null) {
                    HttpApi.updateUserIcon(String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent()
                            , mUser.getToken(), protraitBitmap, iconHandler);
                }
                else {
                    hideWaitDialog();
                    AppContext.showToastShort(R.string.error_upload);
                }
            }
            else {
                hideWaitDialog();
                AppContext.showToast(R.string.error_upload);
            }
        }

    }

    /**
     * Success is parsed as ICON_TYPE. A transport failure only hides the dialog and shows a toast.
     */
    private AsyncHttpResponseHandler iconHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
            executeParserTask(responseBytes, ICON_TYPE);

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseString,
                              Throwable arg3) {
            hideWaitDialog();
            AppContext.showToastShort("无法连接到服务器");
        }
    };


    /**
     * Decodes the reply to a string and branches on ret_code: 0 means success and anything else is
     * a failure. Any exception, such as a reply that is not JSON, only hides the wait dialog.
     */
    private void executeParserTask(byte[] data, int type) {
        if(isActivityFinished) return ;
        String result = null;
        try {
            result = StringUtils.inputStream2String(new ByteArrayInputStream(data));
            int errorCode = JsonUtils.getIntFromJson(result, "ret_code");
            if(errorCode == 0) handleSuccessType(result , type);
            else handleFailureType(result, type);
        } catch (Exception e) {
            e.printStackTrace();
            hideWaitDialog();
        }
    }


    private void handleSuccessType(String result, int type) {
        hideWaitDialog();
        if(isActivityFinished) return ;
        switch (type){
            case ICON_TYPE:
                // The server returns result.icon. Only a changed URL evicts the old disk-cache
                // entry, updates the stored user, broadcasts the change and shows the uploaded
                // thumbnail, followed by its blurred copy in the background.
                String resultStr = JsonUtils.getStringFromJson(result, "result");
                String iconUrl = JsonUtils.getStringFromJson(resultStr, "icon");
                if(!iconUrl.equals(mUser.getIcon())){
                    ImageLoader.getInstance().getDiskCache().remove(mUser.getIcon());
                    mUser.setIcon(iconUrl);
                    AppContext.getInstance().updatePartUserInfo("user.icon" , iconUrl); // 更新缓存
                    AppContext.getInstance().updatePartUserInfo("user.originalicon" , iconUrl);
                    sendIconBroadcast();
                    ivUserIcon.setImageBitmap(protraitBitmap);
                    protraitBitmap = ImageUtils.blurBitmap(protraitBitmap, 2.0f, false);
                    ivBackground.setImageBitmap(protraitBitmap);

                }
            break;
            case BIRTHDAY_TYPE:
                // birthday still holds the value sent in onDateSet, so the stored user and the
                // label receive the same string.
                tvBirthday.setText(getString(R.string.my_birthday) + birthday);
                AppContext.getInstance().updatePartUserInfo("user.birthday", birthday);
                mUser.setBirthday(birthday);
            break;
            case GET_PROFILE:
            	// The result array holds the user object at index 0 and, at index 1, an object
            	// whose "extend" string carries the two counts.
            	JSONArray arr = JsonUtils.getJSONArrayFromJson(result, "result");
            	
            	String ss = JsonUtils.getStringFromJson(arr.getString(1), "extend");            	
            	collectCount = JsonUtils.getIntFromJson(ss, "collection_count");
            	InventoryCount = JsonUtils.getIntFromJson(ss, "listing_count");

                // The counts are persisted so that onResume can show them before the next refresh.
                SharedPreferences.Editor my_editor = my_pref.edit();
                my_editor.putInt("collectCount",collectCount);
                my_editor.putInt("InventoryCount", InventoryCount);
                my_editor.commit();

                tvCollectNum.setText(String.valueOf(collectCount));
                tvCollectNum.setVisibility(View.VISIBLE);
                tvShoppingListNum.setText(String.valueOf(InventoryCount));
                tvShoppingListNum.setVisibility(View.VISIBLE);
                
                User temp = JsonUtils.toBean(arr.getString(0), User.class);
                // The stored token is kept, and mUser is reread so it reflects the merged record.
                AppContext.getInstance().updateUserInfoExceptToken(temp);
            	mUser = AppContext.getInstance().getLoginUser();
            	// When the icon URL differs from the last one loaded, the stale disk copy is
            	// removed, the image is reloaded and listeners are notified.
            	if(!mUser.getIcon().equals(lastIcon) && !StringUtils.isEmpty(mUser.getIcon())){
					ImageLoader.getInstance().getDiskCache().remove(lastIcon);
					fillUserIconAndBg();
					sendIconBroadcast();
				}
              	fillUI();

                break;
            default:
            break;
        }
    }

    private void sendIconBroadcast(){
        Intent icon = new Intent();
        icon.setAction("intent_action_user_icon_update");
        getActivity().sendBroadcast(icon);
    }

    /**
     * -9 resyncs the time offset from the reply and retries; -8 asks for a new token, and the
     * request resumes in OnTokenSuccess or ends in onTokenFailed with the same type; -24 retries
     * straight away. Any other code shows the server's err_msg.
     */
    private void handleFailureType(String result, int type) {
        if(result == null) hideWaitDialog();
        else {
            if(isActivityFinished) return ;
            int errorCode = JsonUtils.getIntFromJson(result, "ret_code");
            if(errorCode == -9){
                AppContext.getInstance().updateTime(result);
                doPreviousAction(type);
            }
            else if(errorCode == -8) AppContext.getInstance().requestToken(this, type);
            else if(errorCode == -24) doPreviousAction(type);
            else {
                hideWaitDialog();

                AppContext.showToastShort(JsonUtils.getStringFromJson(result, "err_msg"));
            }
        }
    }

    /**
     * Repeats the request that the type code names, using the current token and time offset.
     * BIRTHDAY_TYPE resends the birthday field kept from onDateSet.
     */
    private void doPreviousAction(int type) {
        if(isActivityFinished) return ;
        switch (type){
            case ICON_TYPE:
                uploadNewPhoto(0);
                break;
            case BIRTHDAY_TYPE:
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("birthday", birthday);
                HttpApi.updateProfile(String.valueOf(mUser.getUid()) , AppContext.getInstance().getTimeDifferent(),
                        mUser.getToken(), map, birthdayHandler);
            break;
            case GET_PROFILE:
            	HttpApi.getProfile(String.valueOf(mUser.getUid()) , AppContext.getInstance().getTimeDifferent(),
                        mUser.getToken(), getProfileHandler);
            break;
        }

    }

    /**
     * A transport failure here does nothing, so the screen keeps the cached values from fillUI.
     */
    private AsyncHttpResponseHandler getProfileHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
            executeParserTask(responseBytes, GET_PROFILE);

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseString,
                Throwable arg3) {
        }
    };

    private AsyncHttpResponseHandler birthdayHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
            executeParserTask(responseBytes, BIRTHDAY_TYPE);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseString,
                Throwable arg3) {
            hideWaitDialog();
            AppContext.showToastShort("无法连接到服务器");
        }
    };

    /**
     * 用户信息动态更新
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // A brief update replaces mUser with the stored user before redrawing. A token update
        // copies only the token.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals("intent_action_user_brief_update")){
                mUser = AppContext.getInstance().getLoginUser();
                updateBrief();
            }
            if(action.equals("intent_action_token_update")){ 
                mUser.setToken(AppContext.getInstance().getToken()); //更新Token
            }
            if(action.equals("intent_action_user_change")){

            }

        }
    };

    public static final String USER_ICON_FLAG = "user_icon_flag";
    public static final String DATEPICKER_TAG = "datepicker";

    private DatePickerDialog datePickerDialog;
    private Calendar calendar;

    /*获取当前年份*/
    @SuppressLint("SimpleDateFormat")
	private int getCurrentYear(){
        // Formats the current date as a four-digit year and parses it, giving the upper bound of
        // the date picker's range.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = sdf.format(new Date());
        return Integer.parseInt(date);
    }

    /**
     * Asks the crop activity for a square 100 by 100 image, written to the temp file from
     * getUploadTempFile. It returns under request code 0.
     */
    private void startActionCrop(Uri data) {// 启动裁剪
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUploadTempFile(data));
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);// 黑边
        startActivityForResult(intent, 0);
    }

    /*获取压缩图的临时文件*/
    @SuppressLint("SimpleDateFormat")
	private Uri getUploadTempFile(Uri uri) {
        // Returns null, after a toast, when external storage is not mounted.
        String storageState = Environment.getExternalStorageState();

        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File savedir = new File(FILE_SAVEPATH);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        } else {
            AppContext.showToast(R.string.tip_no_sdcard_save_picture);
            return null;
        }

        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        // 原图
        String thePath = ImageUtils.getAbsolutePathFromNoStandardUri(uri);

        // When the nonstandard-URI lookup finds no path, the path is resolved through the content
        // resolver instead. An unknown extension falls back to jpg.
        if(StringUtils.isEmpty(thePath)) thePath = ImageUtils.getAbsoluteImagePath(getActivity() , uri);

        // 文件后缀
        String ext = FileUtils.getFileFormat(thePath);
        ext = StringUtils.isEmpty(ext) ? "jpg" : ext;

        // 图片名
        String cropFileName = "amstours_crop_" + timeStamp + "." + ext;
        // These fields are what uploadNewPhoto later reads when the crop finishes.
        protraitPath = FILE_SAVEPATH + cropFileName;
        protraitFile = new File(protraitPath);

        cropUri = Uri.fromFile(protraitFile);
        return cropUri;
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        if (!TDevice.hasInternet()) {
            AppContext.showToastShort(getString(R.string.tip_no_internet));
        } else {
            showWaitDialog();
            HashMap<String, Object> map = new HashMap<String, Object>();

            birthday = year +"-" +(month + 1)+"-"+ day;
            map.put("birthday", birthday);
            HttpApi.updateProfile(String.valueOf(mUser.getUid()) , AppContext.getInstance().getTimeDifferent(),
                    mUser.getToken(), map, birthdayHandler);
        }
    }

    /*返回成功，执行这个回调方法*/
    @Override
    public void OnTokenSuccess(int type) {
        // Adopts the refreshed token before replaying the request that failed with -8.
        mUser.setToken(AppContext.getInstance().getToken()); // 新token
        doPreviousAction(type);
    }

    /*返回失败，执行这个方法*/
    @Override
    public void onTokenFailed(int type) {
        // Ends the retry chain: the wait dialog closes and the failed request is not repeated.
        hideWaitDialog();
        AppContext.showToastShort("无法连接到服务器，请稍后再试");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output URI so that a camera result arriving after recreation can
        // still be cropped.
        if (savedInstanceState != null && origUri == null) {
            origUri = savedInstanceState.getParcelable("origUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (origUri != null) {
            outState.putParcelable("origUri", origUri);
        }
    }
}
