/*
 * Stores instant messages and their sessions in the local greenDAO database for the user set
 * through setUserId. Each operation returns an RxJava Subscription whose result reaches a
 * ResponseCallback. sendMessage chains two writes: the message insert, then a session upsert that
 * links the saved message. The load queries and markAllAsRead filter by the stored userId, so
 * setUserId must come first. sendMessage and markAllAsRead clear the shared DaoSession afterwards
 * so entities cached by greenDAO do not hide database changes.
 */
package com.lorbetro.model.persistence.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.db.DaoManager;
import com.lorbetro.greendao.DaoSession;
import com.lorbetro.greendao.ImMessageDbBeanDao;
import com.lorbetro.model.beans.db.im.ImMessageDbBean;
import com.lorbetro.model.beans.db.im.ImSessionDbBean;
import com.lorbetro.model.beans.message.ImMessageBean;
import com.lorbetro.model.persistence.repository.ImMessageRepository;
import com.lorbetro.net.ResponseCallback;

import org.greenrobot.greendao.rx.RxDao;

import java.util.List;
import java.util.UUID;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.Subscription;

public class IMDbModel implements ImMessageRepository {
    /**
     * Rx wrappers over the message and session DAOs; their write methods return Observables that
     * do nothing until subscribed.
     */
    RxDao<ImMessageDbBean, Long> messageDao;
    RxDao<ImSessionDbBean, Long> sessionDao;
    /**
     * Raw handle for markAllAsRead's SQL update; isDatabaseUnavailable reports whether it is null.
     */
    SQLiteDatabase database;
    DaoSession daoSession;

    /**
     * Owner of the rows written and queried; null until setUserId is called.
     */
    String userId;
    Gson gson;

