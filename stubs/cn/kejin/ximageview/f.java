// Stand-in for XImageView's action listener (not on Maven Central), under its shrunk-build name:
// a(view, event, longClick) reports a tap or a long press on the image.
package cn.kejin.ximageview;

import android.view.MotionEvent;

public interface f {

    void a(XImageView view, MotionEvent event, boolean longClick);
}
