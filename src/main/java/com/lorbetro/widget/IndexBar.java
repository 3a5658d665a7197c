/*
 * Draws a vertical strip of the labels A to Z plus "#", split into equal rows, and turns touches
 * on it into index selections. A touch's y position picks a row, and the pressed listener is
 * called only when that row's label is in the list given to setAllIndex. The default listener set
 * in init shows the letter in the brand wall layout and scrolls the layout manager to the label's
 * first position. onSizeChanged must run before drawing or touch handling can use itemHeight, and
 * setSlectIndex picks the row that onDraw marks with a background bitmap.
 */
package com.lorbetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 索引列表
 */
public class IndexBar extends View {

    /**
     * Shared by every instance and publicly writable; onDraw rewraps it on each pass, so a changed
     * array shows on the next redraw.
     */
    static public String[] indexLabels = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z", "#"};

    private Paint paint;
    /**
     * Fixed-size list over indexLabels; its positions are the bar's rows for drawing, touch
     * mapping and row height.
     */
    private List<String> indexList = Arrays.asList(indexLabels);
    /**
     * Uppercased labels from the data; a row is reported on touch only if its label is in here,
     * and a label's first position here is the scroll target.
     */
    List<String> allIndexes = new ArrayList<>();
    /**
     * Position in allIndexes of the item to highlight; -1 turns the lookup off, otherwise it must
     * be a valid position whenever allIndexes is non-empty.
     */
    private int selectedIndex = 0;

    private int textColor, pressedBackgroundColor;

    /**
     * Row drawn with the highlight; it keeps its last value while selectedIndex is -1 or
     * allIndexes is empty, so row 0 is highlighted by default.
     */
    private int highlightIndex = 0;

    /**
     * Set in onSizeChanged; itemHeight is the row height shared by onDraw and onTouchEvent.
     */
    private int height, width, itemHeight;

    //监听回调
    private OnIndexPressedListener pressedListener;

