/*
 * Handles any schema version change by dropping both tables and recreating them, so all stored
 * rows are lost.
 */
package com.lorbetro.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

public class UpgradeOpenHelper extends SchemaOpenHelper {

    public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }


    // Schema upgrade: drops all tables and creates them again.
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // Passing ifExists as true keeps the drop from failing when a table is missing.
        LorbetroDaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
