/*
 * Lists products in a RecyclerView, optionally preceded by one banner row at adapter position 0
 * that shows a slider image. getItemViewType picks the row kind, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder shifts positions past the banner to index data. Each
 * product row shows its name, a brand label, a cover image and a rank image. In edit mode a row
 * also shows a checkbox, whose state is kept in checkedList as data indices. Callers switch edit
 * mode, select all or clear through the public methods, and read the selection with
 * getCheckedList.
 */
package com.ixdanix.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.lorbetro.R;
import com.lorbetro.util.ImageLoaderHelper;
import com.ixdanix.adapter.viewholder.ProductViewHolder;
import com.ixdanix.interfaces.OnRecyclerViewItemClickListener;
import com.ixdanix.model.product.Product_list;
import com.ixdanix.util.RankHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductViewHolder> {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_BANNER = 1;
    OnSliderImgClickListener onSliderImgClickListener = null;
    /**
     * The wildcard accepts a list of any Product_list subtype; the adapter only reads from it.
     */
    private List<? extends Product_list> data;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private boolean isInEditMode;
    /**
     * Holds data indices rather than adapter positions, so the banner offset never appears in this
     * list.
     */
    private List<Integer> checkedList;
    /**
     * When true, adapter position 0 is the banner and every product row sits one place later than
     * its data index.
     */
    private boolean hasBanner;
    private String sliderImageUrl;
    private String clickUrl;

    public void setSlider(String url) {
        // Only stores the URL. The banner shows it the next time its row is bound.
        sliderImageUrl = url;

    }

    public ProductsAdapter(List<? extends Product_list> data) {
        this(data, false);
    }

    public ProductsAdapter(List<? extends Product_list> data, boolean hasBanner) {
        this.data = data;
        isInEditMode = false;
        checkedList = new ArrayList<>();
        this.hasBanner = hasBanner;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // viewType comes only from getItemViewType, so one of the two cases always runs.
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
                // Example: with a banner, adapter position 3 maps to data index 2; without one,
                // positions map directly.
                final int position = this.hasBanner ? pos - 1 : pos;
                Product_list product_list = data.get(position);
                holder.itemProductNameTv.setText(product_list.getName());

                // The label is the R.string.label text followed by the product's brand name.
                holder.itemProductLabelTv.setText(holder.itemView.getContext().getResources().getString(R.string.label) + product_list.getBrand_name());
                ImageLoaderHelper.displayImageCover(holder.itemProductImgIv, product_list.getPic_uri());

                int rank = product_list.getRank();
                // The rank is turned into a drawable resource id by RankHelper, and that image is
                // shown.
                holder.itemProductRatingIv.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(RankHelper.getImgResourceIdByRanking(rank)));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In edit mode a tap toggles the checkbox, which updates checkedList
                        // through the change listener below; the item listener is still called
                        // afterwards.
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

                // The old listener is detached first because the holder may be recycled from
                // another row. Otherwise setChecked would fire that row's listener and change its
                // entry in checkedList.
                holder.itemProductCb.setOnCheckedChangeListener(null);
                holder.itemProductCb.setChecked(checkedList.contains(position));

                holder.itemProductCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The contains checks keep each index in the list at most once.
                        if (isChecked && !checkedList.contains(position)) {
                            checkedList.add(position);
                        } else if (!isChecked && checkedList.contains(position)){
                            // Integer.valueOf makes remove drop the element equal to position, not
                            // the element stored at that index.
                            checkedList.remove(Integer.valueOf(position));
                        }
                    }
                });
                break;
            case TYPE_BANNER:

                // A null or empty URL hides the image with INVISIBLE, which keeps its space in the
                // layout.
                if (sliderImageUrl != null && !sliderImageUrl.equals("")) {
                    holder.ivSliders.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.displayImageCover(holder.ivSliders, sliderImageUrl);
                    holder.ivSliders.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Forwards the tap to the listener given to setOnSliderClickListener.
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
        // Example: 5 products with a banner give 6 rows.
        return this.hasBanner ? data.size() + 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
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
        // If the count of ticked indices equals the data size, everything is cleared; otherwise
        // every missing index from 0 to size minus 1 is added. Neither branch notifies the
        // adapter, so visible checkboxes change only when their rows are bound again.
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
        // Compares sizes only; with empty data and nothing ticked it returns true.
        return checkedList.size() == data.size();
    }

    public boolean isInEditMode() {
        return isInEditMode;
    }

    public void setInEditMode(boolean inEditMode) {
        // Only sets the flag; each row shows or hides its checkbox the next time it is bound.
        isInEditMode = inEditMode;
    }

    public List<Integer> getCheckedList() {
        // Returns the adapter's own list, so changes the caller makes to it change the selection.
        return checkedList;
    }

    public void completeDelete() {
        // Empties the selection without notifying the adapter.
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
}
