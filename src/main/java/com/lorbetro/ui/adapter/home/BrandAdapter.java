/*
 * Shows Brand entries as image-and-name tiles in a RecyclerView, using a single layout for every
 * row. Each bind sets the name, loads the brand picture with placeholder_brand as the fallback,
 * and attaches a click handler. That handler passes the position and image view to the listener
 * from setListener and does nothing while no listener is set. The item count follows the size of
 * the list given to the constructor.
 */
package com.lorbetro.ui.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetro.R;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.model.beans.product.Brand;
import com.lorbetro.ui.adapter.viewholder.ImageTextViewHolder;
import com.lorbetro.manager.ImageLoader;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<ImageTextViewHolder>{

    private List<Brand> brands;
    ItemClickListener listener;

    public BrandAdapter(List<Brand> brands) {
        this.brands = brands;
    }

    @Override
    public ImageTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_text_item, parent, false);
        return new ImageTextViewHolder(view);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ImageTextViewHolder holder, final int position) {
        Brand brand = brands.get(position);
        holder.title.setText(brand.getName());
        ImageLoader.loadThumbnail(holder.image, brand.getPic_uri(), R.drawable.placeholder_brand);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // This is the position as it was when the row was bound.
                    listener.onClick(position, holder.image);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }
}
