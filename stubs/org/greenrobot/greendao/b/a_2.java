// Thin alias of org.greenrobot.greendao.internal.DaoConfig (obfuscated name b.a_2): hands on to the served greenDAO 3.2.2.
package org.greenrobot.greendao.b;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public final class a_2 {

    /** The served DaoConfig this name stands for. */
    public final DaoConfig config;

    public a_2(DaoConfig config) {
        this.config = config;
    }

    /** clone() */
    public a_2 a() {
        return new a_2(config.clone());
    }

    /** initIdentityScope(IdentityScopeType) */
    public void a(IdentityScopeType type) {
        config.initIdentityScope(type);
    }

    /** clearIdentityScope() */
    public void c() {
        config.clearIdentityScope();
    }
}
