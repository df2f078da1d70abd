/*
 * Extends the platform CountDownTimer so that each tick writes the remaining time, formatted by
 * DateUtils.formatMinutes, into one TextView. The base class's start() begins the countdown.
 */
package com.calrarel.guest.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 把剩余时间显示在TextView上的倒数计时器
 *
 */
public class CountDownTextTimer extends CountDownTimer {

    private TextView label;

    public CountDownTextTimer(TextView label, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.label = label;
    }

    @Override
    public void onFinish() {
        // Set at the finish because the last tick can fire before zero is reached.
        label.setText("00:00");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        final String remainDuration = DateUtils.formatMinutes(millisUntilFinished);
        label.setText(remainDuration);
    }
}
