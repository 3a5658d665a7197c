/*
 * Renders each BrandCategoryItems row as up to three square images spread across the screen width,
 * with two thin separator views between them. getRealView reuses a ViewHolder stored as the row
 * view's tag and sizes the slots from values computed once in the constructor. It loads each image
 * through the shared ImageLoader, keeping the URI as the view's tag, and hides trailing slots for
 * short rows. A click on any image passes its BrandCategoryItem to the listener set through
 * setOnImageListener.
 */
package com.lorbetro.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorbetro.R;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.BrandCategoryItem;
import com.lorbetro.bean.BrandCategoryItems;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;

import java.util.List;

public class BrandCategoryItemsAdapter extends ListBaseAdapter<BrandCategoryItems> {

    private float itemSize;
    private float lineWidth;

    public BrandCategoryItemsAdapter() {
        // The 4 dp covers the two 2 dp separators. At 3x density on a 1080 px screen this gives
        // (1080 - 12) / 3 = 356 px per image and 6 px per line, which fills the row exactly.
        itemSize = (TDevice.getScreenWidth() - TDevice.dpToPixel(4)) / 3.0f;
        lineWidth = TDevice.dpToPixel(2);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A recycled view that has no ViewHolder tag is inflated again rather than cast.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_branding_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        BrandCategoryItems items = mDatas.get(position);
        List<BrandCategoryItem> list = items.getList();
        if (list == null) {
            return null;
        }

        // The same LayoutParams object from ivOne is set on every image, and the one from lOne on
        // both lines, so all three images and both lines share one size.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) vh.ivOne.getLayoutParams();
        param.width = (int) itemSize;
        param.height = (int) itemSize;

        LinearLayout.LayoutParams param_line = (LinearLayout.LayoutParams) vh.lOne.getLayoutParams();
        param_line.width = (int) lineWidth;
        param_line.height = (int) itemSize;

        vh.lOne.setLayoutParams(param_line);
        vh.lTwo.setLayoutParams(param_line);

        vh.ivOne.setLayoutParams(param);
        vh.ivTwo.setLayoutParams(param);
        vh.ivThree.setLayoutParams(param);

        for (int i = 0; i < list.size(); i++) {
            final BrandCategoryItem item = list.get(i);
            switch (i) {
                case 0:
                    if (!StringUtils.isEmpty(item.getPic_uri())) {
                        // The tag holds the URI last requested for this view. An equal tag skips
                        // the reload when a recycled row shows the same image, while a new URI
                        // first cancels any pending load so a late result for the old row cannot
                        // land here.
                        if (!item.getPic_uri().equals(vh.ivOne.getTag())) {
                            ImageLoader.getInstance().cancelDisplayTask(vh.ivOne);
                            vh.ivOne.setTag(item.getPic_uri());
                            ImageLoaderHelper.displayImageCover(vh.ivOne, item.getPic_uri());
                        }
                    } else {
                        // With no URI the slot cancels its load and clears both tag and bitmap, so
                        // a recycled slot does not keep the previous row's image.
                        ImageLoader.getInstance().cancelDisplayTask(vh.ivOne);
                        vh.ivOne.setTag(null);
                        vh.ivOne.setImageBitmap(null);
                    }
                    // Visibility is restored every time because the trailing-slot loop below may
                    // have hidden this slot for an earlier, shorter row.
                    vh.ivOne.setVisibility(View.VISIBLE);
                    // The listener is read at click time, so one set later still applies; with
                    // none set the click does nothing.
                    vh.ivOne.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (null != listener) {
                                listener.onClick(item);
                            }
                        }
                    });
                    break;
                case 1:
                    if (!StringUtils.isEmpty(item.getPic_uri())) {
                        if (!item.getPic_uri().equals(vh.ivTwo.getTag())) {
                            ImageLoader.getInstance().cancelDisplayTask(vh.ivTwo);
                            vh.ivTwo.setTag(item.getPic_uri());
                            ImageLoaderHelper.displayImageCover(vh.ivTwo, item.getPic_uri());
                        }
                    } else {
                        ImageLoader.getInstance().cancelDisplayTask(vh.ivTwo);
                        vh.ivTwo.setTag(null);
                        vh.ivTwo.setImageBitmap(null);
                    }
                    vh.ivTwo.setVisibility(View.VISIBLE);
                    vh.ivTwo.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (null != listener) {
                                listener.onClick(item);
                            }
                        }
                    });
                    break;
                case 2:
                    if (!StringUtils.isEmpty(item.getPic_uri())) {
                        if (!item.getPic_uri().equals(vh.ivThree.getTag())) {
                            ImageLoader.getInstance().cancelDisplayTask(vh.ivThree);
                            vh.ivThree.setTag(item.getPic_uri());
                            ImageLoaderHelper.displayImageCover(vh.ivThree, item.getPic_uri());
                        }
                    } else {
                        ImageLoader.getInstance().cancelDisplayTask(vh.ivThree);
                        vh.ivThree.setTag(null);
                        vh.ivThree.setImageBitmap(null);
                    }
                    vh.ivThree.setVisibility(View.VISIBLE);
                    vh.ivThree.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (null != listener) {
                                listener.onClick(item);
                            }
                        }
                    });
                    break;
                // Entries past the third have no slot and are skipped.
                default:
                    break;
            }
        }

        // 隐藏多余的图片位
        for (int i = 0; i < 3 - list.size(); i++) {
            // Iteration i hides slots from the end. A list of one runs i = 0 and 1 and hides
            // ivThree then ivTwo, a list of two hides only ivThree, and three or more entries run
            // no iteration.
            switch (i) {
                case 0:
                    vh.ivThree.setVisibility(View.GONE);
                    break;
                case 1:
                    vh.ivTwo.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        return convertView;
    }

    /**
     * ButterKnife.inject fills these fields by view id through the matching injector class, which
     * can also reset them to null.
     */
    static class ViewHolder {
        @InjectView(R.id.line_two)
        View lTwo;
        @InjectView(R.id.iv_branding_one)
        ImageView ivOne;
        @InjectView(R.id.iv_branding_two)
        ImageView ivTwo;
        @InjectView(R.id.line_one)
        View lOne;
        @InjectView(R.id.iv_branding_three)
        ImageView ivThree;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Set through setOnImageListener; it may be null, which every click handler checks.
     */
    private OnImageListener listener;

    public void setOnImageListener(OnImageListener listener) {
        this.listener = listener;
    }

    /**
     * 品牌图片点击监听器
     *
     */
    public interface OnImageListener {
        public void onClick(BrandCategoryItem item);
    }
}
