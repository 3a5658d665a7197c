/*
 * Feeds a chat list view with three row kinds (system tips, the user's own messages and other
 * people's messages), choosing one per item from its layout type. getView inflates the matching
 * layout for a new row, finds its child views once and keeps them in a holder stored as the row's
 * tag. On recycled rows it reads that holder back and only rebinds the data. Message rows show the
 * sender icon, name and text, plus a time header that appears on the first row or after a long gap
 * since the previous item. The list is held by reference through the constructor, getList and
 * setList, and setList does not notify the list view.
 */
package com.lorbetro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorbetro.R;
import com.lorbetro.bean.ChatAcceptBean;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.StringUtils;
import com.lorbetro.widget.CircleImageView;

import java.util.List;

public class ChatAdapter extends BaseAdapter {
    /**
     * These are the row kinds. getItemViewType returns a bean's layout type unchanged, so every
     * bean must carry one of these three values, which also fall in the range 0 to
     * getViewTypeCount()-1 that the list view requires.
     */
    public static final int VALUE_SYS_TIP = 0;
    public static final int VALUE_MINE_SELF = 1;
    public static final int VALUE_OTHER = 2;
    /**
     * This is the largest gap between consecutive revisions that still hides the time header: 3 ×
     * 60 × 1000 = 180000, in the same units as getRevision. A gap of exactly 180000 still hides
     * the header, because the test is strictly greater than.
     */
    public static final long TIME_DIFFERENT = 3 * 60 * 1000;//3分钟

    /**
     * The backing list is held by reference, not copied. It may be null, in which case getCount
     * reports 0.
     */
    private List<ChatAcceptBean> list;
    private LayoutInflater mInflater;

    public ChatAdapter(Context context, List<ChatAcceptBean> list) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    public List<ChatAcceptBean> getList() {
        return list;
    }

    /**
     * This only swaps the reference; nothing here tells the list view to redraw.
     */
    public void setList(List<ChatAcceptBean> list) {
        this.list = list;
    }

