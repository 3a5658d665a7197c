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

/** The older product detail's parameter rows: one name and value per row. */
public class ProductDetailAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<ProductParam> data;

    public ProductDetailAdapter(Context context, List<ProductParam> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    public void setData(List<ProductParam> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_kv, parent, false);
        }
        ProductParam param = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_key)).setText(param.getKey());
        ((TextView) convertView.findViewById(R.id.tv_value)).setText(param.getValue());
        return convertView;
    }
}
