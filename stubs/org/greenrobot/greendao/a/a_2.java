// Thin alias of org.greenrobot.greendao.database.Database (obfuscated name a.a_2): hands on to the served greenDAO 3.2.2.
package org.greenrobot.greendao.a;

import org.greenrobot.greendao.database.Database;

public interface a_2 extends Database {

    /** execSQL(String) */
    default void a(String sql) {
        execSQL(sql);
    }
}
