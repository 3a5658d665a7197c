/*
 * Lists notifications with pull-to-refresh, a "全部已读" button on the right and an empty-state
 * overlay, all backed by a NotificationPresenter. The presenter is registered as a sticky EventBus
 * subscriber in onStart and unregistered in onStop. presenter.clear() runs from initListeners,
 * which onRestart also calls, and on every swipe. The presenter drives the screen through five
 * callbacks. setSoundEnabled toggles the right button, setVibrateEnabled the spinner, setSwitchOn
 * the red bubble, setPushEnabled the empty overlay, and showLoading5 redraws the list.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.ui.activity.contract.EventListView;
import com.lorbetro.ui.activity.contract.NotificationView;
import com.lorbetro.ui.adapter.feed.NotificationAdapter;
import com.lorbetro.ui.widget.empty.EmptyLayout;
import com.lorbetro.ui.widget.empty.EmptyLayoutConst;

/**
 * 通知列表
 */

public class NotificationActivity extends LorbetroBaseActivity implements  NotificationView {
    @BindView(R.id.rcvNotificationList)
    RecyclerView rcvNotificationList;

    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    @BindView(R.id.swipeRefreshNotificationList)
    SwipeRefreshLayout swipeRefreshNotificationList;

    EventListView presenter;

    private NotificationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this class's annotated fields and click handlers once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }


    @OnClick({R.id.ibBarBack,R.id.tvRight})
    @Override
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.ibBarBack:
                // The back button goes through the onBackPressed override, so the task-root case
                // below also applies to it.
                onBackPressed();
                break;

            case R.id.tv_right:
                presenter.refresh();
                break;

            default:

        }

    }


    @Override
    protected void onRestart() {
        // Calling initListeners again means each return to this screen clears the presenter.
        super.onRestart();
        initListeners();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvRight.setText("全部已读");
        tvTitle.setText("通知");

        tvRight.setVisibility(View.VISIBLE);
        // The adapter shows the presenter's records list, so adapter.notifyDataSetChanged in
        // showLoading5 reflects the presenter's edits. A tap on a row calls presenter.removeAt
        // with that position.
        adapter = new NotificationAdapter(presenter.getRecords());
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                presenter.removeAt(position);

            }

        });
        rcvNotificationList.setLayoutManager(new LinearLayoutManager(this));
        rcvNotificationList.setAdapter(adapter);

        swipeRefreshNotificationList.setColorSchemeResources(R.color.e22322);

        swipeRefreshNotificationList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.clear();
            }
        });

    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        tvRight.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVibrateEnabled(boolean enabled) {
        swipeRefreshNotificationList.setRefreshing(enabled);

    }

    @Override
    public void setSwitchOn(boolean enabled) {
        vRedBubble.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        emptyLayout.showEmpty(enabled, EmptyLayoutConst.NOTIFICATION_LIST);
    }

    @Override
    public void showLoading5() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        presenter = new NotificationPresenter(this);
    }

    @Override
    protected void initListeners() {
        presenter.clear();

    }

    @Override
    public void onBackPressed() {
        // When this is the only activity in its task, Back opens HomeActivity and finishes this
        // one, so the app does not close.
        if (isTaskRoot()) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public NotificationActivity getSelf() {
        return this;
    }

    @Override
    public Object getPresenter() {
        return getSelf();
    }

    @Override
    public void onStart() {
        super.onStart();
        // With a sticky registration, the presenter also receives the most recent sticky event
        // posted before this point.
        de.greenrobot.event.EventBus.getDefault().registerSticky(presenter);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop pairs with the registration in onStart, so the
        // presenter gets no events while the screen is stopped.
        de.greenrobot.event.EventBus.getDefault().unregister(presenter);
        super.onStop();
    }
}
