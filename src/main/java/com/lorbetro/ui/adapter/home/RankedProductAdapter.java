/*
 * Shows ProductDetails as ranked rows with a name, a thumbnail, a badge icon picked from the
 * product's rank, and a like count. An optional limit caps the number of rows. A null entry is
 * left unbound and gets no click handler, so the recycled holder keeps its earlier content. A tap
 * reports the position and image view to the listener set with setListener.
 */
package com.lorbetro.ui.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetro.R;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.ui.adapter.viewholder.ImageInfoViewHolder;
import com.lorbetro.manager.IconResolver;
import com.lorbetro.manager.ImageLoader;

import java.util.List;

public class RankedProductAdapter extends RecyclerView.Adapter<ImageInfoViewHolder>{

    private List<ProductDetails> products;
    /**
     * The constructor sets this to -1, which means no cap.
     */
    private int limit;
    ItemClickListener listener;

    public RankedProductAdapter(List<ProductDetails> products) {
        this.products = products;
        limit = -1;
    }

    @Override
    public ImageInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_text_2line_array_item, parent, false);
        ImageInfoViewHolder holder = new ImageInfoViewHolder(view);
        return holder;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ImageInfoViewHolder holder, final int position) {
        final ProductDetails product = products.get(position);
        if (product != null) {
            holder.title.setText(product.getName());
            ImageLoader.loadThumbnail(holder.image, product.getPic_uri(), R.mipmap.ic_product_list_default);
            int level = product.getRank();
            // IconResolver.getBadgeIcon turns the rank into a drawable resource id.
            holder.icon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(IconResolver.getBadgeIcon(level)));
            // A like count of 12 gives "12人喜欢".
            holder.subtitle.setText(product.getLike_count() + "人喜欢");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position, holder.image);
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // With 8 products, a limit of -1 gives 8, a limit of 5 gives 5, and a limit of 20 gives 8.
        int item;
        if(limit == -1){
            item = products.size();
        }else {
            if (limit > products.size()){
                item = products.size();
            }else {
                item = limit;
            }
        }
        return item;
    }
}
