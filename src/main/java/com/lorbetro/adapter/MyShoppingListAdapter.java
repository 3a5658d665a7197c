/*
 * Shows each ShoppingListBean as a row with its list name and product count. getRealView reuses
 * the holder tagged on a recycled view. Otherwise it inflates myshoplist_item, looks up the two
 * text views and tags the holder. It then writes the name and the count, turned into a string, for
 * the item at that position in mDatas.
 */
package com.lorbetro.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.ShoppingListBean;

/**
 * 我的购物清单列表 适配器
 * 
 */
public class MyShoppingListAdapter extends ListBaseAdapter<ShoppingListBean>{

	@Override
	@SuppressLint("InflateParams")
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder=null;
		if (convertView != null && convertView.getTag() != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		}else {
			// Only the two text views are looked up, so img_popup stays null.
			viewHolder = new ViewHolder();
			convertView = View.inflate(parent.getContext(), R.layout.myshoplist_item, null);
			viewHolder.tvItemName = (TextView) convertView.findViewById(R.id.tv_item_name);
			viewHolder.tvGoodsCount = (TextView) convertView.findViewById(R.id.tv_goods_num);
			convertView.setTag(viewHolder);
		}
		
		ShoppingListBean bean = mDatas.get(position);
		//清单名称
		viewHolder.tvItemName.setText(bean.getName());
		//商品数量
		viewHolder.tvGoodsCount.setText(bean.getProduct_count()+"");
		// Prints the count to standard output each time a row is bound.
		System.out.println("bean.get"+bean.getProduct_count());
		return convertView;
	}

	/**
	 * Kept in the row's tag so findViewById runs once per inflated view.
	 */
	static class ViewHolder
	{
		/**提示的图片，暂不显示*/
		public ImageView img_popup;
		/**清单名称*/
		public TextView tvItemName;
		/**商品数量*/
		public TextView tvGoodsCount;
	}
	
}
