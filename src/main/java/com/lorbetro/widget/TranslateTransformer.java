/*
 * Gives pager pages a parallax effect: while a page is partly on screen, each non-Button child of
 * its rl group moves horizontally by position × 300 × a random factor in [0, 2).
 */
package com.lorbetro.widget;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lorbetro.R;

/**
 * 自定义动画
 */
public class TranslateTransformer implements ViewPager.PageTransformer {
	@Override
	public void transformPage(View view, float position) {
		if (position < 1 && position > -1) {
			ViewGroup relativeLayout = (ViewGroup) view.findViewById(R.id.rl);
			for (int i = 0; i < relativeLayout.getChildCount(); i++) {
				View child = relativeLayout.getChildAt(i);
				if (child instanceof Button) {
					continue;
				}

				float baseMove = (float) (Math.random() * 2);

				// The factor is stored in the tag, so it stays fixed across frames; position 0.5
				// with factor 1.2 moves the child 180 px.
				if (child.getTag() == null) {
					child.setTag(baseMove);
				} else {
					baseMove = (Float) child.getTag();
				}

				child.setTranslationX(position * 300 * baseMove);
			}
		}
	}
}
