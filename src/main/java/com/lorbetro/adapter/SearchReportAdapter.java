/*
 * Shows KePing search results as rows with an image, a fixed coloured tag, a title and a subtitle,
 * reusing the list_my_collect_item layout. getRealView takes the holder from a recycled view's
 * tag, or inflates the layout and has ButterKnife fill a new holder. It then binds the item at
 * that position in mDatas. The URL stored in the ImageView tag keeps the same image from being
 * requested twice.
 */
package com.lorbetro.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorbetro.R;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.KePing;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.StringUtils;

public class SearchReportAdapter extends ListBaseAdapter<KePing>{

	@Override
	@SuppressLint("InflateParams")
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		final ViewHolder vh;
		// A recycled view with no holder tag is not reused, and a fresh row is inflated.
		if (convertView != null && convertView.getTag() != null) {
			vh = (ViewHolder) convertView.getTag();
		}else {
			convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_my_collect_item, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		}
		KePing bean = mDatas.get(position);
		String imgUrl = bean.getImg_uri();
		// An empty URL clears both the bitmap and the tag, so a later URL in this view always
		// triggers a load.
		if (StringUtils.isEmpty(imgUrl)) {
			vh.ivImg.setImageBitmap(null);
			vh.ivImg.setTag(null);
		}else {
			// A different URL cancels the view's pending task first, so a late result for an
			// earlier row cannot overwrite this one.
			if (!imgUrl.equals(vh.ivImg.getTag())) {
				ImageLoader.getInstance().cancelDisplayTask(vh.ivImg);
				vh.ivImg.setTag(imgUrl);
				ImageLoaderHelper.displayImageCover(vh.ivImg, imgUrl);
			}
		}
		// The tag label and its background colour are the same for every row and differ only from
		// the article results.
		vh.tvTag.setText(parent.getContext().getString(R.string.report_with_color));
		vh.tvTag.setBackgroundColor(parent.getContext().getResources().getColor(R.color.line_green_transparent));
		
		vh.tvTitle.setText(bean.getTitle());
		vh.tvDesc.setText(bean.getSubtitle());
		return convertView;
	}
	
	/**
	 * Created once per inflated row and stored in its tag. ButterKnife sets the four annotated
	 * fields.
	 */
	static class ViewHolder{
		@InjectView(R.id.tv_title) TextView tvTitle;
		@InjectView(R.id.tv_desc) TextView tvDesc;
		@InjectView(R.id.tv_tag) TextView tvTag;
		@InjectView(R.id.iv_img) ImageView ivImg;
		public ViewHolder(View v) {
			 ButterKnife.inject(this, v);
		}
	}
}
