/*
 * Shows comments in two forms. A top-level comment (pid 0) shows avatar, name, time and text; a
 * reply is rendered as one HTML line naming the replier and the user replied to. One popup with
 * report and reply buttons is built in init and reused. showPop places it at the given coordinates
 * and binds its buttons to a row position, which is then passed to the listener set through
 * setOnCommentClick. Rows are read from the base adapter's mDatas and reuse a holder stored as the
 * view's tag.
 */
package com.lorbetro.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.CommentBean;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.StringUtils;
import com.lorbetro.widget.CircleImageView;

public class CommentAdapter extends ListBaseAdapter<CommentBean> {

    private LayoutInflater inflater;
    private View view;
    /**
     * There is a single shared popup; each showPop rebinds its buttons, so only the most recent
     * position is ever reported.
     */
    private PopupWindow pop;
    private ImageView ivReport;
    private ImageView ivReply;
    private OnCommentClick listener;

    static class ViewHolder {
        CircleImageView ivIcon;
        TextView tvName;
        TextView tvContent;
        TextView tvTime;
        LinearLayout ll_parent;
        LinearLayout ll_child;
        TextView tvChild;

    }

    /**
     * These are the callbacks for the popup buttons; position is the row given to showPop.
     */
    public interface OnCommentClick {
        public void onReport(int position);

        public void onReply(int position);
    }

    @Override
    protected void init() {
        initPopWindow();

    }

    @SuppressLint("InflateParams")
    private void initPopWindow() {
        // The popup view is inflated from the application instance rather than a passed-in
        // context.
        inflater = LayoutInflater.from(AppContext.getInstance());
        view = inflater.inflate(R.layout.list_comment_pop, null);
        pop = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Color 0 is fully transparent, so only the popup's own layout is visible.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        ivReport = (ImageView) view.findViewById(R.id.iv_report);
        ivReply = (ImageView) view.findViewById(R.id.iv_reply);
    }

    public void showPop(View parent, int x, int y, final int position) {
        // The popup is shown first; focusable and outside-touchable are then set and applied to
        // the already-showing window by update().
        pop.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.update();

        // The listeners are replaced on every call so each captures the current position. With no
        // listener set, a click does nothing and the popup stays open.
        ivReply.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReply(position);
                    pop.dismiss();
                }
            }
        });

        ivReport.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReport(position);
                    pop.dismiss();
                }
            }
        });

    }

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A view without a holder tag is treated like no view, and a new row is inflated.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.list_comment_item, null);
            vh = new ViewHolder();
            convertView.setTag(vh);
            vh.ivIcon = (CircleImageView) convertView
                    .findViewById(R.id.iv_icon);
            vh.ll_child = (LinearLayout) convertView
                    .findViewById(R.id.ll_child);
            vh.ll_parent = (LinearLayout) convertView
                    .findViewById(R.id.ll_parent);
            vh.tvChild = (TextView) convertView.findViewById(R.id.tv_child);
            vh.tvContent = (TextView) convertView
                    .findViewById(R.id.tv_content);
            vh.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            vh.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        CommentBean bean = mDatas.get(position);
        // pid 0 marks a top-level comment; any other value is a reply, which switches the row to
        // the child line.
        if (bean.getPid() == 0) {
            vh.ll_child.setVisibility(View.GONE);
            vh.ll_parent.setVisibility(View.VISIBLE);
            vh.tvName.setText(bean.getName());
            // changed_time is treated as seconds: multiplying by 1000L gives milliseconds in long
            // arithmetic. For example, 1500000000 becomes 1500000000000.
            vh.tvTime.setText(StringUtils.getTraditionalTime(bean
                    .getChanged_time() * 1000L));
            vh.tvContent.setText(bean.getContent());
            if (!StringUtils.isEmpty(bean.getIcon())) {
                // The icon tag holds the last URL requested, so an unchanged URL skips reloading.
                // A changed URL cancels the view's pending load before starting the new one.
                if (!bean.getIcon().equals(vh.ivIcon.getTag())) {
                    ImageLoader.getInstance().cancelDisplayTask(vh.ivIcon);
                    vh.ivIcon.setTag(bean.getIcon());
                    ImageLoaderHelper.displayImageUserIcon(vh.ivIcon, bean.getIcon());
                }

            } else {
                // Clearing the tag makes the next non-empty icon for this recycled view load
                // again, even if it is the same URL it showed before the placeholder.
                vh.ivIcon.setTag(null);
                vh.ivIcon.setImageResource(R.drawable.user_icon_unlogin);
            }

        } else {
            vh.ll_child.setVisibility(View.VISIBLE);
            vh.ll_parent.setVisibility(View.GONE);
            // user text is escaped so it cannot add markup
            String name = TextUtils.htmlEncode(String.valueOf(bean.getName()));
            String pname = TextUtils.htmlEncode(String.valueOf(bean.getPname()));
            String text_before = "<font color='#53C273'>";
            String text_after = "</font>";
            // The line reads: green name, the reply string, green pname, a colon, then the
            // content.
            String text = text_before + name + text_after
                    + parent.getContext().getString(R.string.reply)
                    + text_before + pname + text_after + ":"
                    + TextUtils.htmlEncode(String.valueOf(bean.getContent()));
            text = "<html><body>" + text + "</body></html>";
            vh.tvChild.setText(Html.fromHtml(text));
        }

        return convertView;
    }

    public void setOnCommentClick(OnCommentClick listener) {
        this.listener = listener;
    }
}
