/*
 * Lists search-history strings, with a delete icon on each row, and reports taps through one
 * ResultListener. A tap on the delete icon calls onComplete and a tap on the row calls onError.
 * Each call gets the row's current adapter position and that entry's text, read from the list at
 * click time.
 */
package com.lorbetro.ui.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.listener.ResultListener;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder>{
    List<String> items;
    ResultListener listener;
    private LayoutInflater inflater;

    public SearchHistoryAdapter(Context context, List<String> items, ResultListener listener) {
        this.items = items;
        this.listener = listener;
        // The inflater is built once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.search_history_item_portrait, parent, false);
        SearchHistoryViewHolder viewHolder = new SearchHistoryViewHolder(convertView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final SearchHistoryViewHolder holder, int position) {
        //数据的绑定
        holder.tvSearchItem.setText(items.get(position));
        holder.ivSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than at bind time, so rows that
                // shifted after removals report their current index. NO_POSITION, seen while a row
                // is being removed, is ignored.
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onComplete(position, items.get(position));
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    // A row tap goes to onError, so the two callbacks of the same listener tell
                    // delete apart from select.
                    listener.onError(position, items.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

   /**
    * ButterKnife fills both view fields from the inflated row in the constructor.
    */
   static class SearchHistoryViewHolder extends RecyclerView.ViewHolder{

       @BindView(R.id.tv_search_item)
        TextView tvSearchItem;
       @BindView(R.id.iv_search_delete)
        ImageView ivSearchDelete;
        public SearchHistoryViewHolder(View convertView) {
            super(convertView);
            // bind runs on the row view, so tvSearchItem and ivSearchDelete are set before any
            // onBindViewHolder call uses them.
            ButterKnife.bind(this, convertView);
        }
    }
}
