package com.lorbetro.adapter.inventory;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.d;
import com.chad.library.a.a.f;
import com.chad.library.a.a.g;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.ui.inventory.InventoryDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * The products of one inventory. In edit mode each row shows a checkbox and a tap toggles the
 * product's id in the selection; otherwise a tap goes to the item click listener. Null rows are
 * products whose details have not arrived yet.
 */
public class InventoryAdapter extends a_2 {
    private static final int PAGE_SIZE = 10;

    public boolean editMode = false;
    public boolean selectAllFlag = false;
    private final List<String> selected = new ArrayList<>();
    private CheckAllListener checkAllListener;
    private boolean showFooter;
    private d itemClickListener;

    public InventoryAdapter(int layoutResId, List data, InventoryDetailView view) {
        super(layoutResId, data);
    }

    @Override
    protected void b(final g helper, Object item) {
        if (item == null) {
            return;
        }
        final ProductDetails product = (ProductDetails) item;
        helper.a(R.id.tv_metry_name, product.getName());
        ImageLoader.loadUrl((SimpleDraweeView) helper.a(R.id.iv_metry_pic), product.getPic_uri());
        final CheckBox cb = (CheckBox) helper.a(R.id.cb_select);
        cb.setVisibility(editMode ? View.VISIBLE : View.GONE);
        cb.setChecked(selected.contains(product.getId()));
        // The row's listener replaces the adapter's item click, so out of edit mode (checked at
        // the tap, as a recycled row keeps its listener) it hands the tap on to it.
        helper.a().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editMode) {
                    if (itemClickListener != null) {
                        itemClickListener.a(v, helper.getLayoutPosition() - b());
                    }
                    return;
                }
                cb.toggle();
                if (cb.isChecked()) {
                    selected.add(product.getId());
                } else {
                    selected.remove(product.getId());
                }
                selectAllFlag = selected.size() == a().size() && selected.size() != 0;
                if (checkAllListener != null) {
                    checkAllListener.onCheckAllChanged(selectAllFlag);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return e_3.size() + (showFooter ? 1 : 0) + b() + c();
    }

    /**
     * Shows or hides the extra footer row and redraws.
     */
    public void setEditMode(boolean showFooter) {
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }

    /**
     * Selects every loaded product, or none if all were selected, then redraws.
     */
    public void refreshSelection() {
        if (selectAllFlag) {
            selected.clear();
            selectAllFlag = false;
        } else {
            selected.clear();
            for (Object item : a()) {
                if (item != null) {
                    selected.add(((ProductDetails) item).getId());
                }
            }
            selectAllFlag = true;
        }
        notifyDataSetChanged();
    }

    public List<String> getSelected() {
        return selected;
    }

    public void setCheckAllListener(CheckAllListener listener) {
        checkAllListener = listener;
    }

    public List getData() {
        return a();
    }

    public void addHeaderView(View header) {
        a(header);
    }

    public void setLoadMoreConfig(boolean headerWithEmpty, boolean footerWithEmpty, View emptyView) {
        a(headerWithEmpty, footerWithEmpty, emptyView);
    }

    public void enableLoadMore() {
        a(PAGE_SIZE, true);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        b(enabled);
    }

    public void setOnLoadMoreListener(f listener) {
        a(listener);
    }

    public void setOnItemClickListener(d listener) {
        itemClickListener = listener;
        a(listener);
    }
}
