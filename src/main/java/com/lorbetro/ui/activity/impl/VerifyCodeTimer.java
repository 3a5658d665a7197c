/*
 * Runs the verification-code countdown for RegisterPresenter, writing its label through the
 * owner's view.showError on each tick and at the end.
 */
package com.lorbetro.ui.activity.impl;

import android.os.CountDownTimer;

public class VerifyCodeTimer extends CountDownTimer {

    private int totalSeconds;

    private int intervalSeconds;
    final RegisterPresenter owner;

    public VerifyCodeTimer(RegisterPresenter owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.owner = owner;
        this.totalSeconds = (int) (millisInFuture / 1000);
        this.intervalSeconds = (int) (countDownInterval / 1000);
    }

    @Override
    public void onFinish() {
        owner.view.showError("重新获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The number shown is whole seconds left minus intervalSeconds. With 60000 ms and 1000 ms
        // ticks, a tick at 59000 ms shows 58.
        owner.view.showError("重试(" + (millisUntilFinished / 1000 - intervalSeconds) + ")");
    }
}
