/*
 * Draws a horizontal strip of coloured bands for a pull-to-refresh header and scrolls it sideways
 * while refreshing. An endlessly repeating Animation on the parent view calls setTranslateX on
 * every frame. That call invalidates both the parent and this drawable, which in turn makes draw
 * run. Each draw paints twelve bands and, while the refreshing flag is set, advances
 * mStartPosition by mSpeed, wrapping to zero once it reaches the screen width. start sets the flag
 * and starts the animation; stop clears both and resets the percent and translate values.
 */
package in.srain.cube.views.ptr.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import in.srain.cube.views.ptr.R;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

public class ColorsDrawable extends Drawable implements Animatable {


    private static final float RATIO = 0.65f;
    private static final float RECT_INITIAL_SCALE = 1.05f;
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    private boolean isShouldEnd;
    /**
     * Six colour resources; the drawing loop indexes them with i % 6, so the array must keep at
     * least six entries.
     */
    private int[] colors={R.color.refresh_line_1,R.color.refresh_line_2,R.color.refresh_line_3,R.color.refresh_line_4,R.color.refresh_line_5,R.color.refresh_line_6};   //色块的颜色
    private int mItemsCount=6; //颜色的个数，默认是6

    private int mLineWidth;  //色块的宽
    private int mRectHeight; //色块的高
    private Paint mPaint;
    private int mTop;         //顶部边界
    private volatile float mStartPosition;   //开始位置
    private float mTranslateX=0.0F;
    private float mSpeed;  //每次移动的像素
    private int mScreenWidth;
    private int mTotalDragDistance;

    private boolean isRefreshing=false;   //是否正在刷新

    private float mRectTopOffset;
    private float mRectMoveOffset;
    private float mPercent=0.0F;

    private Animation mAnimation;
    private View mParent;
    private Context mContext;

    private Context getContext(){
        return mContext;
    }

    public ColorsDrawable(Context context, View parent){
        mContext = context;
        mParent = parent;
        initiateDimens();
        setupAnimations();
    }
    private void setupAnimations() {
        mAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                setTranslateX(interpolatedTime);
            }
        };
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setInterpolator(LINEAR_INTERPOLATOR);
    }

    public void offsetTopAndBottom(int offset) {
        mTop = offset;
        invalidateSelf();
    }

    private void initiateDimens() {
        PtrLocalDisplay.init(mContext);
        // The canvas is shifted down by this 140dp distance minus mTop before drawing.
        mTotalDragDistance = PtrLocalDisplay.dp2px(140);

        mScreenWidth=getContext().getResources().getDisplayMetrics().widthPixels;
        // On a 1080px-wide screen each band is 180px wide and 702px tall (1080 × 0.65).
        mLineWidth=mScreenWidth/mItemsCount;
        mRectHeight=(int) (mScreenWidth*RATIO);
        // 矩形初始时距离底部的距离
        mRectTopOffset=-(mRectHeight * 0.28f);
        // One scroll step per frame; with 180px bands and a speed of, say, 20px, a band takes nine
        // frames to cross its own width.
        mRectMoveOffset=PtrLocalDisplay.designedDP2px(15);
        mSpeed=mRectMoveOffset;

        mPaint=new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTop = 0;

    }


    @Override
    public void draw(Canvas canvas) {
        //平移坐标轴到当前下拉的位置
        canvas.translate(0, mTotalDragDistance-mTop);
        drawRect(canvas);
    }



    /**
     * 画色块
     * @param canvas
     */
    private void drawRect(Canvas canvas) {
        //只需要移动矩形初始位置，就能够实现滚动的效果

        float tempPosition=mStartPosition;//记录本次绘制的初始位置

        // Twelve bands span from mStartPosition minus the screen width to mStartPosition plus the
        // screen width. Because the colours repeat every six bands, a shift of exactly one screen
        // width looks the same, which lets the position wrap to zero without a visible jump.
        for(int i=0;i<mItemsCount*2;i++){
            mPaint.setColor(getContext().getResources().getColor(colors[i%6]));
            //根据下标去画画呀
            RectF rf=new RectF(mLineWidth*i+tempPosition-mScreenWidth,0+0,mLineWidth*(i+1)+tempPosition-mScreenWidth,mRectHeight);
            canvas.drawRect(rf, mPaint);
        }
        // The wrap check runs after painting, so one frame may be drawn with the position at or
        // beyond the screen width before it resets.
        if(mStartPosition>=mScreenWidth)
            mStartPosition=0.0F;
        if(isRefreshing)
            mStartPosition+=mSpeed;
    }



    @Override
    public void setAlpha(int alpha) {
        //ignore
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        //ignore
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // Resetting before the restart makes the infinite animation begin again from time zero
        // each time refreshing starts.
        mAnimation.reset();
        isRefreshing = true;
        mParent.startAnimation(mAnimation);
    }

    @Override
    public void stop() {
        mParent.clearAnimation();
        isRefreshing = false;
        // Clears only the percent and translate values; mStartPosition keeps its value, so the
        // bands resume from where they stopped.
        resetOriginals();
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    public void setTranslateX(float posX) {
        mTranslateX = posX;
        mParent.invalidate();
        invalidateSelf();
    }

    public void resetOriginals() {
        setPercent(0);
        setTranslateX(0);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // The caller's left and right are ignored: the bounds always run from minus to plus the
        // screen width so the off-screen bands fit, and the height is the band height.
        super.setBounds(-mScreenWidth, top, mScreenWidth, mRectHeight + top);
    }

    public void setPercent(float percent) {
        mPercent = percent;
        setTranslateX(percent);
    }

    public int getTotalDragDistance() {
        return mTotalDragDistance;
    }
}
