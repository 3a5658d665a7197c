/*
 * Lists the products the user has liked in a pull-to-refresh RecyclerView and opens
 * ProductDetailsActivity for a tapped item. A Dagger-injected LikedProductPresenter owns the list
 * that the ProductAdapter is built on. It calls back through the LikedProductView methods here to
 * deliver products, stop the spinner, end paging, show the empty or retry state, or redirect to
 * login. Because the adapter reads presenter.getData(), initPresenter must run before initViews.
 * Refresh, load more, retry and onRestart all go back to the presenter.
 */
package com.lorbetro.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.ui.adapter.feed.ProductAdapter;
import com.lorbetro.model.beans.product.BaseProduct;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.ui.activity.impl.LoginActivity;
import com.lorbetro.ui.activity.impl.ProductDetailsActivity;
import com.lorbetro.widget.empty.EmptyLayout;
import com.lorbetro.widget.empty.EmptyLayoutConst;

import java.util.List;
import javax.inject.Inject;

public class LikedProductActivity extends LorbetroBaseActivity implements LikedProductView {

    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    @BindView(R.id.rv_likes)
    RecyclerView rcvLikeProducts;

    @BindView(R.id.srl_likes)
    SwipeRefreshLayout srlLikeProducts;

    ProductAdapter adapter;
    @Inject
    LikedProductPresenter presenter;
    /**
     * Footer inflated once in initViews and kept, so showEmptyFooter can give the same instance
     * back to the adapter.
     */
    private View emptyView;

    @Override
    public Object getView() {
        return getActivity();
    }

    protected void initPresenter() {
        DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // attachView must follow inject, because the @Inject field is null until Dagger fills it.
        presenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_likes;
    }

    protected void initViews(Bundle savedInstanceState) {
        assert tvTitle != null;
        tvTitle.setText("我的喜欢");
        srlLikeProducts.setColorSchemeResources(R.color.OneButton);
        srlLikeProducts.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner started by this gesture is stopped by showProducts or hideRefresh.
                presenter.refresh();
            }
        });
        // Built on the presenter's own list, so the presenter must already be injected when this
        // runs.
        adapter = new ProductAdapter(R.layout.item_product, presenter.getData());
        emptyView = View.inflate(this, R.layout.view_loading_footer, null);
        adapter.b(emptyView);
        adapter.a(true, false, new View(this));
        adapter.e();
        adapter.a(10, true);
        adapter.a(new com.chad.library.a.a.f() {
            @Override
            public void a() {
                // Paging is left to the presenter, which ends it through finishLoadMore.
                presenter.loadMore();
            }
        });
        adapter.a(new com.chad.library.a.a.d() {
            @Override
            public void a(View view, int i) {
                // The list is untyped, so each element is cast to BaseProduct. That cast requires
                // that the adapter holds only BaseProduct instances; the list is also checked for
                // null or empty before index i is read.
                List resultPage = adapter.a();
                if (resultPage != null && resultPage.size() > 0) {
                    openProductDetail(((BaseProduct) resultPage.get(i)).getId());
                }
            }
        });
        rcvLikeProducts.setLayoutManager(new LinearLayoutManager(this));
        rcvLikeProducts.setAdapter(adapter);
    }

    protected void loadData() {
        // canLoad gates only this first load; the retry click in setEmptyRetry calls
        // presenter.load() directly.
        if (presenter.canLoad()) {
            presenter.load();
        }
    }

    @Override
    public void showProducts(List<ProductDetails> products) {
        // The spinner stops even for a null result, while the adapter is updated only for a
        // non-null list.
        srlLikeProducts.setRefreshing(false);
        if (products != null) {
            adapter.a(products, true);
        }
    }

    private void openProductDetail(String productId) {
        Intent intent = new Intent(this, ProductDetailsActivity.class);
        // The id reaches ProductDetailsActivity under the extra key product_id, with no null check
        // on productId.
        intent.putExtra("product_id", productId);
        startActivity(intent);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        emptyLayout.showEmptyView(visible, EmptyLayoutConst.LIKE_LIST);
    }

    @Override
    public void setEmptyRetry(boolean visible) {
        emptyLayout.showNoInternetView(visible, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.load();
            }
        });
    }

    @Override
    public void gotoLogin() {
        showToast("未登录");
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
        // Finishing here means that pressing back in LoginActivity does not return to this list.
        finish();
    }

    @Override
    public void hideRefresh() {
        srlLikeProducts.setRefreshing(false);
    }

    public LikedProductActivity getActivity() {
        return this;
    }

    @Override
    public void finishLoadMore() {
        adapter.b(false);
        adapter.a(false);
        // The runnable is posted on the RecyclerView, so it runs on the main thread 521 ms after
        // the two adapter calls above.
        rcvLikeProducts.postDelayed(new Runnable() {
            @Override
            public void run() {
                //延迟移除底部视图
                adapter.b(null);
            }
        }, 521);
    }

    @Override
    public void showEmptyFooter() {
        // The kept emptyView is reattached only while adapter.c() returns 0.
        if (adapter.c() == 0) {
            adapter.b(emptyView);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Every return from the stopped state refreshes the list, for example after leaving a
        // product detail screen.
        presenter.refresh();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy(), and the null check lets the activity
        // be destroyed even if injection never happened.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "我的喜欢";
    }

    /**
     * The three base hooks map to presenter setup, view setup and the first load, in that pairing.
     */
    @Override
    protected void initView() {
        initPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
