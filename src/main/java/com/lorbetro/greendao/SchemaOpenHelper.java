package com.lorbetro.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public abstract class SchemaOpenHelper extends DatabaseOpenHelper {
    public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        // Version 3 must match LorbetroDaoMaster. Raising it runs UpgradeOpenHelper, which deletes
        // all data.
        super(context, name, factory, 3);
    }

    // Called when the database is created.
    @Override
    public void onCreate(Database db) {
        Log.i("greenDAO", "Creating tables for schema version 3");
        // This only runs on a new database, so the tables cannot already exist here.
        LorbetroDaoMaster.createAllTables(db, false);
    }
}
