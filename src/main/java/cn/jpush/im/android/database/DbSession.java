/*
 * Wraps an Android SQLiteDatabase opened from an SQLiteOpenHelper, offering synchronous calls that
 * run on the caller's thread and asynchronous variants that chain onto a previous Promise. Each
 * asynchronous variant submits its database work to the single-thread serialExecutor, so those
 * operations run one at a time in submission order. The final continuation step is then dispatched
 * on sharedExecutor. The query variants also wrap the cursor with SafeCursor and call getCount on
 * the serial thread before the Promise completes. Instances come only from open, because the
 * constructor is private.
 */
package cn.jpush.im.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.jpush.im.android.tasks.Promise;
import cn.jpush.im.android.tasks.PromiseCallback;
import cn.jpush.im.android.tasks.PromiseExecutors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public final class DbSession {
	
	/**
	 * One worker thread, so every database step that the async methods submit here runs strictly
	 * after the ones submitted before it.
	 */
	public static final ExecutorService serialExecutor = Executors.newFixedThreadPool(1);
	public static final ExecutorService sharedExecutor = PromiseExecutors.defaultExecutor();
	
	/**
	 * Drops tasks that are queued but not yet started in both executors; a task already running is
	 * not interrupted. Both casts need the executors to be ThreadPoolExecutor instances.
	 */
	public static void clearPendingTasks() {
		((ThreadPoolExecutor) sharedExecutor).getQueue().clear();
		((ThreadPoolExecutor) serialExecutor).getQueue().clear();
	}
	
	/**
	 * Package-private and assigned only in open; the null checks below cover a session whose
	 * database was never set.
	 */
	SQLiteDatabase database;
	/**
	 * Only the lowest bit is read, in open; a fresh session holds 0, so (0 & 1) is 0 and the
	 * writable database is requested.
	 */
	private int mode = 0;

	private DbSession(){}
	
	static DbSession open(SQLiteOpenHelper helper) {
		DbSession db = new DbSession();
		// bit 1 of mode selects a read-only database
		db.database = (db.mode & 1) == 1 ? helper
				.getReadableDatabase() : helper.getWritableDatabase();
		return db;
	}
	
	
	/**
	 * 同步方法
	 * {@link SQLiteDatabase#rawQuery(String, String[])}
	 */
	public final Cursor rawQuery(String sql, String[] selectionArgs){
		return database.rawQuery(sql, selectionArgs);
	}
	
	/**
	 * 同步方法 
	 * {@link SQLiteDatabase#query(String, String[], String, String[], String, String, String, String)}
	 */
	public final Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
		// A null limit picks the seven-argument overload, so the query has no LIMIT clause.
		if(limit != null){
			return database.query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
		}
		else{
			return database.query(table, columns, selection, selectionArgs, null, null, orderBy);
		}
	}
	
	/**
	 * 异步方法
	 * {@link SQLiteDatabase#rawQuery(String, String[])}
	 */
	public final Promise<Cursor> asyncRawQuery(Promise<Void> previousTask, final String sql, final String[] selectionArgs){
		// The raw query runs on serialExecutor once previousTask completes, which keeps it ordered
		// behind earlier async operations.
		return previousTask.continueWith(new PromiseCallback<Void, Cursor>() {
			@Override
			public Cursor then(Promise<Void> task) throws Exception {
				return database.rawQuery(sql, selectionArgs);
			}
		}, serialExecutor).continueWith(new PromiseCallback<Cursor, Cursor>() {
			@Override
			public Cursor then(Promise<Cursor> task) throws Exception {
				Cursor ret = task.getResult();
				// The cursor is wrapped together with serialExecutor, and getCount is called here
				// on the serial thread, so the count is taken before the Promise hands the cursor
				// on.
				Cursor sc = SafeCursor.wrap(ret, serialExecutor);
				sc.getCount();
				return sc;
			}
		}, serialExecutor).continueWithTask(new PromiseCallback<Cursor, Promise<Cursor>>() {
			@Override
			public Promise<Cursor> then(Promise<Cursor> task) throws Exception {
				// Returning the task unchanged passes the same cursor through, with completion now
				// dispatched on sharedExecutor instead of the serial thread.
				return task;
			}
		}, sharedExecutor);
	}
	
	/**
	 * 异步方法
	 * {@link SQLiteDatabase#query(String, String[], String, String[], String, String, String, String)}
	 */
	public final Promise<Cursor> asyncQuery(Promise<Void> previousTask, final String table, final String selection, final String[] selectionArgs) {
		// All of these are fixed to null, so the query returns every column with no grouping,
		// ordering or limit, and the seven-argument overload is the one taken.
		final String limit = null;
		final String[] columns = null;
		final String groupBy = null;
		final String having = null;
		final String orderBy = null;
		return previousTask.continueWith(new PromiseCallback<Void, Cursor>() {
			@Override
			public Cursor then(Promise<Void> task) throws Exception {
				if(limit != null){
					return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
				}
				else{
					return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
				}
			}
		}, serialExecutor).continueWith(new PromiseCallback<Cursor, Cursor>() {
			@Override
			public Cursor then(Promise<Cursor> task) throws Exception {
				Cursor ret = task.getResult();
				Cursor sc = SafeCursor.wrap(ret, serialExecutor);
				sc.getCount();
				return sc;
			}
		}, serialExecutor).continueWithTask(new PromiseCallback<Cursor, Promise<Cursor>>() {
			@Override
			public Promise<Cursor> then(Promise<Cursor> task) throws Exception {
				return task;
			}
		}, sharedExecutor);
	}

	public final void execSQL(String sql) {
		database.execSQL(sql);
	}
	
	public final boolean isOpen(){
		// Reports false rather than throwing when no database was set.
		return database != null ? database.isOpen() : false;
	}

	/**
	 * 同步方法
	 * {@link SQLiteDatabase#insertWithOnConflict(String, String, ContentValues, int)}
	 */
	public final long insert(String table, ContentValues values) {
		// With CONFLICT_IGNORE, a row that breaks a constraint is not inserted and the call
		// returns -1 instead of throwing.
		return database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE);
	}

	/**
	 * 异步方法
	 * {@link SQLiteDatabase#insertWithOnConflict(String, String, ContentValues, int)} 
	 */
	public final Promise<Long> asyncInsert(Promise<Void> previousTask, final String table, final ContentValues values) {
		// Same conflict rule as insert, so a duplicate row yields -1 through the Promise.
		final int conflictAlgorithm = SQLiteDatabase.CONFLICT_IGNORE;
		return previousTask.continueWith(new PromiseCallback<Void, Long>() {
			@Override
			public Long then(Promise<Void> task) throws Exception {
				return database.insertWithOnConflict(table, null, values, conflictAlgorithm);
			}
		}, serialExecutor).continueWithTask(new PromiseCallback<Long, Promise<Long>>() {
			@Override
			public Promise<Long> then(Promise<Long> task) throws Exception {
				return task;
			}
		}, sharedExecutor);
	}
	
	/**
	 * 同步方法
	 * {@link SQLiteDatabase#update(String, ContentValues, String, String[])}
	 */
	public final boolean update(String table, ContentValues values, String whereClause, String[] whereArgs) {
		// True only when at least one row changed; a where clause matching nothing gives false.
		return database.update(table, values, whereClause, whereArgs) > 0; // update
																			// return
																			// the
																			// effected
																			// rows
	}
	
	/**
	 * 异步方法
	 * {@link SQLiteDatabase#update(String, ContentValues, String, String[])}
	 */
	public final Promise<Boolean> asyncUpdate(Promise<Void> previousTask, final String table, final ContentValues values, final String whereClause, final String[] whereArgs) {
		return previousTask.continueWith(new PromiseCallback<Void, Integer>() {
			@Override
			public Integer then(Promise<Void> task) throws Exception {
				return database.update(table, values, whereClause, whereArgs);
			}
		}, serialExecutor).continueWithTask(new PromiseCallback<Integer, Promise<Boolean>>() {
			@Override
			public Promise<Boolean> then(Promise<Integer> task) throws Exception {
				// Converts the affected-row count to a boolean on sharedExecutor; for example 3
				// rows gives true and 0 gives false.
				return Promise.forResult(Boolean.valueOf(task.getResult().intValue() > 0));
			}
		}, sharedExecutor);
	}

	/**
	 * 同步方法
	 * {@link SQLiteDatabase#delete(String, String, String[])}
	 */
	public final boolean delete(String table, String whereClause, String[] whereArgs) {
		return database.delete(table, whereClause, whereArgs) > 0; // delete
																	// return
																	// the
																	// effected
																	// rows
	}
	
	/**
	 * 异步方法
	 * {@link SQLiteDatabase#delete(String, String, String[])}
	 */
	public final Promise<Boolean> asyncDelete(Promise<Void> previousTask, final String table, final String whereClause, final String[] whereArgs) {
		return previousTask.continueWith(new PromiseCallback<Void, Integer>() {
			@Override
			public Integer then(Promise<Void> task) throws Exception {
				return database.delete(table, whereClause, whereArgs);
			}
		}, serialExecutor).continueWithTask(new PromiseCallback<Integer, Promise<Boolean>>() {
			@Override
			public Promise<Boolean> then(Promise<Integer> task) throws Exception {
				// Same mapping as asyncUpdate: a count of 0 deleted rows yields false.
				return Promise.forResult(Boolean.valueOf(task.getResult().intValue() > 0));
			}
		}, sharedExecutor);
	}
	
	/**
	 * Запускает транзакцию {@link SQLiteDatabase#beginTransaction()}
	 */
	public final void beginTransaction() {
		// Pair with setTransactionSuccessful and endTransaction; if endTransaction is reached
		// without setTransactionSuccessful, SQLiteDatabase rolls the work back.
		database.beginTransaction();
	}
	
	/**
	 * Устанавливает транзакцию как успешная {@link SQLiteDatabase#setTransactionSuccessful()}
	 */
	public final void setTransactionSuccessful() {
		database.setTransactionSuccessful();
	}

	/**
	 * Конец транзакции {@link SQLiteDatabase#endTransaction()}
	 */
	public final void endTransaction() {
		// Guarded against null so it can be called from cleanup paths even when no database was
		// opened.
		if(database != null){
			database.endTransaction();
		}
	}
	
	/**
	 * посмотреть, выполняется ли транзакция
	 * {@link SQLiteDatabase#inTransaction()}
	 */
	public final boolean inTransaction() {
		return database != null ? database.inTransaction() : false;
	}

	public final void close() {
		// Only the database is closed; the static executors stay alive and shared across sessions.
		if (database != null) {
			database.close();
		}
	}
}
