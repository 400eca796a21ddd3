/*
 * Rotates a list of notice strings in a ViewFlipper, scrolling each line once as a marquee before
 * moving on. initMarqueeTextView builds one item per notice and calls start_play, which calls
 * doShowNext after 3 s. doShowNext times the current item and posts two messages to MyHandler:
 * message 0 after that time advances and repeats, and message 1 after 2 s starts scrolling. Both
 * act only while show is true, so setShow(true) is needed for the cycle to run. Attaching the view
 * restarts play, detaching stops it, and releaseResources drops the flipper for good.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import com.obnorel.client_android.bean.BannerBean2;
import com.obnorel.client_android.bean.MarqueeTextviewBean;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.PxDpUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class MarqueeTextView extends LinearLayout {
    int textcolor;
    private ViewFlipper viewFlipper;
    private View marqueeTextView;
    private ImageView imagebt;
    private Context mContext;
    private ImageView icon_img;
    private MarqueeTextViewClickListener marqueeTextViewClickListener;
    /**
     * A value of -1 keeps the text size set in the item layout.
     */
    private int textsize = -1;
    /**
     * Holds one entry per flipper child, in the same order, so the displayed child index picks the
     * matching entry. A cur_time of 0 means the item's display time has not been computed yet.
     */
    private List<MarqueeTextviewBean> textViews = new ArrayList<>();
    private float mPixelsPerMs; // 滚动速率, (px/ms)
    /**
     * Scroll speed of 30 dp per second; for example, density 2 gives 0.06 px per ms.
     */
    private int MARQUEE_DP_PER_SECOND = 30;
    boolean hideclosebt = false;
    boolean hideicon = false;
    private boolean show;
    private boolean WrapWidth = false;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getTextcolor() {
        return textcolor;
    }

    /**
     * Recolors rows already built and stores the color for rows built later. Exceptions while
     * recoloring are ignored.
     */
    public void setMyTextcolor(int textcolor) {
        this.textcolor = textcolor;
        try {
            for (int i = 0; i < textViews.size(); i++) {
                textViews.get(i).getTextView().setTextColor(textcolor);
            }
        } catch (Exception e) {
        }

    }

    private List<BannerBean2.NoticeBeans> noticeBeans;

    /**
     * The listener is attached only to the close button; the notice rows get no click handling
     * here.
     */
    public void setTextArraysAndClickListener(List<BannerBean2.NoticeBeans> noticeBeans, MarqueeTextViewClickListener marqueeTextViewClickListener) {
        this.noticeBeans = noticeBeans;
        this.marqueeTextViewClickListener = marqueeTextViewClickListener;
        initMarqueeTextView(noticeBeans);
        imagebt.setOnClickListener(marqueeTextViewClickListener);
    }

    public MarqueeTextView(Context context) {
        super(context);
        mContext = context;
        initBasicView();
    }

    public MarqueeTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Attributes are read by their position in the MarqueenTextView styleable, so these
        // indexes depend on its order.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MarqueenTextView);
        textcolor = ta.getColor(4, Color.WHITE);
        hideclosebt = ta.getBoolean(0, false);
        hideicon = ta.getBoolean(1, false);
        textsize = ta.getInteger(3, -1);
        WrapWidth = ta.getBoolean(5, false);
        ta.recycle();
        initBasicView();
    }

    /**
     * 必须先调用此方法，初始化一些基础东西
     */
    public void initBasicView() {
        marqueeTextView = LayoutInflater.from(mContext).inflate(R.layout.view_flipper_layout, null);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(marqueeTextView, linearParams);
        viewFlipper = marqueeTextView.findViewById(R.id.vf);
        imagebt = marqueeTextView.findViewById(R.id.notice_close);
        icon_img = marqueeTextView.findViewById(R.id.icon_img);
        // The hide flags are set only from XML attributes, so the one-argument constructor leaves
        // both views shown.
        if (hideclosebt) {
            imagebt.setVisibility(GONE);
        }
        if (hideicon) {
            icon_img.setVisibility(GONE);
        }
    }

    /**
     * @param noticeBeans 初始化 MarqueeTextView
     */
    public void initMarqueeTextView(List<BannerBean2.NoticeBeans> noticeBeans) {
        // An empty list or a released flipper tears everything down. After that viewFlipper is
        // null, so later calls return here and the view cannot be refilled.
        if (noticeBeans == null || noticeBeans.size() == 0 || viewFlipper == null) {
            releaseResources();
            return;
        }
        // Pending advance and start messages from a previous list are dropped before the rows are
        // rebuilt.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        textViews.clear();
        viewFlipper.removeAllViews();//首先从VF容器中将所有View移除
        for (int i = 0; i < noticeBeans.size(); i++) {
            BannerBean2.NoticeBeans noticeBean = noticeBeans.get(i);
            View view = View.inflate(mContext, R.layout.view_flipper_item, null);
            MyMarqueeTextview TextView = view.findViewById(R.id.tv);
            TextView.setText(LanguageUtil.getZhEn(noticeBean.getClanguage(), noticeBean.getEnglish(), noticeBean.getGermany()));
            TextView.setTextColor(textcolor);
            MarqueeTextviewBean mb = new MarqueeTextviewBean(TextView, 0);
            textViews.add(mb);
            TextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            TextView.setSingleLine(true);
            TextView.setMarqueeRepeatLimit(1);
            if (textsize != -1) {
                TextView.setTextSize(textsize);
            }
            //实例化LayoutParams对象
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            //将LayoutParams对象添加为View到VF中
            viewFlipper.addView(view, linearParams);
        }
        // Cleared so that start_play does not return on its isRunning guard when a new list
        // replaces a running one.
        isRunning = false;
        start_play(noticeBeans);
    }

    /**
     * The item currently shown; doShowNext stops its marquee before switching to the next one.
     */
    MarqueeTextviewBean marqueeTextviewBean;

    public void doShowNext() {
        if (textViews == null || textViews.isEmpty() || viewFlipper == null) {
            return;
        }
        int displayChild = viewFlipper.getDisplayedChild();
        if (marqueeTextviewBean != null) {
            stop_marquee(marqueeTextviewBean.getTextView());
        }
        // Relies on textViews matching the flipper children index for index.
        marqueeTextviewBean = textViews.get(displayChild);
        // The display time is computed once per item and then cached in the bean.
        if (marqueeTextviewBean.getCur_time() == 0) {
            play_currenttime();
        }
        setWidth(marqueeTextviewBean.getTextView());
        // Message 0 after the display time moves on, and message 1 after 2000 ms starts the
        // scroll, so each item sits still for 2 s first.
        handler.sendEmptyMessageDelayed(0, marqueeTextviewBean.getCur_time());
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    private void play_currenttime() {
        TextView textView = marqueeTextviewBean.getTextView();
        float density = textView.getContext().getResources().getDisplayMetrics().density;
        mPixelsPerMs = MARQUEE_DP_PER_SECOND * density / 1000;
        int textWidth = textView.getMeasuredWidth();
        float length = textView.getPaint().measureText(textView.getText().toString());
        //如果文字超出输入框，改变动画时间
        if (length > textWidth) {
            // Text wider than the view scrolls. With density 2 (0.06 px/ms), 600 px of text in a
            // 400 px view gives (600 + 200) / 0.06 = 13333, plus 5000, for 18333 ms. Text that
            // fits gets a flat 5000 ms.
            marqueeTextviewBean.setCur_time((int) ((length + (length % textWidth)) / (mPixelsPerMs)) + 5 * 1000);
        } else {
            marqueeTextviewBean.setCur_time(5000);
        }
    }

    private void setWidth(TextView textView) {
        // Applies only when the WrapWidth attribute is set; the flipper width then becomes the
        // measured text width plus 30 dp.
        if (!WrapWidth) return;
        try {
            float length = textView.getPaint().measureText(textView.getText().toString());
            ViewGroup.LayoutParams viewFlipperParams = viewFlipper.getLayoutParams();
            viewFlipperParams.width = (int) length + PxDpUtil.dp2px(30);
            viewFlipper.setLayoutParams(viewFlipperParams);
        } catch (Exception e) {
        }
    }

    private void start_marquee(TextView textView) {
        if (textView == null) return;
        // Selection plus focusability lets a single-line TextView with MARQUEE ellipsizing start
        // scrolling; stop_marquee reverses all three settings.
        textView.setSelected(true);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
    }

    private void stop_marquee(TextView textView) {
        if (textView == null) return;
        textView.setSelected(false);
        textView.setFocusable(false);
        textView.setFocusableInTouchMode(false);
    }

    /**
     * Once this runs, viewFlipper and marqueeTextView stay null, so start_play and
     * initMarqueeTextView return early from then on.
     */
    public void releaseResources() {
        if (marqueeTextView != null) {
            //1.移除viewFlipper内部的所有View
            if (viewFlipper != null) {
                viewFlipper.stopFlipping();
                viewFlipper.removeAllViews();
                viewFlipper = null;
            }
            //2.移除handler内部的所有事件
            handler.removeCallbacksAndMessages(null);
            marqueeTextView = null;
        }
    }

    /**
     * Holds the context weakly but the view strongly, so onDetachedFromWindow clears its messages
     * and the cycle starts again when the view is attached.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<Context> mActivity;
        private MarqueeTextView marqueeTextView;

        public MyHandler(Context context, MarqueeTextView marqueeTextView) {
            mActivity = new WeakReference<>(context);
            this.marqueeTextView = marqueeTextView;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages are dropped once the context has been collected.
            if (mActivity.get() != null) {
                switch (msg.what) {
                    case 0: {
                        // With a single item the flipper is not advanced, but doShowNext still
                        // runs, so the same item scrolls again on each cycle.
                        if (marqueeTextView.viewFlipper != null && marqueeTextView.show) {
                            if (marqueeTextView.textViews.size() > 1) {
                                //显示下一个childView
                                marqueeTextView.viewFlipper.showNext();
                            }
                            marqueeTextView.doShowNext();
                        }
                    }
                    break;
                    case 1:
                        if (marqueeTextView.marqueeTextviewBean != null && marqueeTextView.show)
                            marqueeTextView.start_marquee(marqueeTextView.marqueeTextviewBean.getTextView());
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Created during field initialization, which runs after the superclass constructor, so
     * getContext() already returns the context.
     */
    private final MyHandler handler = new MyHandler(getContext(), this);

    boolean isRunning = false;

    public void stop_play() {
        isRunning = false;
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns early while already running, so repeated attach events do not stack timers.
     * Otherwise it shows the first item and calls doShowNext after 3000 ms, unless stop_play has
     * run in the meantime.
     */
    public void start_play(List<BannerBean2.NoticeBeans> noticeBeans) {
        if (isRunning || viewFlipper == null || noticeBeans == null || noticeBeans.size() == 0)
            return;
        isRunning = true;
        viewFlipper.setDisplayedChild(0);
        if (noticeBeans.size() > 0)
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isRunning)
                        doShowNext();
                }
            }, 3000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // noticeBeans is null until setTextArraysAndClickListener runs, and in that case
        // start_play does nothing.
        start_play(noticeBeans);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the pending start Runnable and any cycle messages, and resets isRunning so the
        // next attach can restart play.
        stop_play();
        super.onDetachedFromWindow();
    }

    /**
     * Extends OnClickListener so it can be passed directly to setOnClickListener on the close
     * button.
     */
    public interface MarqueeTextViewClickListener extends OnClickListener {
    }
}
