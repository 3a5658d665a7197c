/*
 * Feeds a list of ProductParam to a ListView, one key/value row per item using item_kv. setData
 * swaps in a new list and refreshes the view.
 */
package com.lorbetro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.bean.ProductParam;

import java.util.List;

/** The older product screen's parameter list: one name and value row each. */
public class ProductDetailAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Not final, because setData replaces it. A null list makes getCount throw.
     */
    private List<ProductParam> list;

    public ProductDetailAdapter(Context context, List<ProductParam> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<ProductParam> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ProductParam getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Both TextViews are rewritten on every call, so no
        // stale text remains.
        if (convertView == null) {
            // attachToRoot is false so the parent's layout params apply, while the ListView adds
            // the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_kv, parent, false);
        }
        ProductParam param = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_key)).setText(param.getKey());
        ((TextView) convertView.findViewById(R.id.tv_value)).setText(param.getValue());
        return convertView;
    }
}
