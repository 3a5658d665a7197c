// Thin alias of org.greenrobot.greendao.database.StandardDatabase (obfuscated name a.d): hands on to the served greenDAO 3.2.2.
package org.greenrobot.greendao.a;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.StandardDatabase;

public class d extends StandardDatabase implements a_2 {

    public d(SQLiteDatabase delegate) {
        super(delegate);
    }
}
