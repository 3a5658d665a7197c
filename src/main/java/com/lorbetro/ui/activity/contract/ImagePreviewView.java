/*
 * View contract for ImagePreviewActivity that supplies the URL of the image to preview.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.ImagePreviewActivity;

/**
 *查看大图
 */

public interface ImagePreviewView extends BaseView<ImagePreviewActivity>  {
    String getImageUrl();
}
