/*
 * Custom header view that paints the same scrolling colour bands as a standalone View, driven by a
 * Timer instead of an Animation. Every 50ms a TimerTask posts message 0 to a main-thread Handler,
 * and the Handler invalidates the view, since the timer thread cannot touch the view directly.
 * Each onDraw paints the bands and advances mStartPosition by mSpeed. end switches to slowing by 1
 * per frame so the strip stops near a band edge. Once the speed reaches zero, the task is
 * cancelled, and start, or re-attaching while still moving, schedules a fresh task.
 */
package in.srain.cube.views.ptr.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.R;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.indicator.PtrTensionIndicator;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.Timer;
import java.util.TimerTask;

public class ColorsHeaderBackup extends View implements PtrUIHandler {

    /**
     * Runs on the thread that created the view: message 0 redraws it, and message 1 re-measures it
     * after add changes the height.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    invalidate();
                    break;
                case 1:
                    requestLayout();
                    break;
                default:
                    break;
            }
        }

        ;
    };
    private Paint mPaint;
    private PtrFrameLayout mPtrFrameLayout;
    private float screenHeight;
    private float positionY;

    private float mViewHeight;
    private int mPadding;
    private MyTimerTask mTask;
    private float mViewWidth;
    private boolean isMeasured;
    private PtrTensionIndicator mPtrTensionIndicator;
    private boolean isShouldEnd;


    public ColorsHeaderBackup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorsHeaderBackup(Context context) {
        super(context);
        init();
    }

    public ColorsHeaderBackup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * 控制动画的代码
     */
    private Timer timer;

    private void init() {

        //一进入初始化绘图画笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //初始化每个色块的宽度
        mLineWidth = PtrLocalDisplay.SCREEN_WIDTH_PIXELS / mItemsCount;
        mViewHeight = PtrLocalDisplay.dp2px(100);
        timer = new Timer();
        resetTask();
    }

    private int[] colors = {R.color.refresh_line_1, R.color.refresh_line_2, R.color.refresh_line_3, R.color.refresh_line_4, R.color.refresh_line_5, R.color.refresh_line_6};   //色块的颜色
    private int mItemsCount = 6; //准备画几个颜色块
    private float mLineWidth; //每个颜色块的宽
    private volatile float mStartPosition = 0.0F; //开始的位置,是正数
    private double mSpeed; //每次滑动的速度

    public void setUp(PtrFrameLayout ptrFrameLayout) {
        mPtrFrameLayout = ptrFrameLayout;
        mPtrTensionIndicator = new PtrTensionIndicator();
        mPtrFrameLayout.setPtrIndicator(mPtrTensionIndicator);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewWidth = getMeasuredWidth();
        // The measured width is kept, but the height is forced to mViewHeight, which starts at
        // 100dp.
        setMeasuredDimension(getMeasuredWidth(), (int) mViewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        float tempPosition = mStartPosition; //记录本次绘制的初始位置
        for (int i = 0; i < mItemsCount * 2; i++) {
            mPaint.setColor(getResources().getColor(colors[i % 6]));
            RectF rf = new RectF(mLineWidth * i + tempPosition - mViewWidth, 0, mLineWidth * (i + 1) + tempPosition - mViewWidth, mViewHeight);
            canvas.drawRect(rf, mPaint);


        }
        if (mStartPosition >= mViewWidth) {
            mStartPosition = 0.0F;
        }
        // The advance happens after drawing and after the wrap check, so the bands painted use the
        // position from the previous frame.
        mStartPosition = (float) (mStartPosition + mSpeed);

        //如果需要结束，那么以每次 -1的速度减速
        if (isShouldEnd) {
            mSpeed -= 1;
        }
        // mSpeed starts at zero, so the view counts as stopped until start is called; the floor at
        // zero also clears the ending flag.
        if (mSpeed <= 0) {
            mSpeed = 0;
            isShouldEnd = false;
        }

        //如果停止了，就应该注销任务
        if (isStopped() && mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }


    /**
     * 开始刷新,调用方法
     */
    public void start() {

        mSpeed = 30;
        //如果是开始刷新，那么取消末尾的任务。
        isShouldEnd = false;

        // A cancelled TimerTask cannot be scheduled again, so each start needs a new task
        // instance.
        resetTask();

        //每50毫秒执行一次进行重绘
        if (timer != null) {
            timer.schedule(mTask, 0, 50);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A Timer cancelled on detach cannot be reused, so a new one is created here. Ticking
        // resumes only if the bands were still moving.
        if (timer == null) {
            timer = new Timer();
            if (!isStopped()) {
                resetTask();
                timer.schedule(mTask, 0, 50);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops any pending redraw request so that no invalidate arrives after detaching.
        mHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }


    /**
     * 是否移动够了
     *
     * @return
     */
    private boolean isStopped() {
        return mSpeed == 0;
    }


    /**
     * 动态更改高度
     */
    public void add() {
        // Grows the view by 20px per call. The re-layout is posted through the Handler instead of
        // being called directly.
        mViewHeight = mViewHeight + 20;
        mHandler.sendEmptyMessage(1);
    }



    /**
     * 重置任务
     */
    private void resetTask() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        mTask = new MyTimerTask(mHandler);  //新建控制末尾运动的速度
    }




    /**
     * 结束动画
     */
    public void end() {
        float mod = (mStartPosition % mLineWidth);
        // ss is the distance to the next band edge plus two more bands. For example, with 180px
        // bands and mStartPosition 100: mod is 100 and ss = 80 + 360 = 440.
        float ss = mLineWidth - mod + mLineWidth * 2;

        isShouldEnd = true;
        // 每次减速1时，初速度v满足 v(v+1)/2 = ss
        mSpeed = (float) ((-1 + Math.sqrt(1 + 8 * ss)) / 2);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
    }


    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Reads the over-drag percent and Y position only to write them to the log; the drawing
        // does not depend on them.
        float percent = mPtrTensionIndicator.getOverDragPercent();
        float posY = mPtrTensionIndicator.getCurrentPosY();
        Log.i("tag", "percent:" + percent + "------posY:" + posY);

    }

    /**
     * 定时任务,定时通知重绘
     */

    class MyTimerTask extends TimerTask {
        Handler handler;

        public MyTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Only posts to the Handler, because TimerTask runs on the Timer's background thread.
            handler.sendEmptyMessage(0);
        }
    }
}
