/*
 * Countdown for a TextView: each tick disables it and shows the remaining whole seconds followed
 * by "S". On finish it restores the idle text and enables the view again.
 */
package com.calrarel.guest.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class SmsCountDownTimer extends CountDownTimer {
    private TextView textView;
    private String idleText;

    //long millisInFuture: 总的计时长度
    //long countDownInterval: 计时的时间间隔
    public SmsCountDownTimer(String idleText,TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.idleText = idleText;
    }

    //计时完毕时触发
    @Override
    public void onFinish() {
        //恢复字样
        textView.setText(idleText);
        // Only the exact idle text "00s" also calls ActivityCollector.finishPendingActivities.
        if (this.idleText.equals("00s")){
            ActivityCollector.finishPendingActivities();
        }
        textView.setEnabled(true);
    }

    //计时过程显示
    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division truncates, so 59999 ms left shows "59S".
        textView.setText(millisUntilFinished / 1000 + "S");
    }

}
