package com.nf.doctor.customview;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 60 s countdown on the send-code button: the button is disabled and shows the seconds left,
 * then comes back as "重新获取".
 */
public class TimeCount extends CountDownTimer {

    private Button button;

    public TimeCount(Button button) {
        super(60000, 1000);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        button.setText("重新获取");
        button.setEnabled(true);
    }
}
