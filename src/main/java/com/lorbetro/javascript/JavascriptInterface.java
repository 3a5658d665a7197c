/*
 * Exposes two methods to page scripts through the WebView JavascriptInterface annotation; both use
 * the Context given at construction. openImage finds the tapped image in the page's image list.
 * For one or two images it opens a single viewer; for more it opens a paging viewer. openurl takes
 * the text after the last "=" as a numeric id and starts the detail activity with it as "nid".
 */
package com.lorbetro.javascript;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TLog;
import com.lorbetro.util.UIHelper;

public class JavascriptInterface {

	private Context mContext;

	public JavascriptInterface(Context context){
		this.mContext = context;
	}

	/**
	 * 显示图片的相册
	 */
	@android.webkit.JavascriptInterface
	public void openImage(String [] imageUrls,String img){
		int index = -1;
		if (!StringUtils.isEmpty(img)) {
			// Exact string match; the first equal entry wins, so duplicate URLs resolve to the
			// earliest index.
			for (int i = 0; i < imageUrls.length; i++) {
				if (img.equals(imageUrls[i])) {
					index = i;
					break;
				}
			}
			if (index == -1) {
				TLog.error("cannot find this index image");
				return;
			}
			 if (imageUrls.length<=2) {
				 UIHelper.showImage(mContext, imageUrls, index);
				}else {
					UIHelper.showImagePager(mContext, imageUrls,index);
				}
		} else{
			TLog.error("image is illegal");
		}
	}
	@android.webkit.JavascriptInterface
	public void openurl(String [] imageUrls,String img){
		System.out.println("url"+img);
		String id;
		if (img!=null) {
			// For "detail?id=42" this yields "42"; with no "=", lastIndexOf gives -1 and the whole
			// string is used.
			id=img.substring(img.lastIndexOf("=")+1,img.length());
			System.out.println("sss");
			System.out.println("id"+id);
			Uri uriTemp= Uri.parse("twz_info://process");
			Intent intent=new Intent("com.lorbetro.ui.kewendetailactivity",uriTemp);
			try {
				// A non-numeric id is logged and no activity is started.
				intent.putExtra("nid",Integer.parseInt(id));
			} catch (NumberFormatException e) {
				TLog.error("id is illegal");
				return;
			}
			intent.putExtra("tag", "tag");
			mContext.startActivity(intent);
		}

	}
}
