/*
 * Shows the user's notifications in a pull-to-refresh list and hands each user action to an
 * injected NotificationPresenter. The presenter calls back through the NotificationView methods to
 * redraw rows, toggle the empty state, the refresh spinner, the red bubble and the right toolbar
 * action. setupComponent injects and attaches the presenter, and initView(Bundle) then builds the
 * adapter over the presenter's list, so injection has to come first. The presenter is subscribed
 * to EventBus only between onStart and onStop, and data loads initially, on swipe and on every
 * restart.
 */
package com.lorbetro.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.ui.adapter.feed.NotificationAdapter;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.ui.activity.impl.HomeActivity;
import com.lorbetro.widget.empty.EmptyLayout;
import com.lorbetro.widget.empty.EmptyLayoutConst;

import de.greenrobot.event.EventBus;
import javax.inject.Inject;

public class NotificationActivity extends LorbetroBaseActivity implements NotificationView {

    @BindView(R.id.rcv_notification_list)
    RecyclerView rcvNotificationList;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.swipe_refresh_notification_list)
    SwipeRefreshLayout swipeRefreshNotificationList;

    @Inject
    NotificationPresenter presenter;

    /**
     * Built once from presenter.getNotifications(); later updates reach it only through the notify
     * calls in refreshItem and refreshList, with no new list passed in.
     */
    private NotificationAdapter adapter;

    @Override
    public Object getHost() {
        return getActivity();
    }

    protected void setupComponent() {
        // Must run before initView(Bundle), which reads presenter; attachView gives the presenter
        // this activity as its NotificationView.
        DaggerActivityComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop, before super, keeps the presenter
        // from receiving events while the screen is stopped.
        EventBus.getDefault().register(presenter);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(presenter);
        super.onStop();
    }

    protected void initView(Bundle savedInstanceState) {
        tvRight.setText("全部已读");
        tvTitle.setText("通知");
        tvRight.setVisibility(View.VISIBLE);
        // The item listener passes only the adapter position, leaving it to the presenter to map
        // that position to a notification.
        adapter = new NotificationAdapter(presenter.getNotifications());
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onClick(int position, View v) {
                presenter.onItemClick(position);
            }
        });
        rcvNotificationList.setLayoutManager(new LinearLayoutManager(this));
        rcvNotificationList.setAdapter(adapter);
        swipeRefreshNotificationList.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshNotificationList
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A swipe reloads through the same presenter call as loadData; the spinner
                        // stays shown until showRefresh(false) is called.
                        presenter.loadNotifications();
                    }
                });
    }

    protected void loadData() {
        presenter.loadNotifications();
    }

    public NotificationActivity getActivity() {
        return this;
    }

    @Override
    public void showRedBubble(boolean show) {
        vRedBubble.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshItem(int pos) {
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyLayout(boolean visible) {
        emptyLayout.showEmptyView(visible, EmptyLayoutConst.NOTIFICATION_LIST);
    }

    @Override
    public void setRightVisible(boolean show) {
        tvRight.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRefresh(boolean refresh) {
        swipeRefreshNotificationList.setRefreshing(refresh);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on every return from the stopped state, on top of the initial load started from
        // initListeners.
        loadData();
    }

    @OnClick({R.id.iv_toolbar_back,R.id.tv_right})
    @Override
    public void onClick(View v) {
        // Only the two ids listed in @OnClick are routed here; any other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.tv_right:
                //全部已读
                presenter.markAllRead();
                break;
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected String getPageName() {
        return "通知";
    }

    @Override
    public void onBackPressed() {
        // When this is the first activity of its task, a plain back would end the task, so
        // HomeActivity is started before finishing.
        if (isTaskRoot()) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy so the presenter no longer holds this destroyed activity
        // as its view.
        presenter.detachView();
    }

    @Override
    protected void initView() {
        setupComponent();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