    /**
     * The session and database both come from the DaoManager singleton, so this model shares the
     * session and its entity cache with other DaoManager users.
     */
    public IMDbModel(Context context) {
        daoSession = DaoManager.getInstance(context).getDaoSession();
        messageDao = daoSession.getMessageDao().rx();
        sessionDao = daoSession.getSessionDao().rx();

        gson = new Gson();
        database = DaoManager.getInstance(context).getDatabase();
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 使用ImMessageBean保存会话
     *
     * @return 订阅
     */
    @Override
    public Subscription sendMessage(final ImMessageBean message, final ResponseCallback<ImSessionDbBean> callback) {
        // 用随机UUID产生一个id
        final long sessionId = UUID.randomUUID().hashCode();
        // The sender's string id is stored on the message as its int hashCode widened to long; the
        // readable id goes on the session bean instead.
        long mFromId = message.getStringExtras().getFrom_id().hashCode();

        // 插入消息
        final ImMessageDbBean dbBean = new ImMessageDbBean(sessionId, message.getStringExtras().getReply_id(), userId, false, message.getStringExtras().getMessageType(), message.getStringExtras().getContent(), message.getStringExtras().getTime(), message.getStringExtras().getArticle_id(), message.getStringExtras().getProduct_id(), message.getStringExtras().getParent_id(), message.getStringExtras().getComment_uid(), mFromId);
        Logger2.info("插入数据库");
        Logger2.json(gson.toJson(dbBean));
        // The insert runs on the io scheduler, and handleSaved creates the session only after the
        // saved bean is emitted, so the session write never starts if the insert fails.
        return messageDao.insert(dbBean)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseCallback<ImMessageDbBean>() {
                    @Override
                    public void onNext(ImMessageDbBean imMessageDbBean) {
                        handleSaved(imMessageDbBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Uses ResponseCallback's default error handling, then logs the bean that
                        // failed to insert.
                        super.onError(throwable);
                        Logger2.json(gson.toJson(dbBean));
                    }

                    // Builds the session with the same random id as the message, upserts it,
                    // appends the saved message to its list and writes it again; that final update
                    // is what reaches the caller's callback.
                    void handleSaved(final ImMessageDbBean accept) {
                        // 创建要保存的会话
                        ImSessionDbBean session = new ImSessionDbBean(sessionId, message.getStringExtras().getFrom_id(), message.getStringExtras().getFrom_name(), message.getStringExtras().getAvatar());

                        sessionDao.insertOrReplace(session)
                                .flatMap(new Func1<ImSessionDbBean, Observable<ImSessionDbBean>>() {
                                    @Override
                                    public Observable<ImSessionDbBean> call(ImSessionDbBean sessionBean) {
                                        // 将消息加入session
                                        sessionBean.getImMessageDbBeanList().add(accept);
                                        return sessionDao.update(sessionBean);
                                    }
                                })
                                .doOnCompleted(new rx.functions.Action0() {
                                    @Override
                                    public void call() {
                                        Logger2.debug("clear dao session");
                                        // Clearing the identity cache after completion makes later
                                        // queries reload sessions and messages from the database
                                        // instead of returning cached objects.
                                        daoSession.clear();
                                    }
                                })
                                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(callback);
                    }
                });
    }

    @Override
    public Subscription markMessageRead(long sessionId, ResponseCallback<ImMessageDbBean> callback) {
        // Looks up the one message whose Id column equals the given id, sets hasRead and writes it
        // back, delivering the updated bean on the main thread.
        return daoSession.getMessageDao().queryBuilder()
                // 找到这个session
                .where(ImMessageDbBeanDao.Properties.Id.eq(sessionId))
                .rx().unique()
                // 修改hasRead
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<ImMessageDbBean, Observable<ImMessageDbBean>>() {
                    @Override
                    public Observable<ImMessageDbBean> call(ImMessageDbBean imMessageDbBean) {
                        // 标记消息已读
                        imMessageDbBean.setHasRead(true);
                        return messageDao.update(imMessageDbBean);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * @return 订阅
     */
    public Subscription markAllAsRead(final ResponseCallback<Double> callback) {
        // Runs one raw SQL UPDATE instead of loading entities, and reports the elapsed time in
        // milliseconds.
        return Observable.create(new Observable.OnSubscribe<Double>() {
                    @Override
                    public void call(Subscriber<? super Double> subscriber) {
                        try {
                            long startTime = System.nanoTime();
                            String sql = "update IM_MESSAGE_DB_BEAN set "
                                    + ImMessageDbBeanDao.Properties.HasRead.columnName + " = 1 where "
                                    + ImMessageDbBeanDao.Properties.UserId.columnName + " like ?";
                            // The userId is bound as a parameter rather than concatenated into the
                            // SQL string.
                            database.execSQL(sql, new Object[]{userId});
                            // The raw update bypasses greenDAO's cache, so the session is cleared
                            // to stop cached beans from still reporting hasRead false.
                            daoSession.clear();
                            // Nanoseconds divided by 1,000,000.0 give fractional milliseconds; for
                            // example, 2,500,000 ns elapsed yields 2.5.
                            double tim = (System.nanoTime() - startTime) / 1000000.0;
                            subscriber.onNext(tim);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取当前用户的消息
     */
    public Subscription loadMessages(ResponseCallback<List<ImMessageDbBean>> callback) {
        // Returns all messages of the current user, oldest first by Time, queried on io and
        // delivered on the main thread.
        return daoSession.getMessageDao().queryBuilder()
                .where(ImMessageDbBeanDao.Properties.UserId.eq(userId))
                .orderAsc(ImMessageDbBeanDao.Properties.Time)
                .rx()
                .list()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    @Override
    public Subscription loadUnreadMessages(ResponseCallback<List<ImMessageDbBean>> callback) {
        // Both conditions must hold: the row belongs to the current user and HasRead is false. No
        // ordering is applied.
        return daoSession.getMessageDao().queryBuilder()
                .where(ImMessageDbBeanDao.Properties.UserId.eq(userId), ImMessageDbBeanDao.Properties.HasRead.eq(false))
                .rx()
                .list()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    @Override
    public boolean isDatabaseUnavailable() {
        return database == null;
    }


}
