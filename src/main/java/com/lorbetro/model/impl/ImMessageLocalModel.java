/*
 * Local store for a user's text messages in greenDAO: each TextMessage is saved as a JSON string
 * in a ReplyNotice row keyed by its reply id, next to the owner user id, a time and a has-read
 * column. Reads deserialize that JSON and take the read state from the column, because marking
 * messages read only ever changes the column. userId is set by the constructor and can be switched
 * through removeFromCart, and each query uses whatever value it holds at call time. Database work
 * runs on the io scheduler and results arrive on the Android main thread.
 */
package com.lorbetro.model.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.lorbetro.greendao.DaoSession;
import com.lorbetro.greendao.ImMessageDbBeanDao;
import com.lorbetro.greendao.LorbetroDaoMaster;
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

public class ImMessageLocalModel implements ShoppingService {

    RxDao<ReplyNotice, Long> imMessageDao;
    Gson gson;
    DaoSession daoSession;
    /**
     * Owner filter used by inserts and queries; replaced by removeFromCart.
     */
    String userId;
    SQLiteDatabase database;
    private LorbetroDaoMaster imDaoSession;

    public ImMessageLocalModel(Context context, String userId) {
        daoSession = DbManager.getInstance(context).getDaoSession();
        imDaoSession = DbManager.getInstance(context).getDaoMaster();
        imMessageDao = daoSession.getImMessageDbBeanDao().rx();
        gson = new Gson();
        database = DbManager.getInstance(context).getDatabase();
        this.userId = userId;
    }

    /**
     * Shared by both list loaders: the query and the mapping to messages both run on the io
     * scheduler, and only the finished list moves to the main thread.
     */
    private void queryMessages(RxQuery<ReplyNotice> query, Subscriber<List<TextMessage>> observer) {
        query.list().subscribeOn(Schedulers.io()).map(new Func1<List<ReplyNotice>, List<TextMessage>>() {
            @Override
            public List<TextMessage> call(List<ReplyNotice> dbBeans) {
                List<TextMessage> list = new ArrayList<>();
                for (ReplyNotice bean : dbBeans) {
                    TextMessage message = gson.fromJson(bean.getDataJson(), TextMessage.class);
                    // The JSON keeps the read flag as it was at insert time, while addToCart and
                    // loadBalance later change only the row's column, so the column value replaces
                    // the parsed one.
                    message.setHasRead(bean.isHasRead());
                    list.add(message);
                }
                return list;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public void submitOrder(TextMessage message, DefaultSubscriber<ReplyNotice> subscriber) {

        // reply_id becomes the row key and time comes from the message extras, so
        // getStringExtras() must not return null.
        String reply_id = message.getStringExtras().getReply_id();
        long time = message.getStringExtras().getTime();
        String dataJson = gson.toJson(message);
        ReplyNotice bean = new ReplyNotice(reply_id, userId, dataJson, time, message.isHasRead());

        // The subscriber receives the inserted ReplyNotice on the main thread.
        imMessageDao.insert(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadBalance(final DefaultSubscriber<Double> subscriber) {
        Observable.create(new Observable.OnSubscribe<Double>() {
            @Override
            public void call(Subscriber<? super Double> observer) {
                try {
                    long start = System.nanoTime();
                    // marks every message of the current user as read, reports elapsed milliseconds
                    String sql = "update IM_MESSAGE_DB_BEAN set " +
                            ImMessageDbBeanDao.Properties.HasRead.columnName + " = 1 where " +
                            ImMessageDbBeanDao.Properties.UserId.columnName + " like ?";

                    // userId is bound as a parameter rather than spliced into the SQL text, so
                    // quotes inside it cannot break the statement.
                    database.execSQL(sql, new Object[]{userId});
                    // The raw SQL bypasses greenDAO, so entities already cached in this session
                    // would keep the old has-read value; clearing the identity scopes makes later
                    // loads read the rows again.
                    daoSession.clearIdentityScopes();
                    long target = System.nanoTime();
                    // Nanoseconds are divided by 1,000,000 to give milliseconds as a double; for
                    // example, an update taking 2,500,000 ns emits 2.5.
                    observer.onNext((double) (target - start) / 1000000.0);
                    observer.onCompleted();
                } catch (Exception e) {
                    // Any failure of the update reaches the subscriber through onError, and no
                    // value is emitted.
                    observer.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void removeFromCart(String userId) {
        // Only swaps the owner id; later queries and inserts use the new user, while rows already
        // stored stay as they are.
        this.userId = userId;
    }

    @Override
    public void addToCart(String replyId, DefaultSubscriber<ReplyNotice> subscriber) {

        // Looks up the single row with this reply id, sets its has-read flag and writes it back,
        // then delivers the updated row on the main thread; the stored JSON keeps its old flag.
        daoSession.getImMessageDbBeanDao()
                .queryBuilder()
                .orderAsc(ImMessageDbBeanDao.Properties.Time)
                .where(ImMessageDbBeanDao.Properties.ReplyId.eq(replyId))
                .rx()
                .unique()
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<ReplyNotice, Observable<ReplyNotice>>() {
                    @Override
                    public Observable<ReplyNotice> call(ReplyNotice dbBean) {
                        dbBean.setHasRead(true);
                        return imMessageDao.update(dbBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    @Override
    public boolean isCartEmpty() {
        // True only when no database handle was obtained in the constructor; the stored rows are
        // never examined.
        return null == database;
    }

    @Override
    public void loadAddresses(DefaultSubscriber<List<TextMessage>> subscriber) {

        RxQuery<ReplyNotice> query;
        // Selects all messages of the current user, read or not, oldest row id first.
        query = daoSession.getImMessageDbBeanDao()
                .queryBuilder()
                .where(ImMessageDbBeanDao.Properties.UserId.eq(userId))
                .orderAsc(ImMessageDbBeanDao.Properties.Id)
                .rx();

        queryMessages(query, subscriber);
    }

    @Override
    public void loadSavedAddresses(DefaultSubscriber<List<TextMessage>> subscriber) {
        // Selects only the unread messages of the current user; no order is set, so rows come back
        // in whatever order the database returns.
        queryMessages(daoSession.getImMessageDbBeanDao().queryBuilder()
                .where(ImMessageDbBeanDao.Properties.UserId.eq(userId),
                        ImMessageDbBeanDao.Properties.HasRead.eq(Boolean.valueOf(false)))
                .rx(), subscriber);
    }
}
