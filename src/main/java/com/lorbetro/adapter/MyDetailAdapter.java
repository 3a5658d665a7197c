/*
 * Fills list rows of ProductLevel items with the product image, name, publisher, rating grade and
 * category. Tapping the category opens a category list screen. getRealView overrides
 * ListBaseAdapter: it reuses the ViewHolder tagged on a recycled row or inflates a new one, then
 * binds the item at that position in mDatas. The grade text and colour come from the levels table,
 * which is indexed by rank id minus one. The activity given to the constructor is kept for
 * starting the category screen.
 */
package com.lorbetro.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorbetro.R;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.ProductLevel;
import com.lorbetro.ui.CategaryLevelListActivity;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.StringUtils;

public class MyDetailAdapter extends ListBaseAdapter<ProductLevel>{

	
	/**
	 * Set only by the constructor. It is the Intent context and the caller of startActivity in the
	 * category click listener.
	 */
	private FragmentActivity myActivity;
	@Override
	@SuppressLint("InflateParams")
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		final ViewHolder vh;
		// A recycled view without a tag carries no holder, so it is handled like no view at all
		// and a fresh row is inflated and tagged.
		if (convertView == null || convertView.getTag() == null) {
			convertView= getLayoutInflater(parent.getContext()).inflate(R.layout.list_product_my_level_item, null);
			vh=new ViewHolder(convertView);
			convertView.setTag(vh);
		}else{
			vh = (ViewHolder) convertView.getTag();
		}
		final ProductLevel level = mDatas.get(position);
		if (!StringUtils.isEmpty(level.getPic_uri())) {
			// The ImageView tag holds the URI already shown or loading. Rebinding the same item
			// skips a reload. A different URI cancels the pending task first, so an older request
			// cannot finish into this reused view.
			if(!level.getPic_uri().equals(vh.ivLevelProduct.getTag())){//修复重复加载问题
				ImageLoader.getInstance().cancelDisplayTask(vh.ivLevelProduct);
				vh.ivLevelProduct.setTag(level.getPic_uri());
				ImageLoaderHelper.displayImageCover(vh.ivLevelProduct,level.getPic_uri());
			}
		}else{
			// With no picture URI, the pending load is cancelled and the tag and bitmap are
			// cleared, so a recycled row does not keep the previous item's image.
			ImageLoader.getInstance().cancelDisplayTask(vh.ivLevelProduct);
			vh.ivLevelProduct.setTag(null);
			vh.ivLevelProduct.setImageBitmap(null);
		}
		vh.tvLevelProductName.setText(level.getName());
		vh.tvLevelPublisherName.setText(level.getPublisher_name());
		// The publisher label is the publisher string resource followed by one of two fixed names:
		// the first when publisher id is 1, the second for any other id.
		vh.tvLevelPublisherName.setText(parent.getResources().getString(R.string.publisher)
				+(level.getPublisher_id()==1?"LorbeTro":"ÖKO-TEST"));
		// Rank ids 1 to 6 map to rows 0 to 5 of levels. For example, rank 3 gives index 2, so "B"
		// is shown in #A6CE39. A rank outside 1 to 6 throws ArrayIndexOutOfBoundsException.
		int id = level.getRank_id()-1;
		vh.tvLevelEn.setText(levels[id][0]);
		vh.tvLevelEn.setTextColor(Color.parseColor(levels[id][2]));
		vh.tvLevelZn.setText(levels[id][1]);
		vh.myRealcategory.setText(level.getC_title());
		// A new listener is set on every bind so that it captures this row's level. The tap sends
		// c_title as "brandName" and cid as "brandId".
		vh.myRealcategory.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intentCategary = new Intent(myActivity, CategaryLevelListActivity.class);
				intentCategary.putExtra("brandName", level.getC_title());
				intentCategary.putExtra("brandId", level.getCid());
				myActivity.startActivity(intentCategary);
			}
		});
		return convertView;
	}
	/**
	 * Each row is {grade, label, colour}. Column 0 goes to tvLevelEn, column 1 to tvLevelZn, and
	 * column 2 is parsed by Color.parseColor into tvLevelEn's text colour.
	 */
	private String[][] levels={
			{"A+", "卓越", "#1FA756"},
			{"A", "优", "#5ACF38"},
			{"B", "良", "#A6CE39"},
			{"C", "中", "#EEE809"},
			{"D", "差", "#FFC20E"},
			{"D-", "警示", "#F37021"},	
		};
	/**
	 * Created once per inflated row and stored in its tag. ButterKnife fills the annotated fields
	 * from the row's ids.
	 */
	static class ViewHolder {
		@InjectView(R.id.tv_level_zn) TextView tvLevelZn;
		@InjectView(R.id.my_real_category) TextView myRealcategory;
		@InjectView(R.id.tv_level_en) TextView tvLevelEn;
		@InjectView(R.id.iv_level_product) ImageView ivLevelProduct;
		@InjectView(R.id.tv_level_publisher_name) TextView tvLevelPublisherName;
		@InjectView(R.id.tv_level_product_name) TextView tvLevelProductName;
		public ViewHolder(View view) {
			 ButterKnife.inject(this, view);
		}
	}

	public MyDetailAdapter(FragmentActivity activity) {
		this.myActivity = activity;
	}


}
