/*
 * Compound row with an icon, a title, a red badge count and an item count, configured from XML
 * attributes. The constructor inflates the layout, binds the four views, reads the attributes with
 * their defaults and pushes the values into the views. The two count setters can be called later
 * to update what is shown.
 */
package com.lorbetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetro.R;

public class ImageTextViewLayout extends LinearLayout {
    @BindView(R.id.iv_ll_btn_icon)
    ImageView ivLlBtnIcon;
    @BindView(R.id.tv_ll_btn_title)
    TextView tvLlBtnTitle;
    @BindView(R.id.tv_ll_btn_red_bubble_count)
    TextView tvLlBtnRedBubbleCount;
    @BindView(R.id.tv_ll_btn_item_count)
    TextView tvLlBtnItemCount;
    private int iconResId;
    private String titleText;
    private int redBubbleCount;
    private int itemCount;

    public ImageTextViewLayout(Context context) {
        this(context, null);
    }

    public ImageTextViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_image_text_layout, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTextViewLayout);
        // Binding must happen before bindValues, which writes into the bound views.
        ButterKnife.bind(this);
        // The indices are positions in R.styleable.ImageTextViewLayout as read here: 0 is the
        // title, 1 the icon, 2 the badge count and 3 the item count. A missing item count defaults
        // to -1, which hides it.
        iconResId = typedArray.getResourceId(1, R.drawable.img_order_list);
        titleText = typedArray.getString(0);
        redBubbleCount = typedArray.getInt(2, 0);
        itemCount = typedArray.getInt(3, -1);
        typedArray.recycle();
        bindValues();
    }

    private void bindValues() {
        ivLlBtnIcon.setImageResource(iconResId);
        tvLlBtnTitle.setText(titleText);
        setRedBubbleCount(redBubbleCount);
        setItemCount(itemCount);
    }

    public void setRedBubbleCount(int redBubbleCount) {
        // More than 99 shows a fixed overflow mark: 150 shows the mark and 7 shows "7". Zero or
        // less keeps the text but hides the badge while keeping its space.
        String count = redBubbleCount > 99 ? "•••" : String.valueOf(redBubbleCount);
        tvLlBtnRedBubbleCount.setText(count);
        if (redBubbleCount > 0) {
            tvLlBtnRedBubbleCount.setVisibility(VISIBLE);
        } else {
            tvLlBtnRedBubbleCount.setVisibility(INVISIBLE);
        }
    }

    public void setItemCount(int itemCount) {
        tvLlBtnItemCount.setText(String.valueOf(itemCount));
        // -1 is the hide marker; 0 and every other value is shown, and the text is set even while
        // hidden.
        if (itemCount == -1) {
            tvLlBtnItemCount.setVisibility(INVISIBLE);
        } else {
            tvLlBtnItemCount.setVisibility(VISIBLE);
        }
    }
}
