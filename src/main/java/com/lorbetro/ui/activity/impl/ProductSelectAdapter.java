/*
 * Binds ProductDetails rows and, in edit mode, lets the user tick them: ticked ids gather in
 * selectedIds, and allSelected tracks whether every row is ticked, which is reported to a
 * SelectionListener after each tap. Outside edit mode a tap passes the row's id to the view's
 * showCode. toggleSelectAll flips between all and none and then calls a(false). editMode and
 * allSelected are public fields set from outside; showFooter adds one position to the item count.
 */
package com.lorbetro.ui.activity.impl;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.g;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.manager.IconResolver;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.beans.product.Product_report;
import com.lorbetro.ui.activity.contract.InventoryDetailView;

import java.util.ArrayList;
import java.util.List;

public class ProductSelectAdapter extends a_2 {

    /**
     * Read on each bind, so a change shows as rows are bound again.
     */
    public boolean editMode = false;
    /**
     * Ids of ticked rows: a tap adds on check and removes on uncheck, and toggleSelectAll adds
     * every item's id.
     */
    List<String> selectedIds = new ArrayList<>();
    public boolean allSelected = false;
    SelectionListener listener;
    InventoryDetailView view;
    private boolean showFooter;

    public ProductSelectAdapter(int layoutResId, List<ProductDetails> list, InventoryDetailView view) {
        super(layoutResId, list);
        this.view = view;
    }


    @Override
    protected void b(g viewHolder, Object item) {

        // Casts the item to ProductDetails and hands it to bindItem.
        bindItem(viewHolder, (ProductDetails) item);
    }



    protected void bindItem(final g helper, final ProductDetails item) {

        // A null item leaves the row's views untouched.
        if (item == null) {
            return;
        }

        // The brand name is read from the first report entry, and left blank when the report
        // list is empty.
        helper.a(R.id.tv_metry_name, item.getName())
                .a(R.id.tv_brand_name, "品牌 : " + (item.getProduct_report().isEmpty() ? ""
                        : ((Product_report) item.getProduct_report().get(0)).getBrand_name()))
                .a(R.id.iv_report_grade_tip, b.getResources()
                        .getDrawable(IconResolver.getLevelIcon(item.getRank())));

        SimpleDraweeView iv = (SimpleDraweeView) helper.a(R.id.iv_metry_pic);
        // Loads the product thumbnail, with default_loading_product as the fallback image.
        ImageLoader.loadThumbnail(iv, item.getPic_uri(), R.mipmap.default_loading_product);

        final CheckBox cb = (CheckBox) helper.a(R.id.cb_select);


        if (editMode) {
            cb.setVisibility(View.VISIBLE);

            // The click listener is on the whole row, and it toggles the checkbox by code.
            helper.a().setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {
                    cb.toggle();
                    if (cb.isChecked()) {
                        selectedIds.add(item.getId());
                    } else {
                        if (selectedIds.contains(item.getId())) {
                            selectedIds.remove(item.getId());
                        }
                    }

                    if (listener != null) {
                        // allSelected is true only when the selected count equals a().size() and
                        // is non-zero; e.g. ticking 5 of 5 gives true, unticking one gives false.
                        if (selectedIds.size() == a().size() && selectedIds.size() != 0) {
                            allSelected = true;
                            listener.onSelectionChanged(true);
                        } else {
                            allSelected = false;
                            listener.onSelectionChanged(false);
                        }

                    }
                }
            });

            // On bind, the checkbox state comes from allSelected or from selectedIds.
            if (allSelected || selectedIds.contains(item.getId())) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }

        } else {

            helper.a().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The id goes to showCode only while a() is non-null and non-empty.
                    if (a() != null && a().size() > 0) {
                        view.showCode(item.getId());
                    }
                }
            });
            // Outside edit mode the checkbox is hidden.
            cb.setVisibility(View.GONE);
        }

    }


    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        // Adds one position when showFooter is set; e.g. 10 items with a footer and b() and c()
        // both 0 gives 11.
        return e_3.size() + (showFooter ? 1 : 0) + b() + c();

    }

    public void toggleSelectAll() {

        // From all selected it clears every id; otherwise it adds each non-null item's id not yet
        // present, so no id is added twice.
        if (allSelected) {
            selectedIds.clear();
            allSelected = false;
        } else {
            for (ProductDetails productDetailse : (List<ProductDetails>) a()) {
                if (productDetailse != null && !selectedIds.contains(productDetailse.getId())) {
                    selectedIds.add(productDetailse.getId());
                }
            }
            allSelected = true;
        }
        a(false);
    }

    /**
     * Returns the field itself, not a copy.
     */
    public List<String> getSelectedIds() {
        return selectedIds;
    }


}
