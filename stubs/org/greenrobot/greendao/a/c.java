// Thin alias of org.greenrobot.greendao.database.DatabaseStatement (obfuscated name a.c): hands on to the served greenDAO 3.2.2.
package org.greenrobot.greendao.a;

import org.greenrobot.greendao.database.DatabaseStatement;

public final class c {

    private final DatabaseStatement statement;

    public c(DatabaseStatement statement) {
        this.statement = statement;
    }

    /** bindLong(int, long) */
    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindString(int, String) */
    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    /** clearBindings() */
    public void c() {
        statement.clearBindings();
    }
}
