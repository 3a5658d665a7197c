/*
 * Converts dp to pixels using the system's display density.
 */
package com.lorbetro.androidlib.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtil {
	
	/**dp转px**/
	public static int dpToPx(float dp){
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
	    // Scales by densityDpi / 160 and rounds: 10 dp at 480 dpi gives 30 px.
	    int px = Math.round(dp * ((float)displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
	    return  px;
	}

	public static int dp2px(float dp){
		return dpToPx(dp);
	}

}
