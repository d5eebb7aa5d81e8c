package com.dormelix.user.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/** Counts down on a "get code" TextView: disabled with the seconds left, then its text back. */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView view;
    private final CharSequence text;

    public CountDownTimerUtils(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setText(text);
        view.setEnabled(true);
    }
}
