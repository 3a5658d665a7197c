/*
 * Lists the products of an inventory as ProductDetails in a RecyclerView, with an optional banner
 * row at adapter position 0 that shows a slider image. getItemViewType picks the row kind,
 * onCreateViewHolder inflates item_product or item_product_banner, and onBindViewHolder shifts
 * positions past the banner to reach data. Null entries are skipped when binding. Product rows
 * take their brand from the first Product_report of the product. In edit mode rows show
 * checkboxes, whose ticks are kept in checkedList as data indices; callers control selection
 * through toggleCheckAll, isAllChecked, getCheckedList and completeDelete.
 */
package com.ixdanix.adapter.me;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.lorbetro.R;
import com.lorbetro.util.ImageLoaderHelper;
import com.ixdanix.adapter.viewholder.ProductViewHolder;
import com.ixdanix.interfaces.OnRecyclerViewItemClickListener;
import com.ixdanix.model.product.ProductDetails;
import com.ixdanix.model.product.Product_list;
import com.ixdanix.model.product.Product_report;
import com.ixdanix.util.RankHelper;

import java.util.ArrayList;
import java.util.List;

public class InventoryProductsAdapter extends RecyclerView.Adapter<ProductViewHolder> {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_BANNER = 1;
    OnSliderImgClickListener onSliderImgClickListener = null;
    /**
     * Entries may be null; the bind step checks for this before reading any field.
     */
    private List<ProductDetails> data;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private boolean isInEditMode;
    /**
     * Data indices of ticked products, not adapter positions, so the banner never shifts them.
     */
    private List<Integer> checkedList;
    private boolean hasBanner;
    private String sliderImageUrl;
    private String clickUrl;

    public void setSlider(String url) {
        // Only stores the URL; the banner row reads it on its next bind.
        sliderImageUrl = url;

    }

    public InventoryProductsAdapter(List<ProductDetails> data) {
        this(data, false);
    }

    public InventoryProductsAdapter(List<ProductDetails> data, boolean hasBanner) {
        this.data = data;
        isInEditMode = false;
        checkedList = new ArrayList<>();
        this.hasBanner = hasBanner;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // viewType only ever comes from getItemViewType, so one of the two layouts is always
        // inflated.
        switch (viewType) {
            case TYPE_NORMAL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
                break;
            case TYPE_BANNER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_banner, parent, false);
                break;
        }
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, int pos) {
        switch (getItemViewType(pos)) {
            case TYPE_NORMAL:
                // Example: with hasBanner true, adapter position 1 is data index 0.
                final int position = this.hasBanner ? pos - 1 : pos;
                ProductDetails product_list = data.get(position);
                //数据为空时直接返回
                if(product_list == null){
                    // For a null entry no text, image or listener is set on this holder.
                    break;
                }
                holder.itemProductNameTv.setText(product_list.getName());

                // The brand comes from the first element of getProduct_report(), cast to
                // Product_report. That list must not be empty, and its first element must be a
                // Product_report.
                holder.itemProductLabelTv.setText(holder.itemView.getContext().getResources().getString(R.string.label) + ((Product_report) product_list.getProduct_report().get(0)).getBrand_name());
                ImageLoaderHelper.displayImageCover(holder.itemProductImgIv, product_list.getPic_uri());

                int rank = product_list.getRank();
                // The product's rank is mapped by RankHelper to a drawable resource that is shown
                // as the rating image.
                holder.itemProductRatingIv.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(RankHelper.getImgResourceIdByRanking(rank)));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In edit mode a tap also toggles the checkbox, which feeds checkedList
                        // through the change listener; the item listener is called in both modes.
                        if (isInEditMode()) {
                            holder.itemProductCb.toggle();
                        }
                        if (onRecyclerViewItemClickListener != null) {
                            onRecyclerViewItemClickListener.onItemClick(position);
                        }
                    }
                });

                //edit
                if (isInEditMode) {
                    holder.itemProductCb.setVisibility(View.VISIBLE);
                } else {
                    holder.itemProductCb.setVisibility(View.GONE);
                }

                // Detaching first matters for recycled holders: setChecked would otherwise trigger
                // the listener bound for a different row and change that row's entry in
                // checkedList.
                holder.itemProductCb.setOnCheckedChangeListener(null);
                holder.itemProductCb.setChecked(checkedList.contains(position));

                holder.itemProductCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Adds or removes the index only when the list does not already agree, so
                        // each index appears at most once.
                        if (isChecked && !checkedList.contains(position)) {
                            checkedList.add(position);
                        } else if (!isChecked && checkedList.contains(position)){
                            // Boxing with Integer.valueOf selects remove(Object), which removes by
                            // value rather than by index.
                            checkedList.remove(Integer.valueOf(position));
                        }
                    }
                });
                break;
            case TYPE_BANNER:

                // When the URL is null or empty the image is made INVISIBLE and no click listener
                // is attached.
                if (sliderImageUrl != null && !sliderImageUrl.equals("")) {
                    holder.ivSliders.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.displayImageCover(holder.ivSliders, sliderImageUrl);
                    holder.ivSliders.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Calls the listener registered through setOnSliderClickListener.
                            onSliderImgClickListener.onSlideImgClick();
                        }
                    });
                }else {
                    holder.ivSliders.setVisibility(View.INVISIBLE);
                }

                break;
        }

    }

    @Override
    public int getItemCount() {
        // Example: 4 products with a banner give 5 rows; without a banner, 4.
        return this.hasBanner ? data.size() + 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0, and only when a banner was requested, is a banner row.
        if (position == 0 && this.hasBanner) {
            return TYPE_BANNER;
        } else {
            return TYPE_NORMAL;
        }
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public void setOnSliderClickListener(OnSliderImgClickListener listener){
        this.onSliderImgClickListener = listener;
    }

    public void toggleCheckAll() {
        // A selection as large as the data counts as full and is cleared; otherwise every missing
        // index from 0 to size minus 1 is added. Rows on screen update only when they are bound
        // again.
        if (checkedList.size() == data.size()) {
            checkedList.clear();
        } else {
            for (int i = 0; i < data.size(); i++) {
                if (!checkedList.contains(i)) {
                    checkedList.add(i);
                }
            }
        }
    }

    public boolean isAllChecked() {
        // Compares sizes only, so empty data with no ticks reports true.
        return checkedList.size() == data.size();
    }

    public boolean isInEditMode() {
        return isInEditMode;
    }

    public void setInEditMode(boolean inEditMode) {
        // Sets the flag only; checkbox visibility follows when each row is next bound.
        isInEditMode = inEditMode;
    }

    public List<Integer> getCheckedList() {
        // Returns the adapter's own list, not a copy, so the caller's changes affect the
        // selection.
        return checkedList;
    }

    public void completeDelete() {
        // The constructor always creates checkedList, so this clears it every time, without
        // notifying the adapter.
        if (checkedList != null) {
            checkedList.clear();
        }
    }

    //点击等级图片的接口回调
    public interface OnLevelImgClickListener{
        void onLevelImgClick(Product_list product_list);
    }

    public interface OnSliderImgClickListener{
        void onSlideImgClick();
    }

    public static final String TAG="InventoryProductsAdapter";
}
