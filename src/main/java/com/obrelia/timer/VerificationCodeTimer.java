package com.obrelia.timer;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Shows a seconds countdown on the button and blocks clicks until onFinish makes it clickable
 * again.
 */
public class VerificationCodeTimer extends CountDownTimer {

    private Button obtainButton;

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public VerificationCodeTimer(long millisInFuture, long countDownInterval, Button obtainButton) {
        super(millisInFuture, countDownInterval);
        this.obtainButton = obtainButton;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.obtainButton.setClickable(false);
        // Integer division rounds down, so 59999 ms left shows "59秒".
        this.obtainButton.setText((millisUntilFinished / 1000) + "秒");
    }

    @Override
    public void onFinish() {
        this.obtainButton.setClickable(true);
        this.obtainButton.setText("重新获取");
    }
}
