// Thin alias of org.greenrobot.greendao.Property (obfuscated name f): hands on to the served greenDAO 3.2.2.
package org.greenrobot.greendao;

import org.greenrobot.greendao.query.WhereCondition;

public class f extends Property {

    /** columnName */
    public final String e;

    public f(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
        this.e = columnName;
    }

    /** eq(Object) */
    public WhereCondition a(Object value) {
        return eq(value);
    }
}