    @Override
    public int getViewTypeCount() {
        // This must match the three constants above, so the list view keeps a separate recycle
        // pool per row kind and only hands back views of the same kind.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike getCount, this does not guard against a null list; the list view only asks for
        // positions that getCount has reported.
        ChatAcceptBean bean = list.get(position);
        return bean.getLayoutType();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layoutType = 0;

        ChatAcceptBean bean = list.get(position);

        layoutType = getItemViewType(position);
        ViewHolderMine holderMine = null;
        ViewHolderSys holderSys = null;
        ViewHolderOther holderOther = null;
        // A null convertView means a fresh row. The layout for this kind is inflated without a
        // parent, its children are looked up once, and they are kept in a holder set as the view's
        // tag so later reuse skips findViewById.
        if (convertView == null) {
            switch (layoutType) {
                case VALUE_MINE_SELF:
                    holderMine = new ViewHolderMine();
                    convertView = mInflater.inflate(
                            R.layout.list_chat_item_self, null);
                    holderMine.ivIcon = (CircleImageView) convertView
                            .findViewById(R.id.iv_mine_icon);
                    holderMine.tvContent = (TextView) convertView
                            .findViewById(R.id.tv_mine_content);
                    holderMine.tvName = (TextView) convertView
                            .findViewById(R.id.tv_mine_name);
                    holderMine.rlTime = (RelativeLayout) convertView.findViewById(R.id.rl_time);
                    holderMine.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                    // An empty icon shows the default logged-out drawable. Otherwise the icon
                    // view's tag holds the last URL requested for it, and a new load starts only
                    // when the URL differs.
                    String icon = bean.getIcon();
                    if (StringUtils.isEmpty(icon)) {
                        holderMine.ivIcon
                                .setImageResource(R.drawable.user_icon_unlogin);
                    } else {
                        if (!bean.getIcon().equals(holderMine.ivIcon.getTag())) {

                            // Any earlier request still pending for this view is cancelled first,
                            // so it cannot finish later and overwrite the new image.
                            ImageLoader.getInstance().cancelDisplayTask(holderMine.ivIcon);
                            holderMine.ivIcon.setTag(bean.getIcon());
                            ImageLoaderHelper.displayImageCover(holderMine.ivIcon, bean.getIcon());
                        }


                    }

                    holderMine.tvName.setText(bean.getName());
                    holderMine.tvContent.setText(bean.getContent());

                    // The time header always shows on the first row. On later rows it shows only
                    // when this item's revision is more than TIME_DIFFERENT past the previous
                    // item's. For example, previous 1000000 and current 1200000 give a gap of
                    // 200000 > 180000, so the header shows this item's time; a current of 1100000
                    // gives 100000 and hides it.
                    if (position == 0) {
                        holderMine.rlTime.setVisibility(View.VISIBLE);
                        holderMine.tvTime.setText(StringUtils.getDayTime(bean.getRevision()));
                    } else {
                        // position is at least 1 here, so position - 1 is a valid index.
                        ChatAcceptBean lastbean = list.get(position - 1);
                        if (bean.getRevision() - lastbean.getRevision() > TIME_DIFFERENT) {
                            holderMine.rlTime.setVisibility(View.VISIBLE);
                            holderMine.tvTime.setText(StringUtils.getDayTime(bean.getRevision()));
                        } else {
                            holderMine.rlTime.setVisibility(View.GONE);
                        }
                    }
                    // The recycle branch casts this tag back to the holder, so it has to be set
                    // before the view is returned.
                    convertView.setTag(holderMine);
                    break;
                case VALUE_OTHER:
                    holderOther = new ViewHolderOther();
                    convertView = mInflater.inflate(
                            R.layout.list_chat_item_other, null);
                    holderOther.ivIcon = (CircleImageView) convertView
                            .findViewById(R.id.iv_other_icon);
                    holderOther.tvContent = (TextView) convertView
                            .findViewById(R.id.tv_other_content);
                    holderOther.tvName = (TextView) convertView
                            .findViewById(R.id.tv_other_name);
                    holderOther.rlTime = (RelativeLayout) convertView.findViewById(R.id.rl_time);
                    holderOther.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                    // The icon handling is the same as for the own-message row, using the views of
                    // the other-sender layout.
                    String avatar = bean.getIcon();
                    if (StringUtils.isEmpty(avatar)) {
                        holderOther.ivIcon
                                .setImageResource(R.drawable.user_icon_unlogin);
                    } else {
                        if (!bean.getIcon().equals(holderOther.ivIcon.getTag())) {
                            ImageLoader.getInstance().cancelDisplayTask(holderOther.ivIcon);
                            holderOther.ivIcon.setTag(bean.getIcon());
                            ImageLoaderHelper.displayImageCover(holderOther.ivIcon, bean.getIcon());
                        }
                    }
                    holderOther.tvName.setText(bean.getName());
                    holderOther.tvContent.setText(bean.getContent());

                    // The time header follows the same rule as the own-message row.
                    if (position == 0) {
                        holderOther.rlTime.setVisibility(View.VISIBLE);
                        holderOther.tvTime.setText(StringUtils.getDayTime(bean.getRevision()));
                    } else {
                        ChatAcceptBean lastbean = list.get(position - 1);
                        if (bean.getRevision() - lastbean.getRevision() > TIME_DIFFERENT) {
                            holderOther.rlTime.setVisibility(View.VISIBLE);
                            holderOther.tvTime.setText(StringUtils.getDayTime(bean.getRevision()));
                        } else {
                            holderOther.rlTime.setVisibility(View.GONE);
                        }
                    }
                    convertView.setTag(holderOther);
                    break;

                // A system tip shows only the bean's msg text, with no icon, name or time header.
                case VALUE_SYS_TIP:
                    holderSys = new ViewHolderSys();
                    convertView = mInflater
                            .inflate(R.layout.list_chat_item_sys, null);
                    holderSys.tvSys = (TextView) convertView
                            .findViewById(R.id.tv_sys);
                    holderSys.tvSys.setText(bean.getMsg());

                    convertView.setTag(holderSys);
                    break;

            }
        } else {
            // On a recycled row, the list view passes back a view of the same type, so the tag
            // casts to this kind's holder. Every field is rebound because the view still shows its
            // previous item.
            switch (layoutType) {
                case VALUE_MINE_SELF:
                    holderMine = (ViewHolderMine) convertView.getTag();

                    String icon = bean.getIcon();
                    if (StringUtils.isEmpty(icon)) {
                        holderMine.ivIcon
                                .setImageResource(R.drawable.user_icon_unlogin);
                    } else {
                        // Recycled rows load the icon through displayImageUserIcon on every bind,
                        // without the tag comparison that the fresh-row path uses.
                        ImageLoaderHelper.displayImageUserIcon(holderMine.ivIcon, icon);
                    }

                    holderMine.tvName.setText(bean.getName());
                    holderMine.tvContent.setText(bean.getContent());

                    if (position == 0) {
                        holderMine.rlTime.setVisibility(View.VISIBLE);
                        holderMine.tvTime.setText(StringUtils.getDayTime(bean.getRevision()));
                    } else {
                        ChatAcceptBean lastbean = list.get(position - 1);
                        if (bean.getRevision() - lastbean.getRevision() > TIME_DIFFERENT) {
                            holderMine.rlTime.setVisibility(View.VISIBLE);
                            holderMine.tvTime.setText(StringUtils.getDayTime(bean.getRevision()));
                        } else {
                            // The header must be hidden explicitly here, because the recycled view
                            // may still show one from its previous item.
                            holderMine.rlTime.setVisibility(View.GONE);
                        }
                    }

                    break;
                case VALUE_OTHER:
                    holderOther = (ViewHolderOther) convertView.getTag();
                    String avatar = bean.getIcon();
                    if (StringUtils.isEmpty(avatar)) {
                        holderOther.ivIcon.setImageResource(R.drawable.user_icon_unlogin);
                    } else {
                        ImageLoaderHelper.displayImageUserIcon(holderOther.ivIcon, avatar);
                    }
                    holderOther.tvName.setText(bean.getName());
                    holderOther.tvContent.setText(bean.getContent());

                    if (position == 0) {
                        holderOther.rlTime.setVisibility(View.VISIBLE);
                        holderOther.tvTime.setText(StringUtils.getDayTime(bean.getRevision()));
                    } else {
                        ChatAcceptBean lastbean = list.get(position - 1);
                        if (bean.getRevision() - lastbean.getRevision() > TIME_DIFFERENT) {
                            holderOther.rlTime.setVisibility(View.VISIBLE);
                            holderOther.tvTime.setText(StringUtils.getDayTime(bean.getRevision()));
                        } else {
                            holderOther.rlTime.setVisibility(View.GONE);
                        }
                    }

                    break;
                case VALUE_SYS_TIP:
                    holderSys = (ViewHolderSys) convertView.getTag();
                    holderSys.tvSys.setText(bean.getMsg());
                    break;
            }
        }
        return convertView;
    }

    /**
     * These are the cached child views of the own-message layout; rlTime is the header container
     * and tvTime is its text.
     */
    class ViewHolderMine {
        CircleImageView ivIcon;
        TextView tvName;
        TextView tvContent;
        RelativeLayout rlTime;
        TextView tvTime;
    }

    class ViewHolderOther {
        CircleImageView ivIcon;
        TextView tvName;
        TextView tvContent;
        RelativeLayout rlTime;
        TextView tvTime;
    }

    class ViewHolderSys {
        TextView tvSys;
    }
}
