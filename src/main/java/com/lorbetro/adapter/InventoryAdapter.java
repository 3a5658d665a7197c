/*
 * Lists shopping list names with a checkbox per row and records checked rows in the public state
 * map. Keys are positions with value true, and unchecked rows are removed rather than stored as
 * false. Tapping the row toggles its checkbox, and the checkbox listener keeps state in step. The
 * first row is forced checked on every bind, both on its checkbox and in state.
 */
package com.lorbetro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorbetro.R;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.ShoppingListBean;

import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public class InventoryAdapter extends ListBaseAdapter<ShoppingListBean> {

    static class ViewHolder {
        @InjectView(R.id.tv_inventory_name)
        TextView tv_inventory_name;
        @InjectView(R.id.ll_item)
        LinearLayout ll_item;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    private boolean isChecked = true;
    private String isCheckedPass;
    Context mContext;
    /**
     * Callers read this to learn which positions are checked; a missing key means unchecked.
     */
    public HashMap<Integer, Boolean> state = new HashMap<Integer, Boolean>();
    private int ischecked;


    public InventoryAdapter(Context context) {
        this.mContext = context;
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(final int position, View convertView,
                               ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.activity_inventory_items,
                    null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final ShoppingListBean inventory = mDatas.get(position);
        // This holds the position just bound; it is only used below in a comparison with 0.
        ischecked = position;
        vh.tv_inventory_name.setText(inventory.getName());
        final CheckBox cb_inventory = (CheckBox) convertView
                .findViewById(R.id.cb_inventory);


        // The previous row's listener is detached before any programmatic setChecked. Otherwise a
        // recycled checkbox would write into state under the old row's position.
        cb_inventory.setOnCheckedChangeListener(null);
        if (ischecked == 0) {
            cb_inventory.setChecked(true);
        }

        LinearLayout ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
        ll_item.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The toggle goes through setChecked, which also fires the checkbox listener; both
                // write the same change to state.
                if (!cb_inventory.isChecked()) {
                    state.put(position, true);
                    cb_inventory.setChecked(true);
                    isChecked = false;
                } else {
                    state.remove(position);
                    cb_inventory.setChecked(false);
                    isChecked = true;
                }

            }
        });


        cb_inventory
                .setOnCheckedChangeListener(new OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean isChecked) {
                        if (isChecked) {
                            state.put(position, isChecked);
                        } else {
                            state.remove(position);
                        }
                    }


                });

        // Position 0 is put on every bind, so unchecking it is undone the next time any row is
        // bound.
        state.put(0, true);

        // The final check state comes from state. The new listener is already attached, so it
        // fires, but it only re-puts or removes the same key, leaving state unchanged.
        cb_inventory.setChecked((state.get(position) == null ? false : true));
        return convertView;
    }

}
