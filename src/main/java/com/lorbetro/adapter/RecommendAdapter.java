/*
 * A BaseAdapter over Recommend items with two row layouts: one for items whose type is "an", and
 * one for every other type. getItemViewType picks the layout. getView then inflates that layout
 * with its own holder class, or reuses a recycled view's holder. getView only builds or reuses the
 * row and returns it; it writes no item data into the views. The list passed to the constructor is
 * kept as is, so addData and clear change that same list and then notify the view to refresh.
 */
package com.lorbetro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.bean.Recommend;
import com.lorbetro.widget.BadgeView;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends BaseAdapter {
	/**
	 * These values double as the view type ids returned by getItemViewType, and ListView needs
	 * them to lie between 0 and getViewTypeCount() minus 1.
	 */
	public static final int KEWEN = 0;
	public static final int KEPING = 1;
	private List<Recommend> mDatas;
	private LayoutInflater mInflater;
	
	public RecommendAdapter(Context context, List<Recommend> data) {
		mDatas = data;
		mInflater = LayoutInflater.from(context);
	}
	
	/**
	 * When no list was given, this creates an empty one on first call so callers get a non-null
	 * list. getCount and getItem treat a null list as empty.
	 */
	public List<Recommend> getData() {
		if (mDatas == null) {
			mDatas = new ArrayList<>();
		}

		return mDatas;
	}
	
	/**
	 * Must equal the number of distinct values getItemViewType can return, here KEWEN and KEPING.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		Recommend r = mDatas.get(position);
		// Exactly "an" gives KEWEN (0), and any other string gives KEPING (1). A null type throws
		// NullPointerException.
		return r.getType().equals("an")?KEWEN:KEPING;
	}
	
	/**
	 * 动态加载数据
	 * @param datas
	 */
	public void addData(List<Recommend> datas) {
		// Returns without refreshing when the adapter holds no list yet, or when the new batch is
		// null or empty. Otherwise it appends the batch after the existing rows.
		if (mDatas == null || datas == null || datas.isEmpty()) {
			return;
		}

		mDatas.addAll(datas);

		notifyDataSetChanged();
	}
	
	/**
	 * Needs a non-null list; with none, this throws NullPointerException.
	 */
	public void clear() {
		mDatas.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Recommend r = mDatas.get(position);
		int type = getItemViewType(position);
		switch (type) {
		case KEWEN:
			KeWenViewHolder kewenViewHolder;
			// ListView passes back only a view of the type given by getItemViewType for this
			// position, so the tag here holds the holder class of this layout.
			if (convertView == null) {
				kewenViewHolder = new KeWenViewHolder();
				convertView = mInflater.inflate(R.layout.recommend_kewen_item, null);
				kewenViewHolder.bvCommentNum = (BadgeView) convertView.findViewById(R.id.bv_kewen_comment_num);
				kewenViewHolder.ivArrow = (ImageView) convertView.findViewById(R.id.iv_kewen_arrow);
				kewenViewHolder.ivComment = (ImageView) convertView.findViewById(R.id.iv_kewen_comment);
				kewenViewHolder.ivTitleBg = (ImageView) convertView.findViewById(R.id.iv_kewen_title_bg);
				kewenViewHolder.ivTool = (ImageView) convertView.findViewById(R.id.iv_kewen_tool);
				// The divider is kept as a plain View, so it needs no cast.
				kewenViewHolder.lineTitleCategory = convertView.findViewById(R.id.line_kewen_title_category);
				kewenViewHolder.tvDescription = (TextView) convertView.findViewById(R.id.tv_kewen_description);
				kewenViewHolder.tvTitleCategory = (TextView) convertView.findViewById(R.id.tv_kewen_title_category);
				kewenViewHolder.tvFirstTitle = (TextView) convertView.findViewById(R.id.tv_kewen_first_title);
				kewenViewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_kewen_time);
				convertView.setTag(kewenViewHolder);
			}else {
				kewenViewHolder = (KeWenViewHolder) convertView.getTag();
			}
			break;
		case KEPING:
			KePingViewHolder kePingViewHolder;
			// This branch mirrors the one above for the second layout, which adds a chat badge and
			// chat image and has no time field.
			if (convertView == null) {
				kePingViewHolder = new KePingViewHolder();
				convertView = mInflater.inflate(R.layout.recommend_keping_item, null);
				kePingViewHolder.bvCommentNum = (BadgeView) convertView.findViewById(R.id.bv_keping_comment_num);
				kePingViewHolder.bvChatNum = (BadgeView) convertView.findViewById(R.id.bv_keping_chat_num);
				kePingViewHolder.ivArrow = (ImageView) convertView.findViewById(R.id.iv_keping_arrow);
				kePingViewHolder.ivChat = (ImageView) convertView.findViewById(R.id.iv_keping_chat);
				kePingViewHolder.ivComment = (ImageView) convertView.findViewById(R.id.iv_keping_comment);
				kePingViewHolder.ivTitleBg = (ImageView) convertView.findViewById(R.id.iv_keping_title_bg);
				kePingViewHolder.ivTool = (ImageView) convertView.findViewById(R.id.iv_keping_tool);
				kePingViewHolder.lineTitleCategory = convertView.findViewById(R.id.line_keping_title_category);
				kePingViewHolder.tvTitleCategory = (TextView) convertView.findViewById(R.id.tv_keping_title_category);
				kePingViewHolder.tvFirstTitle = (TextView) convertView.findViewById(R.id.tv_keping_first_title);
				kePingViewHolder.tvDescription = (TextView) convertView.findViewById(R.id.tv_keping_description);
				convertView.setTag(kePingViewHolder);
			}else {
				kePingViewHolder = (KePingViewHolder) convertView.getTag();
			}
			break;
		default:
			break;
		}
		return convertView;
	}

	/**
	 * Holder for rows of any type other than "an". Next to KeWenViewHolder, it adds the chat count
	 * and chat image but has no time view.
	 */
	static class KePingViewHolder
	{
		/**热门标签标志图片*/
		ImageView ivTitleBg;
		/**工具图片*/
		ImageView ivTool;
		/**评论数*/
		BadgeView bvCommentNum;
		/**评论图片*/
		ImageView ivComment;
		/**聊一聊条数*/
		BadgeView bvChatNum;
		/**聊一聊图片*/
		ImageView ivChat;
		/**箭头图片*/
		ImageView ivArrow;
		/** 标题顶排分类*/
		TextView tvTitleCategory;
		/** 标题分类之间的分割线*/
		View lineTitleCategory;
		/** 标题首行*/
		TextView tvFirstTitle;
		/**简评*/
		TextView tvDescription;
	}
	
	/**
	 * Holder for rows whose type is "an".
	 */
	static class KeWenViewHolder
	{
		/**热门标签标志图片*/
		ImageView ivTitleBg;
		/**工具图片*/
		ImageView ivTool;
		/**评论数*/
		BadgeView bvCommentNum;
		/**评论图片*/
		ImageView ivComment;
		/**箭头图片*/
		ImageView ivArrow;
		/** 标题顶排分类*/
		TextView tvTitleCategory;
		/** 标题分类之间的分割线*/
		View lineTitleCategory;
		/** 标题首行*/
		TextView tvFirstTitle;
		/**摘要*/
		TextView tvDescription;
		/**时间*/
		TextView tvTime;
	}

	/**
	 * A null list counts as zero rows.
	 */
	@Override
	public int getCount() {
		return mDatas == null? 0 : mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas == null ? null : mDatas.get(position);
	}

	/**
	 * The id is the position, so it changes whenever earlier rows change, for example after clear
	 * and a reload.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
}
