/*
 * Lists Inventory entries, each with a checkbox, and collects the ids of the checked ones in
 * selectedIds. getSelectedIds returns that same list, not a copy. Each bind sets the checkbox from
 * membership in selectedIds, so recycled rows show the right state. Tapping a row toggles the box
 * and then adds or removes the id to match.
 */
package com.lorbetro.ui.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetro.R;
import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.ui.adapter.viewholder.CheckableViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InventorySelectAdapter extends RecyclerView.Adapter<CheckableViewHolder>{

    List<Inventory> inventories;
    private boolean selectMode = false;
    private SelectionCallback listener = null;
    /**
     * Ids are kept in the order they were checked, with no duplicates because of the contains
     * check before each add.
     */
    List<String> selectedIds;

    public InventorySelectAdapter(List<Inventory> inventories) {
        this.inventories = inventories;
        selectedIds = new ArrayList<>();
    }

    @Override
    public CheckableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_item, parent, false);
        return new CheckableViewHolder(view);
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public void onBindViewHolder(final CheckableViewHolder holder, final int position) {
        holder.title.setText(inventories.get(position).getName());
        // The subtitle is the product count followed by a fixed suffix; for example, 3 products
        // give "3款商品".
        holder.subtitle.setText(inventories.get(position).getProducts().size() + "款商品");
        holder.itemView.setTag(inventories.get(position).getId());
        // checkBox reflects whether this inventory's id is already in selectedIds.
        if (selectedIds.contains(inventories.get(position).getId())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is toggled first, and its new state then decides whether the id is added
                // or removed.
                holder.checkBox.toggle();
                if (holder.checkBox.isChecked()) {
                    if (!selectedIds.contains(inventories.get(position).getId())) {
                        selectedIds.add(inventories.get(position).getId());
                    }
                } else {
                    // remove(Object) drops the first equal id and does nothing if the id is
                    // absent.
                    selectedIds.remove(inventories.get(position).getId());
                }
            }
        });
    }

    public void exitSelectMode() {
        selectMode = false;
    }

    @Override
    public int getItemCount() {
        // Logs the count at debug level every time the RecyclerView asks for it.
        Log.d("InventorySelectAdapter", "getItemCount = " + inventories.size());
        return inventories.size();
    }
}
