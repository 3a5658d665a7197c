package com.lorbetro.model.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.lorbetro.greendao.DaoMaster;
import com.lorbetro.greendao.DaoSession;
import com.lorbetro.greendao.ImMessageDbBeanDao;
import com.lorbetro.manager.DbManager;
import com.lorbetro.model.api.ShoppingService;
import com.lorbetro.model.beans.b.ReplyNotice;
import com.lorbetro.model.beans.d.TextMessage;
import com.lorbetro.net.DefaultSubscriber;

import org.greenrobot.greendao.rx.RxDao;
import org.greenrobot.greendao.rx.RxQuery;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Stores reply notices per user; each row keeps the message as JSON plus separate reply id, user,
 * time and read columns.
 */
public class ImMessageLocalModel implements ShoppingService {

    RxDao<ReplyNotice, Long> imMessageDao;
    Gson gson;
    DaoSession daoSession;
    String userId;
    SQLiteDatabase database;
    private DaoMaster imDaoSession;

    /**
     * userId scopes every query below; removeFromCart can replace it later.
     */
    public ImMessageLocalModel(Context context, String userId) {
        daoSession = DbManager.getInstance(context).getDaoSession();
        imDaoSession = DbManager.getInstance(context).getDaoMaster();
        imMessageDao = daoSession.getImMessageDbBeanDao().f();
        gson = new Gson();
        database = DbManager.getInstance(context).getDatabase();
        this.userId = userId;
    }

    /**
     * Rebuilds each TextMessage from its stored JSON before handing the list to the observer.
     */
    private void queryMessages(RxQuery<ReplyNotice> query, Subscriber<List<TextMessage>> observer) {
        query.a().b(Schedulers.io()).d(new Func1<List<ReplyNotice>, List<TextMessage>>() {
            @Override
            public List<TextMessage> call(List<ReplyNotice> dbBeans) {
                List<TextMessage> list = new ArrayList<>();
                for (ReplyNotice bean : dbBeans) {
                    TextMessage message = gson.fromJson(bean.getDataJson(), TextMessage.class);
                    // The read column wins over the copy inside the JSON, because loadBalance
                    // updates only the column.
                    message.setHasRead(bean.isHasRead());
                    list.add(message);
                }
                return list;
            }
        }).a(AndroidSchedulers.mainThread()).b(observer);
    }

    @Override
    public void submitOrder(TextMessage message, DefaultSubscriber<ReplyNotice> subscriber) {

        // The reply id and time come from the message extras and are copied into their own columns
        // so they can be queried.
        String reply_id = message.getStringExtras().getReply_id();
        String time = message.getStringExtras().getTime();
        String dataJson = gson.toJson(message);
        ReplyNotice bean = new ReplyNotice(reply_id, userId, dataJson, time, message.isHasRead());

        imMessageDao.a(bean).b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(subscriber);
    }

    @Override
    public void loadBalance(final DefaultSubscriber<Double> subscriber) {
        Observable.a(new Observable.OnSubscribe<Double>() {
            @Override
            public void call(Subscriber<? super Double> observer) {
                try {
                    long start = System.nanoTime();
                    // marks every message of the current user as read, reports elapsed milliseconds
                    String sql = "update IM_MESSAGE_DB_BEAN set " +
                            ImMessageDbBeanDao.Properties.hasReadProperty.e + " = 1 where " +
                            ImMessageDbBeanDao.Properties.userIdProperty.e + " like ?";

                    // userId is bound as a parameter, not concatenated into the SQL text.
                    database.execSQL(sql, new Object[]{userId});
                    // The update bypasses greenDAO, so cached entities would keep the old read
                    // flag; clearing the identity scopes forces them to be reloaded.
                    daoSession.clearIdentityScopes();
                    long target = System.nanoTime();
                    // Converts the nanoTime difference to milliseconds, e.g. 2,500,000 ns gives
                    // 2.5.
                    observer.onNext((double) (target - start) / 1000000.0);
                    observer.i_();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        }).b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(subscriber);
    }

    /**
     * Only switches the user id used by later queries and writes; nothing is removed.
     */
    @Override
    public void removeFromCart(String userId) {
        this.userId = userId;
    }

    /**
     * Finds the notice by reply id, ordered by time, marks it read and writes it back.
     */
    @Override
    public void addToCart(String replyId, DefaultSubscriber<ReplyNotice> subscriber) {

        daoSession.getImMessageDbBeanDao()
                .d()
                .a(ImMessageDbBeanDao.Properties.timeProperty)
                .a(ImMessageDbBeanDao.Properties.replyIdProperty.a((Object) replyId))
                .b()
                .b()
                .b(Schedulers.io())
                .c(new Func1<ReplyNotice, Observable<ReplyNotice>>() {
                    @Override
                    public Observable<ReplyNotice> call(ReplyNotice dbBean) {
                        dbBean.setHasRead(true);
                        return imMessageDao.b(dbBean);
                    }
                })
                .a(AndroidSchedulers.mainThread())
                .b(subscriber);

    }

    /**
     * True only when no database handle was obtained.
     */
    @Override
    public boolean isCartEmpty() {
        return null == database;
    }

    @Override
    public void loadAddresses(DefaultSubscriber<List<TextMessage>> subscriber) {

        // All notices of the current user, ordered by id.
        RxQuery<ReplyNotice> query;
        query = daoSession.getImMessageDbBeanDao()
                .d()
                .a(ImMessageDbBeanDao.Properties.userIdProperty.a(userId))
                .a(ImMessageDbBeanDao.Properties.idProperty)
                .b();

        queryMessages(query, subscriber);
    }

    @Override
    public void loadSavedAddresses(DefaultSubscriber<List<TextMessage>> subscriber) {
        // Unread notices of the current user only.
        queryMessages(daoSession.getImMessageDbBeanDao().d()
                .a(ImMessageDbBeanDao.Properties.userIdProperty.a(userId),
                        ImMessageDbBeanDao.Properties.hasReadProperty.a(Boolean.valueOf(false)))
                .b(), subscriber);
    }
}
