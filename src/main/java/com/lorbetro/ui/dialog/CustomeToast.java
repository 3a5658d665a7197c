/*
 * Builds a toast that shows the given text inside the custome_toast layout at the top of the
 * screen.
 */
package com.lorbetro.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorbetro.R;
import com.lorbetro.util.StringUtils;

/**
 * @description: 自定义显示Toast
 * --当前使用方法，在调用Toast.makeText直接换类
 */
public class CustomeToast extends Toast {
    public CustomeToast(Context context) {
        super(context);
    }

    /**
     * Returns null when the text is empty, so callers must check for null before calling show.
     * Otherwise the text goes into tv_toast, and the toast always uses LENGTH_SHORT and top
     * gravity, whatever resId and duration hold.
     */
    public static Toast makeToast(Context context, int resId, CharSequence text, int duration) {
        Toast result = null;
        if (StringUtils.isEmpty(text.toString())) {
            return result;
        }
        result = new Toast(context);
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.custome_toast, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_toast);
        tv.setText(text);
        result.setDuration(Toast.LENGTH_SHORT);
        result.setView(v);
        result.setGravity(Gravity.TOP, 0, 0);// 对其填充的布局进行位置摆放
        return result;
    }
}
