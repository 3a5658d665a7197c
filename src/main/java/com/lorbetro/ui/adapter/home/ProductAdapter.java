/*
 * Shows products as cards with a name, a brand line, a thumbnail and a rank icon. When hasFooter
 * is true, an extra row of view type 1 at position 0 shows a badge image, and adapter position p
 * shows products.get(p - 1). Checked products are tracked in checkedPositions by product index.
 * The checkable flag controls whether the checkbox is visible and whether tapping a row toggles
 * it. setLimit caps getItemCount, and -1 means no cap.
 */
package com.lorbetro.ui.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.lorbetro.R;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.model.beans.article.ShortReport;
import com.lorbetro.model.beans.product.BaseProduct;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.ui.adapter.viewholder.ProductCardViewHolder;
import com.lorbetro.manager.IconResolver;
import com.lorbetro.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductCardViewHolder>{

    /**
     * Binding works only with elements that are ProductDetails or ShortReport.Product.
     */
    private List<? extends BaseProduct> products;
    ItemClickListener listener;
    /**
     * -1 means no cap on the item count.
     */
    private int limit = -1;
    FooterClickListener footerListener = null;
    /**
     * Holds product indexes, not adapter positions, so with the extra row present, the row at
     * position 1 is stored as 0.
     */
    List<Integer> checkedPositions;

    /**
     * A null or empty value hides the badge in the extra row.
     */
    private String footerImageUri;
    private boolean hasFooter;
    private boolean checkable;


    public ProductAdapter(List<? extends BaseProduct> products) {
        this(products, false);
    }

    public ProductAdapter(List<? extends BaseProduct> products, boolean hasFooter) {
        this.products = products;
        checkable = false;
        checkedPositions = new ArrayList<>();
        this.hasFooter = hasFooter;
    }

    @Override
    public int getItemViewType(int position) {
        // With hasFooter true, position 0 gives 1 and position 3 gives 0; with hasFooter false,
        // every position gives 0.
        return position == 0 && hasFooter ? 1 : 0;
    }

    @Override
    public ProductCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0 or 1.
        View view = null;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_header, parent, false);
                break;
        }
        return new ProductCardViewHolder(view);
    }

    public void setLimit(int limit) {
            this.limit = limit;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ProductCardViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                // Turns the adapter position into a product index, skipping the extra row:
                // position 1 maps to products.get(0).
                if(hasFooter) position -= 1;
                final int index = position;
                BaseProduct product = products.get(index);
                holder.title.setText(product.getName());
                String brand_name;
                // A ProductDetails takes its brand from its first report entry, and leaves it blank
                // when that list is empty. Any other product must be a ShortReport.Product, or the
                // cast throws.
                if (product instanceof ProductDetails) {
                    ProductDetails productDetails = (ProductDetails) product;
                    brand_name = productDetails.getProduct_report().isEmpty() ? ""
                            : productDetails.getProduct_report().get(0).getBrand_name();
                } else {
                    ShortReport.Product shortProduct = (ShortReport.Product) product;
                    brand_name = shortProduct.getBrand_name();
                }
                // The text is the string resource Brand_colon followed by the brand name.
                holder.subtitle.setText(holder.itemView.getContext().getResources().getString(R.string.Brand_colon) + brand_name);
                ImageLoader.loadThumbnail(holder.image, product.getPic_uri(), R.drawable.placeholder_product);
                int level = product.getRank();
                // IconResolver.getLevelIcon turns the product's rank into a drawable resource id.
                holder.icon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(IconResolver.getLevelIcon(level)));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling before calling the listener fires onCheckedChanged, which
                        // updates checkedPositions.
                        if(isCheckable()) holder.checkBox.toggle();
                        if (listener != null) {
                            listener.onClick(index, holder.image);
                        }
                    }
                });
                if (checkable) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                }
                // Restores this row's checked state from checkedPositions, keyed by product index.
                holder.checkBox.setChecked(checkedPositions.contains(index));
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked && !checkedPositions.contains(index)) {
                            checkedPositions.add(index);
                        } else if (!isChecked && checkedPositions.contains(index)){
                            // Integer.valueOf selects remove(Object), so index 2 removes the value
                            // 2 and not the element at slot 2.
                            checkedPositions.remove(Integer.valueOf(index));
                        }
                    }
                });
                break;
            case 1:
                // INVISIBLE hides the badge but keeps its space in the layout.
                if (footerImageUri == null || footerImageUri.equals("")) {
                    holder.badgeImage.setVisibility(View.INVISIBLE);
                } else {
                    holder.badgeImage.setVisibility(View.VISIBLE);
                    ImageLoader.loadThumbnail(holder.badgeImage, footerImageUri, R.drawable.placefolder_home_article);
                    holder.badgeImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            footerListener.onFooterClick();
                        }
                    });
                }
                break;
        }

    }

    public boolean isCheckable() {
        return checkable;
    }

    @Override
    public int getItemCount() {
        // With 5 products and the extra row, size is 6; limit 4 returns 4, while limit 10 or -1
        // returns 6. The limit also counts the extra row.
        int size = hasFooter ? products.size() + 1 : products.size();
        return (limit == -1 || limit > size) ? size : limit;
    }
}
