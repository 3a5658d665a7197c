/*
 * Shows the signed-in user's liked products in a pull-to-refresh list, with an overlay for the
 * empty and no-network states. initView creates a MyLovePresenter bound to this activity, and
 * initData and initListeners both use presenter, so initView has to run before them. initData
 * builds the adapter over presenter.getProducts(), and initListeners asks for the first load only
 * when the presenter holds nothing. The presenter then drives the screen through the MyLoveView
 * callbacks below. When any activity started from here returns a result, the presenter is cleared.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.model.beans.product.BaseProduct;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.ui.activity.contract.MyLoveDataView;
import com.lorbetro.ui.activity.contract.MyLoveView;
import com.lorbetro.ui.adapter.feed.ProductAdapter;
import com.lorbetro.ui.widget.empty.EmptyLayout;
import com.lorbetro.ui.widget.empty.EmptyLayoutConst;

import java.util.List;

/**
 * 我的喜欢页面
 */

public class MyLoveActivity extends LorbetroBaseActivity implements MyLoveView {

    @Override
    public void stopRefresh() {
        srlLikeProducts.setRefreshing(false);
    }

    /**
     * Finishing after startActivity takes this screen off the back stack, so pressing Back on the
     * login screen does not return to a list that cannot load.
     */
    @Override
    public void openLogin() {
    	showToast("未登录");
    	startActivity(new Intent(this,LoginActivity.class));
    	finish();
    }

    @BindView(R.id.elayout_empty)
    EmptyLayout emptyLayout;

    @BindView(R.id.rcvLikeProducts)
    RecyclerView rcvLikeProducts;

    @BindView(R.id.srlLikeProducts)
    SwipeRefreshLayout srlLikeProducts;

    /**
     * Created in initView as a MyLovePresenter that holds this activity as its view.
     */
    MyLoveDataView presenter;

    /**
     * Built in initData over the presenter's product list, then given to rcvLikeProducts.
     */
    ProductAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_love;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        assert tvTitle != null;
        tvTitle.setText("我的喜欢");

        srlLikeProducts.setColorSchemeResources(R.color.e22322);
        // A swipe calls presenter.clear() only; the spinner keeps turning until showProducts or
        // stopRefresh turns it off.
        srlLikeProducts.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.clear();

            }
        });

//      添加数据
        adapter = new ProductAdapter(R.layout.item_product,presenter.getProducts());

        //        添加footer
        View view = View.inflate(this, R.layout.item_footer, null);
        // The footer is inflated with a null parent, so it has no layout params from a container
        // when handed over.
        adapter.b(view);

        adapter.a(true, false, new View(this));

        adapter.e();

        adapter.a(10,true);
        // The callback registered here calls presenter.refresh(), not the clear() used by a swipe.
        adapter.a(new com.chad.library.a.a.f() {

            @Override
            public void a() {
                MyLoveActivity.this.presenter.refresh();
            }
        });



        adapter.a(new com.chad.library.a.a.d() {
            @Override
            public void a(View view, int position) {
                // The tapped product is read by position from the adapter's list, and its id goes
                // to openProductDetails. A null or empty list ignores the tap.
                List<BaseProduct> list = MyLoveActivity.this.adapter.a();
                if (list != null && list.size() > 0){
                    MyLoveActivity.this.openProductDetails(list.get(position).getId());
                }

            }
        });

        rcvLikeProducts.setLayoutManager(new LinearLayoutManager(this));
        rcvLikeProducts.setAdapter(adapter);

    }

    @Override
    public void showProducts(List<ProductDetails> products) {
        // The spinner is stopped before the null check, so it also stops when products is null; a
        // null list leaves the rows unchanged.
        srlLikeProducts.setRefreshing(false);

        if(products != null){
            adapter.a(products,true);
        }
    }


    @Override
    public void showEmpty(boolean show) {
        emptyLayout.showEmpty(show, EmptyLayoutConst.LIKE_LIST);

    }

    @Override
    public void showNoInternet(boolean show) {
        // Tapping the no-network overlay retries by calling presenter.load().
        emptyLayout.showNoInternet(show, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.load();

            }
        });


    }

    @Override
    protected void initView() {
       presenter = new MyLovePresenter(this);
    }

    @Override
    protected void initListeners() {
        // The load is skipped when the presenter already holds data.
        if(presenter.isEmpty()){
            presenter.load();
        }
    }

    public MyLoveActivity getSelf() {
        return this;
    }

    /**
     * Returns the activity itself through getSelf, not the presenter field.
     */
    @Override
    public Object getPresenter() {
        return getSelf();
    }

    private void openProductDetails(String productId) {
        Intent intent = new Intent(this,ProductDetailsActivity.class);
        intent.putExtra("product_id",productId);
        // Starting with request code 522 makes onActivityResult run when the details screen
        // closes.
        startActivityForResult(intent,522);
    }

    @Override
    public void finishLoadMore() {
        adapter.b(false);
        adapter.a(false);
        // The runnable is posted on the RecyclerView and runs 521 ms after the two calls above.
        rcvLikeProducts.postDelayed(new Runnable() {
            @Override
            public void run() {
                MyLoveActivity.this.adapter.b(null);

            }
        }, 521);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked, so any returned result clears the presenter.
        presenter.clear();
        adapter.b(true);
    }
}
