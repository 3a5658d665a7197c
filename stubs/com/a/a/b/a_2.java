// Thin alias of com.jakewharton.rxbinding.view.RxView (obfuscated name com.a.a.b.a_2): hands on to the served RxBinding 0.4.0.
package com.a.a.b;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import rx.d_2;

public final class a_2 {

    private a_2() {
    }

    /** clicks(View) */
    public static d_2<Void> a(View view) {
        return d_2.wrap(RxView.clicks(view));
    }
}