    LinearLayoutManager layoutManager;
    RelativeLayout brandWallLayout;


    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);

    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // Defaults are 16sp converted to pixels, opaque black for the pressed background and the
        // lightBlue color; the styled attributes below may override only the first two.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                16, getResources().getDisplayMetrics());
        pressedBackgroundColor = 0xFF000000;
        textColor = getContext().getResources().getColor(R.color.lightBlue);
        // load attributes
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.com_lorbetro_ui_widget_IndexBar, defStyleAttr, 0);

        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.com_lorbetro_ui_widget_IndexBar_indexBarTextSize:
                    textSize = typedArray.getDimensionPixelSize(attr, textSize);
                    break;
                case R.styleable.com_lorbetro_ui_widget_IndexBar_indexBarPressBackground:
                    pressedBackgroundColor = typedArray.getColor(attr, pressedBackgroundColor);
                    break;
            }
        }
        // The typed array goes back to its pool here and must not be read afterwards.
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);

        // Default listener; calling setmOnIndexPressedListener later replaces it, and with it the
        // brand-wall and scroll behavior below.
        setmOnIndexPressedListener(new OnIndexPressedListener() {
            @Override
            public void onIndexPressed(int index, String text) {
                if (null != brandWallLayout) {
                    // Shows only the brand-wall child at the pressed row's position, which must be
                    // a TextView, and hides the rest, so the wall's children must line up with the
                    // bar rows.
                    for (int j = 0; j < brandWallLayout.getChildCount(); j++) {
                        if (j == index) {
                            TextView brandWallLetter = (TextView) brandWallLayout.getChildAt(index);
                            brandWallLetter.setText(text);
                            brandWallLetter.setVisibility(View.VISIBLE);
                        } else {
                            View child = brandWallLayout.getChildAt(j);
                            child.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                // onTouchEvent reports a row only if its label, or "井" for "#", is in allIndexes,
                // so indexOf finds a position and that item is scrolled to the top.
                if (null != layoutManager) {
                    if (text.equals("#")) {
                        layoutManager.scrollToPositionWithOffset(allIndexes.indexOf("井"), 0);
                    } else {
                        layoutManager.scrollToPositionWithOffset(allIndexes.indexOf(text), 0);
                    }
                }
            }

            @Override
            public void onIndexReleased() {
                // Releasing the finger hides every brand-wall child.
                if (null != brandWallLayout) {
                    for (int j = 0; j < brandWallLayout.getChildCount(); j++) {
                        View child = brandWallLayout.getChildAt(j);
                        child.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int paddingTop = getPaddingTop();
        Rect targetRect = new Rect();
        indexList = Arrays.asList(indexLabels);

        for (int i = 0; i < indexList.size(); i++) {
            String text = indexList.get(i);
            paint.getTextBounds(text, 0, text.length(), targetRect);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Gives the baseline that centers text in a row; fontMetrics.top is negative. For
            // example, itemHeight 30, top -15 and bottom 4 give (30 - 4 + 15) / 2 = 20.
            int txtHalfHeight = (int) ((itemHeight - fontMetrics.bottom - fontMetrics.top) / 2.0f);

            // Maps the selected data label to a bar row: with allIndexes [A, C, 井] and
            // selectedIndex 2, the label "井" maps to the row of "#", 26.
            if (selectedIndex != -1 && allIndexes.size() > 0 ) {
                String label = allIndexes.get(selectedIndex);
                if (allIndexes.contains(label)) {
                    if (label.equals("井")) {
                        highlightIndex = indexList.indexOf("#");
                    } else {
                        highlightIndex = indexList.indexOf(label);
                    }
                }
            }

            // Inset applied to row 0 so its text and bitmap stay clear of the top edge.
            int marginFixed = DensityUtil.dp2px(1);
            if (i == highlightIndex) {
                paint.getFontMetrics(fontMetrics);

                //圆圈半径
                int radius = DensityUtil.dp2px(3);
                int padding = DensityUtil.dp2px(2);
                int feedback = DensityUtil.dp2px(2.2f);

                //圆圈左边的点
                float left = width / 2 - targetRect.width() / 2 - radius;
                // The bitmap box starts a radius left of the text and extends a radius plus
                // padding right of it; it starts feedback pixels above the text's top.
                float top = itemHeight * i + paddingTop + (itemHeight / 2 - targetRect.height() / 2) - feedback;
                float right = radius + ((width / 2 + (targetRect.width() / 2))) + padding;
                // Bottom is top plus the box width, which makes the box square.
                float bottom = (right - left) + top;

                // Decoded anew on every highlighted draw and drawn scaled into the box, with the
                // label in white over it.
                Bitmap src = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.brand_number_bag);
                paint.setColor(Color.WHITE);
                if (i == 0) {
                    canvas.drawBitmap(src, null, new Rect((int) left + marginFixed, (int) top, (int) right - marginFixed, (int) bottom - marginFixed), paint);
                    canvas.drawText(text, width / 2 - targetRect.width() / 2 + marginFixed,
                            itemHeight * i + paddingTop + txtHalfHeight, paint);
                } else {
                    canvas.drawBitmap(src, null, new Rect((int) left, (int) top, (int) right, (int) bottom), paint);
                    canvas.drawText(text, width / 2 - targetRect.width() / 2,
                            itemHeight * i + paddingTop + txtHalfHeight,
                            paint);
                }
            } else {
                // Color is set on every row, so the white of a highlighted row never carries into
                // the next one.
                paint.setColor(textColor);
                if (i == 0) {

                    canvas.drawText(text, width / 2 - targetRect.width() / 2 + marginFixed,
                            itemHeight * i + paddingTop + txtHalfHeight,
                            paint);
                } else {
                    canvas.drawText(text, width / 2 - targetRect.width() / 2,
                            itemHeight * i + paddingTop + txtHalfHeight,
                            paint);
                }
            }


        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // ACTION_DOWN has no break, so it also runs the ACTION_MOVE selection and a tap selects a
        // row at once.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                setBackgroundColor(pressedBackgroundColor);
                // Only stores the color; onDraw applies it to the paint on the next draw.
                setNormalTextColor(getContext().getResources().getColor(R.color.lightBlue));

            case MotionEvent.ACTION_MOVE:
                // The row is the offset from the top padding divided by the row height, clamped to
                // the list. For example, y = 95 with no padding and itemHeight 30 gives row 3,
                // "D".
                int selectItem = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                if (selectItem < 0)
                    selectItem = 0;
                else if (selectItem >= indexList.size())
                    selectItem = indexList.size() - 1;
                // The last row, "#", has no entry of its own in the data, so it is reported when
                // "井" is present.
                if (pressedListener != null && selectItem == indexList.size() - 1 //# 井转换
                        && allIndexes.contains("井")) {
                    pressedListener.onIndexPressed(selectItem, indexList.get(selectItem));
                } else if (pressedListener != null && allIndexes.contains(indexList.get(selectItem))) {
                    pressedListener.onIndexPressed(selectItem, indexList.get(selectItem));
                }
                break;

            // Any other action, such as up or cancel, clears the pressed background and notifies
            // the release.
            default:
                setBackgroundResource(android.R.color.transparent);
                if (null != pressedListener) {
                    pressedListener.onIndexReleased();
                }
                break;
        }

        // Claiming every event keeps the down, move and up events of a gesture coming to this
        // view.
        return true;
    }

    private void setNormalTextColor(int color) {
        textColor = color;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        try {
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            // Integer division gives each row an equal height and leaves the remainder at the
            // bottom: 800 px with no padding over 27 rows gives 29 per row. If the list is empty,
            // the exception is caught and itemHeight keeps its old value.
            itemHeight = (height - paddingTop - paddingBottom) / indexList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setmOnIndexPressedListener(
            OnIndexPressedListener indexPressedListener) {
        this.pressedListener = indexPressedListener;
    }

    /**
     * Returns this so calls can be chained.
     */
    public IndexBar setLayoutManager(LinearLayoutManager manager) {
        this.layoutManager = manager;
        return this;
    }

    public void setAllIndex(List<String> data) {
        if (data != null) {

            for (int i = 0; i < data.size(); i++) {
                // Uppercases the caller's list in place and keeps that same list, so later changes
                // to it show up here.
                data.set(i, data.get(i).toUpperCase());
            }

            allIndexes = data;
        }
    }

    public void setBrandWallRl(RelativeLayout rl) {
        this.brandWallLayout = rl;
    }

    /**
     * Does not redraw; the new highlight appears on the next onDraw.
     */
    public void setSlectIndex(int index) {
        this.selectedIndex = index;
    }

}
