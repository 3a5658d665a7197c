/*
 * Builds the home screen list from one carousel row, one category-button row and one row per
 * product list. Positions 0 and 1 are fixed, and each later position p shows productLists[p - 2],
 * which is why getItemCount adds 2. Rows are custom widgets built in code instead of inflated
 * layouts, and HomeItemViewHolder exposes them by runtime type. The carousel reads the banner list
 * from setArticles. That list stays null until setArticles is called and is passed on as it is.
 */
package com.lorbetro.ui.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.beans.article.Banner;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.ui.widget.homeadapterwidget.CategoryButtonSet;
import com.lorbetro.ui.widget.homeadapterwidget.CategoryDataItem;
import com.lorbetro.ui.widget.homeadapterwidget.LorbetroSliders;

import java.util.List;

/**
 * 主页显示的主要Adapter
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeItemViewHolder> {

    private List<Banner> articles;
    private List<List<ProductDetails>> productLists;

    public HomeAdapter(List<List<ProductDetails>> productLists) {
        this.productLists = productLists;
    }

    @Override
    public HomeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewGroup view = null;
        switch (viewType) {
            case 0: {
                view = new LorbetroSliders(parent.getContext());
            }
            break;
            case 1: {
                view = new CategoryButtonSet(parent.getContext());
                // Only the category row gets explicit RecyclerView layout params: full width and
                // content height. The other widgets keep their own.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            break;
            case 2: {
                view = new CategoryDataItem(parent.getContext());
            }
            break;
        }

        // A view type other than 0 to 2 would leave view null here.
        return new HomeItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeItemViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0://轮播
                holder.sliders.setSliders(articles);
                break;
            case 1://分类
                // The category row takes no per-item data, so nothing is bound.
                break;
            case 2:
                // Subtracts the two fixed rows. For example, position 4 maps to productLists index
                // 2.
                int realPosition = position - 2;
                holder.categoryItem.setProductDetails(productLists.get(realPosition) , realPosition);
                LogUtil.debug("bind position :" + realPosition + ",datasize :" + productLists.get(realPosition).size());
                break;
        }
    }

    public void setArticles(@NonNull List<Banner> articles) {
        this.articles = articles;
    }

    @Override
    public int getItemCount() {
        //0,1位为banner 和 分类
        return productLists.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the carousel, 1 is the category buttons, and every later position is a
        // product list.
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return 2;
        }
    }
}
