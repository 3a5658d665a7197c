/*
 * Turns a letter-to-brands TreeMap into parallel lists indexed by adapter position. Each bound row
 * is rebuilt from scratch as a letter TextView followed by one item_brand_wall view per brand. A
 * brand click starts ProductsActivity with products_type 0, the brand name as title and the brand
 * id.
 */
package com.lorbetro.adapter.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.model.beans.product.Brand;
import com.lorbetro.ui.activity.impl.ProductsActivity;
import com.lorbetro.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The brand wall's rows: one row per index letter, the letter over its brands. A brand opens its
 * products, as a brand in the brand lists does.
 */
public class BrandWallAdapter extends RecyclerView.Adapter<BrandWallAdapter.RowHolder> {

    /**
     * letters.get(i) and rows.get(i) always belong together, and setBrands refills both in the
     * same pass.
     */
    private final List<String> letters = new ArrayList<>();
    private final List<List<Brand>> rows = new ArrayList<>();

    /**
     * TreeMap iterates in key order, so keys B and A come out as rows A then B. This method does
     * not notify; the caller must call notifyDataSetChanged.
     */
    public void setBrands(TreeMap<String, List<Brand>> brandsMap) {
        letters.clear();
        rows.clear();
        for (Map.Entry<String, List<Brand>> entry : brandsMap.entrySet()) {
            letters.add(entry.getKey());
            rows.add(entry.getValue());
        }
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView.LayoutParams with MATCH_PARENT width make the row span the list, and its
        // height wraps the brands.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        // A recycled row still holds the previous letter's views, so they are cleared before the
        // new ones are added.
        row.removeAllViews();
        TextView letter = new TextView(row.getContext());
        // Padding is in pixels and does not scale with density.
        letter.setPadding(20, 8, 20, 8);
        letter.setText(letters.get(position));
        row.addView(letter);
        LayoutInflater inflater = LayoutInflater.from(row.getContext());
        for (final Brand brand : rows.get(position)) {
            // Inflated against the row without attaching, so LinearLayout params apply; addView
            // attaches it below.
            View item = inflater.inflate(R.layout.item_brand_wall, row, false);
            ((TextView) item.findViewById(R.id.item_brand_wall_tv)).setText(brand.getName());
            ImageLoaderHelper.displayImageCover((ImageView) item.findViewById(R.id.item_brand_wall_iv), brand.getPic_uri());
            // brand is final per loop iteration, so each click opens its own brand.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), ProductsActivity.class);
                    intent.putExtra("products_type", 0);
                    intent.putExtra("title", brand.getName());
                    intent.putExtra("brand_id", brand.getId());
                    v.getContext().startActivity(intent);
                }
            });
            row.addView(item);
        }
    }

    @Override
    public int getItemCount() {
        // One row per letter, not one per brand.
        return letters.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }
}
