// Thin alias of org.greenrobot.greendao.database.DatabaseOpenHelper (obfuscated name a.b_2): hands on to the served greenDAO 3.2.2.
package org.greenrobot.greendao.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public abstract class b_2 extends DatabaseOpenHelper {

    public b_2(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    protected Database wrap(SQLiteDatabase sqLiteDatabase) {
        return new d(sqLiteDatabase);
    }

    /** onCreate(Database) */
    public void a(a_2 db) {
    }

    /** onUpgrade(Database, int, int) */
    public void a(a_2 db, int oldVersion, int newVersion) {
    }

    @Override
    public final void onCreate(Database db) {
        a((a_2) db);
    }

    @Override
    public final void onUpgrade(Database db, int oldVersion, int newVersion) {
        a((a_2) db, oldVersion, newVersion);
    }
}
