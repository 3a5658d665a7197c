/*
 * Lets the user pick inventories by ticking a checkbox on each row, which shows the inventory name
 * and its product count. The adapter itself handles clicks on every row. Binding stores the
 * inventory id in the row's tag, and onClick reads that tag back to update checkedIds and to
 * notify the optional listener with the view and the id. clearAllChecked empties the selection and
 * raises flag, which from then on makes binds show boxes unchecked.
 */
package com.ixdanix.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.lorbetro.R;
import com.ixdanix.adapter.viewholder.InventorySelectViewHolder;
import com.ixdanix.model.me.Inventory;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InventorySelectAdapter extends RecyclerView.Adapter<InventorySelectViewHolder> implements View.OnClickListener {
    private static final String TAG = "InventorySelectAdapter";
    private List<Inventory> dataList;
    private static final int CHECKED = 0;
    private boolean flag = false;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private CheckBox checkBox;
    /**
     * Ids of ticked inventories, kept apart from the views so that a recycled row shows the right
     * state when it is bound again.
     */
    private final Set<String> checkedIds = new HashSet<>();
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String id);
    }


    public InventorySelectAdapter(List<Inventory> dataList) {
        this.dataList = dataList;
    }

    @Override
    public InventorySelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inventor_select, parent, false);
        view.setOnClickListener(this);
        return new InventorySelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InventorySelectViewHolder holder, int position) {
        holder.tvInventoryName.setText(dataList.get(position).getName());
        // Appends "款商品" ("products") to the number of products in this inventory.
        holder.tvNum.setText(dataList.get(position).getProducts().size() + "款商品");
        holder.itemView.setTag(dataList.get(position).getId()); //tag 设定id
        // Restores the box from checkedIds by looking up this row's id.
        holder.checkBox.setChecked(checkedIds.contains(dataList.get(position).getId()));
        // Once clearAllChecked has set flag, this overrides the restored state, so every bound row
        // appears unchecked.
        if (flag){
            holder.checkBox.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        Log.d(TAG,"getItemCount = " + dataList.size());
        return dataList.size();
    }

    /**
     * Requires the row layout's root to be a ViewGroup whose child at index CHECKED (0) is the
     * CheckBox; otherwise the cast fails.
     */
    @Override
    public void onClick(View v) {
        /**先获取对应的CheckBox*/
        CheckBox checkBox = (CheckBox) ((ViewGroup) v).getChildAt(CHECKED);
        /**再改变CheckBox的状态*/
        checkBox.toggle();
        // The state after the toggle decides whether the row's tag id joins or leaves the set.
        if (checkBox.isChecked()) {
            checkedIds.add((String) v.getTag());
        } else {
            checkedIds.remove((String) v.getTag());
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v,(String) v.getTag());
        }
    }

    /** 自定义监听回调接口 */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        mOnItemClickListener = listener;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their ticks until they are bound
     * again.
     */
    public void clearAllChecked() {
        flag = true;
        checkedIds.clear();
    }
}
