// Stand-in for XImageView (not on Maven Central): shows a bitmap or an image file fitted to the
// view and reports taps and long presses to its action listener.
package cn.kejin.ximageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.File;

public class XImageView extends ImageView {

    private f actionListener;
    private final GestureDetector gestures;

    public XImageView(Context context) {
        this(context, null);
    }

    public XImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (actionListener != null) {
                    actionListener.a(XImageView.this, e, false);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (actionListener != null) {
                    actionListener.a(XImageView.this, e, true);
                }
            }
        });
    }

    public void setActionListener(f listener) {
        actionListener = listener;
    }

    public void setImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setImage(File file) {
        setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }

    /**
     * Only taps and long presses are handled here; the library's XImageView also lets the user
     * zoom and drag the image, which this stub does not.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }
}
