/*
 * Shows brands in a RecyclerView, one item_brand_wall row per ProductsOfBrand, with the brand name
 * as text and its picture loaded through ImageLoaderHelper. A tap on a row reports that row's
 * index to the listener set with setOnRecyclerViewItemClickListener. The listener field is read at
 * click time, so it can be set before or after rows are bound.
 */
package com.ixdanix.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetro.R;
import com.lorbetro.util.ImageLoaderHelper;
import com.ixdanix.adapter.viewholder.BrandWallViewHolder;
import com.ixdanix.interfaces.OnRecyclerViewItemClickListener;
import com.ixdanix.model.product.ProductsOfBrand;

import java.util.List;

public class BrandsAdapter extends RecyclerView.Adapter<BrandWallViewHolder> {
    private List<ProductsOfBrand> data;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public BrandsAdapter(List<ProductsOfBrand> data) {
        // The caller's list is kept by reference, so getItemCount and each bind see later changes
        // made to that list.
        this.data = data;
    }

    @Override
    public BrandWallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_wall, parent, false);
        return new BrandWallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrandWallViewHolder holder, final int position) {
        // The index here is the data index; there are no header rows, so adapter position and list
        // index are the same.
        ProductsOfBrand productsOfBrand = data.get(position);
        holder.itemBrandWallTv.setText(productsOfBrand.getName());
        ImageLoaderHelper.displayImageCover(holder.itemBrandWallIv, productsOfBrand.getPic_uri());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps do nothing. position is the index captured
                // when the row was bound.
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }
}
