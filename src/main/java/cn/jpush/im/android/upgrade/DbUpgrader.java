/*
 * Migrates the schema inside one transaction based on the old version number; the steps for
 * versions up to 4, 5 and 6 are cumulative, so an older database runs every later step too. The
 * up-to-4 step also rewrites one column in every row of a table, converting its stored list
 * through IdMapper and writing it back. All SQL text and identifiers come from a string table
 * built in the static initializer. hasColumn gates the last step on whether the column already
 * exists.
 */
package cn.jpush.im.android.upgrade;

import a.a.a.a.c.a_2;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.android.b_2;
import cn.jpush.android.util.t;
import cn.jpush.im.android.download.CommentsPresenterImpl;
import cn.jpush.im.android.download.IdMapper;

import java.util.List;

public final class DbUpgrader {
	private static final String[] strings;
	static {
		// decodes the obfuscated string table
		String raw[] = new String[] { "", "", "", "", "", "", "", "", "", "", "", "", "" };
		// Each character is XORed with keyAt of its position, and the result is interned.
		for (int i = 0; i < raw.length; i++) {
			char[] oo = raw[i].toCharArray();
			for (int p = 0; p < oo.length; p++)
				oo[p] ^= keyAt(p);
			raw[i] = new String(oo).intern();
		}
		strings = raw;
	}

	/**
	 * The key repeats every five positions, so position 7 uses the same value as position 2.
	 */
	private static int keyAt(int index) {
		switch (index % 5) {
			case 0:
				return 89;
			case 1:
				return 111;
			case 2:
				return 30;
			case 3:
				return 115;
			default:
				return 50;
		}
	}

	public static void upgrade(SQLiteDatabase db, int oldVersion) {
		db.beginTransaction();
		// For example, oldVersion 3 runs this block and the ones at 331 and 335, while oldVersion
		// 6 reaches only the check at 335.
		if (4 >= oldVersion) {
			db.execSQL(strings[2]);
			if (4 >= oldVersion) {
				Cursor cursor = db.query(strings[0], new String[] {
						strings[6], strings[4] }, null, null, null, null, null);
				// A cursor with no rows is closed in the else branch, so it is closed on both
				// paths.
				if (cursor != null && cursor.getCount() > 0) {
					try {
						// Reused for every row; each put replaces the same single key, so each
						// update writes only that column.
						ContentValues values = new ContentValues();
						a_2<List<String>> typeToken = new a_2<List<String>>() {
						};
						while (cursor.moveToNext()) {
							long id = cursor.getLong(cursor
									.getColumnIndex(strings[6]));
							List<Long> list = IdMapper.mapToIds(
									db, CommentsPresenterImpl.fromJson(
									cursor.getString(cursor
											.getColumnIndex(strings[4])), typeToken), b_2.f);
							values.put(strings[4], CommentsPresenterImpl.toJson(list));
							// The where clause is bound to the current row's id, so each converted
							// list is written back to its own row.
							db.update(strings[0], values, strings[5],
									new String[] { String.valueOf(id) });
						}
					} finally {
						cursor.close();
					}
				} else if (cursor != null) {
					cursor.close();
				}
			}
		}
		if(5 >= oldVersion){
			db.execSQL(strings[3]);
		}
		
		// The column check keeps this step from adding a column that already exists.
		if (6 >= oldVersion && !hasColumn(db , strings[0] ,strings[1])) {
			db.execSQL(strings[7]);
		}
		
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	private static boolean hasColumn(SQLiteDatabase db , String tableName , String coolName){
		Cursor cursor = null;
		boolean result = false;
		try{
			// Any matching row means the column exists; an exception is logged and leaves the
			// result false.
			cursor = db.rawQuery(strings[9], new String[]{tableName,"" + coolName + ""});
			result = (cursor != null && cursor.moveToFirst()) ? true : false;
		} catch(Exception e){
			t.e(strings[10], strings[12] + e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();	
			}
		}
		new StringBuilder(strings[11]).append(coolName).append(strings[8]).append(result);
		t.b();
		return result;
	}
}
