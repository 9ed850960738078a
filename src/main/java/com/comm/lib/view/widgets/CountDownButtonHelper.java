/*
 * Turns a TextView into a countdown button: start disables it, each tick writes the remaining
 * seconds into its text, and on finish the original text and enabled state come back before an
 * optional listener is told. The text to restore is captured when the helper is constructed. The
 * two constructors differ only in the tick text: a bracketed retry message, or plain seconds.
 * cancel stops the timer without restoring the text, re-enabling the view or calling the listener.
 */
package com.comm.lib.view.widgets;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

/**
 * 倒计时工具类
 */

public class CountDownButtonHelper {
    private CountDownTimer countDownTimer;
    private TextView button;
    private String defaultString;
    private OnFinishListener listener;

    public CountDownButtonHelper(final TextView button, int second, int interval) {
        this.button = button;
        this.defaultString = button.getText().toString();
        // The timer runs for second × 1000 ms and ticks every interval × 1000 − 10 ms, e.g. 60 and
        // 1 give 60000 ms with a 990 ms tick.
        countDownTimer = new CountDownTimer(second * 1000, interval * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (button != null) {
                    // Adding 15 ms before dividing lifts readings just under a whole second, e.g.
                    // 58990 ms gives 59005 / 1000 = 59.
                    button.setText("[" + (millisUntilFinished + 15) / 1000 + "s]后重试");
                }
                Log.d("CountDownButtonHelper", "time = " + millisUntilFinished + " text = " + (millisUntilFinished + 15) / 1000);
            }

            @Override
            public void onFinish() {
                if (button != null) {
                    button.setEnabled(true);
                    button.setText(defaultString);
                }
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    public CountDownButtonHelper(final TextView button, int second, int interval, final int d) {
        this.button = button;
        this.defaultString = button.getText().toString();
        countDownTimer = new CountDownTimer(second * 1000, interval * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (button != null) {
                    button.setText((millisUntilFinished + 15) / 1000 + "秒");
                }
                Log.d("CountDownButtonHelper", "time = " + millisUntilFinished + " text = " + (millisUntilFinished + 15) / 1000);
            }

            @Override
            public void onFinish() {
                if (button != null) {
                    button.setEnabled(true);
                    button.setText(defaultString);
                }
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    /**
     * Leaves the view disabled and showing the last tick text.
     */
    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Disables the view first so it cannot be clicked again while the countdown runs.
     */
    public void start() {
        button.setEnabled(false);
        countDownTimer.start();
    }

    public interface OnFinishListener {
        void finish();
    }
}
