// Thin alias of com.jakewharton.rxbinding.view.RxView (obfuscated name com.a.a.b.a_2): hands on to the served RxBinding 0.4.0.
package com.a.a.b;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

public final class a_2 {

    private a_2() {
    }

    /** clicks(View) */
    public static Observable<Void> a(View view) {
        return RxView.clicks(view);
    }
}
