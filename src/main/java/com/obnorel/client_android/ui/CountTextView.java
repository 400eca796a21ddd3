/*
 * A send button that, once started, disables itself and counts down in whole seconds, then shows
 * the finish text, re-enables itself and notifies a listener. start schedules a Timer whose task
 * only posts a message; the Handler changes the text and decrements time. clearTimer cancels task
 * and timer on finish, on stop or when the view detaches. Clicks go to a listener kept apart from
 * the view's own framework registration.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.obnorel.client_android.utils.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

import studio.sytator.obnorel.R;

public class CountTextView extends AppCompatTextView implements View.OnClickListener {
    private long defaultTime = 60 * 1000;
    private long time = 60 * 1000;
    private String defaultText;
    /**
     * Both texts start as the send string. Field initializers run after the super constructor, so
     * getContext is already usable here.
     */
    private String finishText = defaultText = getContext().getString(R.string.BUTTON_send);

    private Timer timer;
    private TimerTask task;
    private View.OnClickListener onClickListener;

    private onTimerStart mOnTimerStart;
    private onTimerFinish mOnTimerFinish;

    public CountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CountTextView(Context context) {
        this(context, null);
    }

    public CountTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        getPaint().setFakeBoldText(true);
        // Text given in the layout becomes defaultText instead of the send string. Only init puts
        // defaultText on screen, so setDefaultText later changes just the field.
        if (!TextUtils.isEmpty(getText())) {
            defaultText = getText().toString().trim();
        }
        setText(defaultText);
        setOnClickListener(this);
    }

    private void clearTimer() {
        if (null != task) {
            task.cancel();
            task = null;
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    private void initTimer() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
    }

    @Override
    protected void onDetachedFromWindow() {
        clearTimer();
        super.onDetachedFromWindow();
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public void setFinishText(String finishText) {
        this.finishText = finishText;
    }

    /**
     * time is reset to defaultTime only in stop or when a countdown ends, so a new value applies
     * from the countdown after that.
     */
    public void setDefaultTime(long defaultTime) {
        this.defaultTime = defaultTime;
    }

    @Override
    public void onClick(View v) {
        if (null != onClickListener) {
            onClickListener.onClick(v);
        }
    }

    public void start() {
        initTimer();
        mOnTimerStart.onTimerStart();
        setTextColor(getResources().getColor(R.color.color36Black));
        // The full time shows at once. The first tick runs with zero delay and shows the same
        // value again before the first decrement.
        setText(StringUtils.format(getResources().getString(R.string.BUTTON_resend_countdown), String.valueOf(time / 1000)));
        setEnabled(false);
        timer.schedule(task, 0, 1000);
    }

    public void stop() {
        setEnabled(true);
        setText(finishText);
        setTextColor(getResources().getColor(R.color.colorBlack));
        clearTimer();
        time = defaultTime;
        mOnTimerFinish.onTimerFinish();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        if (l instanceof CountTextView) {
            super.setOnClickListener(l);
        } else {
            onClickListener = l;
        }
    }

    public void setOnTimerStart(onTimerStart onTimerStart) {
        mOnTimerStart = onTimerStart;
    }

    public void setOnTimeFinish(onTimerFinish onTimerFinish) {
        mOnTimerFinish = onTimerFinish;
    }

    /**
     * The TimerTask runs on the Timer's background thread, so each tick is posted here and the
     * text is changed on the thread that created this Handler, the one constructing the view.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mOnTimerStart.onTimerStart();
            setText(StringUtils.format(getResources().getString(R.string.BUTTON_resend_countdown), String.valueOf(time / 1000)));
            // Starting from 60000, ticks show 60, 60, 59 and so on down to 0. After 0 is shown,
            // time becomes -1000, so the finish branch runs at the tick about 60 seconds after
            // start.
            time -= 1000;
            // These are the same steps as stop, run from the tick once the count passes zero.
            if (time < 0) {
                setEnabled(true);
                setText(finishText);
                setTextColor(getResources().getColor(R.color.colorBlack));
                clearTimer();
                time = defaultTime;
                mOnTimerFinish.onTimerFinish();
            }
        }
    };

    public interface onTimerStart {
        void onTimerStart();
    }

    public interface onTimerFinish {
        void onTimerFinish();
    }
}
