/*
 * Full-screen viewer that pages through image URLs passed in the launching Intent and lets the
 * user save or copy the current one. showImagePreview packs the URL array and the starting index
 * into the Intent. initData reads them back, builds the pager adapter and selects that index.
 * onPageSelected keeps mCurrentPostion and the "n/total" label in step with the pager.
 * SamplePagerAdapter loads each page through Universal Image Loader at screen size, and a tap on
 * the photo or the root layout closes the screen. The more button opens ImageMenuDialog, whose
 * items save or copy the URL at mCurrentPostion.
 */
package com.lorbetro.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lorbetro.AppConfig;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.adapter.RecyclingPagerAdapter;
import com.lorbetro.ui.dialog.ImageMenuDialog;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.ImageUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.widget.HackyViewPager;
import com.ixdanix.activity.BaseImplActivity;

import java.io.IOException;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class MyImagePreviewActivity extends BaseImplActivity implements
		ViewPager.OnPageChangeListener, View.OnTouchListener {

	public static final String BUNDLE_KEY_IMAGES = "bundle_key_images";
	/**
	 * Private, so callers set the start index only through showImagePreview; initData uses 0 when
	 * it is absent.
	 */
	private static final String BUNDLE_KEY_INDEX = "bundle_key_index";
	private String[] mImageUrls; 
	private HackyViewPager mViewPager;
	private ImageView mIvMore;
	private TextView mTvImgIndex;
	private DisplayImageOptions loadOptions;
	private SamplePagerAdapter mAdapter;
	private  RelativeLayout myImageid;
	/**
	 * Index of the page now shown; saveImg and copyUrl read it to choose the URL.
	 */
	private int mCurrentPostion = 0;
	private ViewPager view_pager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myImageid=(RelativeLayout) findViewById(R.id.myImageid);
		// A tap on the root layout reaches onClick and finishes the activity.
		myImageid.setOnClickListener(this);
		view_pager=(ViewPager) findViewById(R.id.view_pager);
		// Clicks on the pager fall through to the default case in onClick and do nothing.
		view_pager.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_more:
			showOptionMenu();
			break;
			case R.id.myImageid:
				this.finish();
				break;
		default:
			break;
		}
	}

	private void showOptionMenu() {
		final ImageMenuDialog dialog = new ImageMenuDialog(this);
		dialog.show();
		dialog.setCancelable(true);
		dialog.setOnMenuClickListener(new ImageMenuDialog.OnMenuClickListener() {

			@Override
			public void onClick(TextView menuItem) {
				// menu1 saves and menu2 copies; the dialog is dismissed after any item click,
				// including other items.
				if (menuItem.getId() == R.id.menu1) {
					saveImg();
				} else if (menuItem.getId() == R.id.menu2) {
					copyUrl();
				}
				dialog.dismiss();
			}
		});
	}

	// 复制当前图片的链接
	private void copyUrl() {
		// Checking the count keeps getItem from indexing an empty array.
		if (mAdapter != null && mAdapter.getCount() > 0) {
			TDevice.copyTextToBoard(mAdapter.getItem(mCurrentPostion));
			AppContext.showToastShort(R.string.copy_to_board);
		}
	}

	// 保存当前图片到本地
	private void saveImg() {
		if (mAdapter != null && mAdapter.getCount() > 0) {
			String imgUrl = mAdapter.getItem(mCurrentPostion);
			// The file name is the URL's last path segment, so ".../a/pic.jpg" is saved as
			// DEFAULT_SAVE_IMAGE_PATH + "pic.jpg".
			final String filePath = AppConfig.DEFAULT_SAVE_IMAGE_PATH
					+ getFileName(imgUrl);
			// The load is asynchronous, so the bitmap is written in the callback after this method
			// has returned.
			ImageLoader.getInstance().loadImage(imgUrl, loadOptions,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							try {
								ImageUtils.saveImageToSD(
										MyImagePreviewActivity.this, filePath,
										loadedImage, 100);
							} catch (IOException e) {
								e.printStackTrace();
							}
							super.onLoadingComplete(imageUri, view, loadedImage);
						}
					});
			// This toast is shown as soon as the load is requested, before the callback has run.
			AppContext.showToastShort(getString(R.string.tip_save_image_success,filePath));
		} else {
			AppContext.showToastShort(R.string.tip_save_image_faile);
		}
	}

	private void initImageOptions() {
		// Black shows for empty or failed URIs; images are cached on disk but not in memory and
		// decoded as RGB_565, at 2 bytes per pixel.
		loadOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.color.black)
				.showImageOnFail(R.color.black).cacheOnDisk(true)
				.cacheInMemory(false).imageScaleType(ImageScaleType.NONE_SAFE)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	private String getFileName(String imgUrl) {
		int index = imgUrl.lastIndexOf('/') + 1;
		return index == -1 ? System.currentTimeMillis() + ".jpeg" : imgUrl
				.substring(index);
	}

	@Override
	public void initData() {
		// mViewPager and view_pager both look up R.id.view_pager, so they refer to the same view.
		mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
		initImageOptions();
		mImageUrls=getIntent().getStringArrayExtra(BUNDLE_KEY_IMAGES);
		int index = getIntent().getIntExtra(BUNDLE_KEY_INDEX, 0);
		mAdapter = new SamplePagerAdapter(mImageUrls);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnPageChangeListener(this);
		mViewPager.setCurrentItem(index);
		mTvImgIndex = (TextView) findViewById(R.id.tv_img_index);
		mIvMore = (ImageView) findViewById(R.id.iv_more);
		mIvMore.setOnClickListener(this);
		// Called directly so that mCurrentPostion and the label reflect the starting page; it must
		// come after mTvImgIndex is found, or the label is skipped.
		onPageSelected(index);
	}

	/**
	 * Starts this activity from another screen with the URL array and the index of the page to
	 * show first.
	 */
	public static void showImagePreview(Context context, int index,
			String[] imageUrls) {
		Intent intent = new Intent(context, MyImagePreviewActivity.class);
		intent.putExtra(BUNDLE_KEY_IMAGES, imageUrls);
		intent.putExtra(BUNDLE_KEY_INDEX, index);
		context.startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		// Clears the image loader's memory cache when the viewer is destroyed.
		ImageLoaderHelper.clearMemoryCache();
		super.onDestroy();
	}

	/**
	 * Pager adapter over the URL array; a view passed back in is reused through the ViewHolder
	 * stored in its tag.
	 */
	class SamplePagerAdapter extends RecyclingPagerAdapter {
		private  String[] images = new String[] {};

		SamplePagerAdapter(String[] images) {
			this.images = images;
		}
		public String getItem(int position) {
			return images[position];
		}

		@Override
		public int getCount() {
			return images.length;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View view, ViewGroup container) {
			ViewHolder holder;
			if (view == null) {
				view = LayoutInflater.from(container.getContext()).inflate(
						R.layout.image_preview_item, null);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			// Set again on every bind; a tap on the photo closes the viewer.
			holder.image.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
				@Override
				public void onPhotoTap(View view, float x, float y) {
					finish();
				}

				public void onOutsidePhotoTap() {
				}
			});
			final ProgressBar bar = holder.progress;
			ImageSize imageSize = new ImageSize((int) TDevice.getScreenWidth(),
					(int) TDevice.getScreenHeight());
			
			final ViewHolder hold = holder;
			// Records the URL this holder now shows, so callbacks from an earlier binding of a
			// reused view can be told apart.
			hold.url = images[position];
			ImageLoader.getInstance().loadImage(images[position], imageSize,
					loadOptions, new SimpleImageLoadingListener() {

						@Override
						public void onLoadingCancelled(String imageUri,
								View view) {
							bar.setVisibility(View.GONE);
							super.onLoadingCancelled(imageUri, view);
						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							// Ignores the bitmap if the holder has since been bound to another
							// URL, so a slow load cannot overwrite a newer page.
							if (imageUri == null || !imageUri.equals(hold.url)) {
								return;
							}
							bar.setVisibility(View.GONE);
							System.out.println("wo正在加载图片     加载成功");
							hold.image.setImageBitmap(loadedImage);
							// Allows zooming up to 8 times the fitted size.
							hold.image.setMaximumScale(8);
							super.onLoadingComplete(imageUri, view, loadedImage);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							bar.setVisibility(View.GONE);
							System.out.println("wo正在加载图片     加载失败");
							AppContext.showToast(R.string.tip_load_image_faile);
							super.onLoadingFailed(imageUri, view, failReason);
						}

						@Override
						public void onLoadingStarted(String imageUri, View view) {
							// The spinner shows while loading; the cancel, fail and complete
							// callbacks hide it again.
							bar.setVisibility(View.VISIBLE);
							super.onLoadingStarted(imageUri, view);
						}
					});
			return view;
		}
	}

	static class ViewHolder {
		PhotoView image;
		ProgressBar progress;
		String url;

		ViewHolder(View view) {
			image = (PhotoView) view.findViewById(R.id.photoview);
			progress = (ProgressBar) view.findViewById(R.id.progress);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int index) {
		mCurrentPostion = index;
		// The label is set only for two or more images; with 3 images on index 1 it reads "2/3".
		if (mImageUrls != null && mImageUrls.length > 1
				&& mTvImgIndex != null) {
			mTvImgIndex.setText((mCurrentPostion + 1) + "/"
					+ mImageUrls.length);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

	@Override
	public String getActiviyName() {
		return "MyImagePreviewActivity";
	}

	@Override
	protected void getData() {
	}

	@Override
	protected void process() {

	}

	@Override
	protected int setContentView() {
		return R.layout.activity_image_preview_new_single;
	}
}
