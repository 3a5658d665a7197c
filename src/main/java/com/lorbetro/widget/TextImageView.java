/*
 * A RelativeLayout made of an image and a text, filled from XML attributes at construction and
 * changeable later through setText and setImageResource.
 */
package com.lorbetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.Logger2;

public class TextImageView extends RelativeLayout {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView)
    TextView textView;

    public TextImageView(Context context) {
        this(context,null);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_text_image, this);
        ButterKnife.bind(this);

        // Attributes are read by index into the TextImageView styleable: index 0 as an image
        // resource id and index 1 as text.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextImageView,defStyleAttr,0);
        int imgSrc = typedArray.getResourceId(0, 0);
        // A missing image attribute gives the default 0, which leaves the image view as the layout
        // defined it; the text is set even when the attribute is absent.
        if(imgSrc != 0){
            imageView.setImageResource(imgSrc);
        }
        String text = typedArray.getString(1);
        textView.setText(text);
        Logger2.debug("imgSrc = " + (imgSrc));
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }
}
