package com.lorbetro.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public abstract class SchemaOpenHelper extends org.greenrobot.greendao.a.b_2 {
    public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        // Version 3 must match LorbetroDaoMaster. Raising it runs UpgradeOpenHelper, which deletes
        // all data.
        super(context, name, factory, 3);
    }

    // Called when the database is created.
    @Override
    public void a(org.greenrobot.greendao.a.a_2 db) {
        Log.i("greenDAO", "Creating tables for schema version 3");
        // This only runs on a new database, so the tables cannot already exist here.
        LorbetroDaoMaster.createAllTables(db, false);
    }
}
