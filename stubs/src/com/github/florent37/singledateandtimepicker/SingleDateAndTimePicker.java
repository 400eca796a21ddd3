// Stand-in for singledateandtimepicker (not served; the app uses a modified fork): day, hour and
// minute wheels (NumberPickers) kept within the min/max date, hour and minute limits, the minute
// step and, with mustBeOnFuture, the present. Fork additions: setTest(true) turns the hour wheel
// into "HH:mm" time rows, whose minute is setminHour_time(...) and which are limited to the
// "HH:mm-HH:mm" windows found in setYYTimes(...); getDateText() then returns the chosen row.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps the selection in mSelected and rebuilds all three NumberPicker wheels from it after every
 * setter and every wheel change. refresh() clamps the selection to the present (with
 * mustBeOnFuture) and to the min and max dates. It then lists the days from the minimum, or with
 * 364 days of padding around today, followed by the allowed hours and the stepped minutes, and
 * snaps each field to the nearest listed value. A wheel change reads the wheels back into the
 * selection, refreshes, and then passes getDateText() and getDate() to each listener. In test mode
 * the minute comes from setminHour_time() rather than from the minute wheel.
 */
public class SingleDateAndTimePicker extends LinearLayout {
    private static final int DAYS_PADDING = 364;
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;
    private static final Pattern WINDOW = Pattern.compile("(\\d{1,2}):(\\d{2})\\s*[-~至到]\\s*(\\d{1,2}):(\\d{2})");

    private final NumberPicker mDaysPicker;
    private final NumberPicker mHoursPicker;
    private final NumberPicker mMinutesPicker;
    private final List<Date> mDays = new ArrayList<>();
    private final List<Integer> mHours = new ArrayList<>();
    private final List<Integer> mMinutes = new ArrayList<>();
    private final List<OnDateChangedListener> mListeners = new ArrayList<>();
    private final Calendar mSelected = Calendar.getInstance();
    private SimpleDateFormat mDayFormatter = new SimpleDateFormat("EEE d MMM", Locale.getDefault());
    private String mTodayText;
    private Date mMinDate;
    private Date mMaxDate;
    private boolean mMustBeOnFuture;
    private boolean mTest;
    private String mYYTimes;
    private int mHourMinute;
    private int mMinHour = 0;
    private int mMaxHour = 23;
    private int mMinMinutes = 0;
    private int mMaxMinutes = 59;
    private int mStepMinutes = 5;

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mDaysPicker = addPicker(2);
        mHoursPicker = addPicker(1);
        mMinutesPicker = addPicker(1);
        refresh();
    }

    private NumberPicker addPicker(float weight) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> onWheelChanged());
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return picker;
    }

    public Date getDate() {
        Calendar date = (Calendar) mSelected.clone();
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date.getTime();
    }

    /** The chosen time row in test mode ("" when there is none), else the shown wheel texts. */
    public String getDateText() {
        if (mTest) {
            return mHours.isEmpty() ? "" : hourLabel(mHours.get(mHoursPicker.getValue()));
        }
        List<String> texts = new ArrayList<>();
        for (NumberPicker picker : new NumberPicker[]{mDaysPicker, mHoursPicker, mMinutesPicker}) {
            if (picker.getVisibility() == VISIBLE) {
                texts.add(picker.getDisplayedValues()[picker.getValue()]);
            }
        }
        return TextUtils.join(" ", texts);
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        mListeners.add(listener);
    }

    public void setDefaultDate(Date date) {
        mSelected.setTime(date);
        refresh();
    }

    public void setMinDate(Date minDate) {
        mMinDate = minDate;
        refresh();
    }

    public void setMaxDate(Date maxDate) {
        mMaxDate = maxDate;
        refresh();
    }

    public void setMustBeOnFuture(boolean mustBeOnFuture) {
        mMustBeOnFuture = mustBeOnFuture;
        refresh();
    }

    public void setMinHour(int minHour) {
        mMinHour = minHour;
        refresh();
    }

    public void setMaxHour(int maxHour) {
        mMaxHour = maxHour;
        refresh();
    }

    /** -1 lifts the limit. */
    public void setMinMinutes(int minMinutes) {
        mMinMinutes = minMinutes;
        refresh();
    }

    /** -1 lifts the limit. */
    public void setMaxMinutes(int maxMinutes) {
        mMaxMinutes = maxMinutes;
        refresh();
    }

    public void setStepMinutes(int stepMinutes) {
        mStepMinutes = stepMinutes;
        refresh();
    }

    public void setDisplayDays(boolean displayDays) {
        mDaysPicker.setVisibility(displayDays ? VISIBLE : GONE);
    }

    public void setDisplayHours(boolean displayHours) {
        mHoursPicker.setVisibility(displayHours ? VISIBLE : GONE);
    }

    public void setDisplayMinutes(boolean displayMinutes) {
        mMinutesPicker.setVisibility(displayMinutes ? VISIBLE : GONE);
    }

    public void setDayFormatter(SimpleDateFormat dayFormatter) {
        mDayFormatter = dayFormatter;
        refresh();
    }

    /** Label of today's row instead of its formatted date. */
    public void setTodayText(String todayText) {
        mTodayText = todayText;
        refresh();
    }

    public void setSelectedTextColor(int color) {
        // Colours apply only on Android 10 (API 29) and later, where NumberPicker has
        // setTextColor(), and they colour every row; the library's wheels take a selected text
        // colour on any version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mDaysPicker.setTextColor(color);
            mHoursPicker.setTextColor(color);
            mMinutesPicker.setTextColor(color);
        }
    }

    /** The wheels are 24-hour wheels; there is no AM/PM wheel. */
    public void setIsAmPm(boolean isAmPm) {
    }

    /** Number pickers always show three rows and are flat. */
    public void setCurved(boolean curved) {
    }

    /** Number pickers always show three rows. */
    public void setVisibleItemCount(int visibleItemCount) {
    }

    public void setTest(boolean test) {
        mTest = test;
        refresh();
    }

    public void setYYTimes(String times) {
        mYYTimes = times;
        refresh();
    }

    public void setminHour_time(int minute) {
        mHourMinute = minute;
        refresh();
    }

    private String hourLabel(int hour) {
        return mTest ? String.format(Locale.ROOT, "%02d:%02d", hour, mHourMinute) : String.format(Locale.ROOT, "%02d", hour);
    }

    private boolean inWindows(int hour) {
        if (TextUtils.isEmpty(mYYTimes)) {
            return true;
        }
        int minute = hour * 60 + mHourMinute;
        boolean anyWindow = false;
        Matcher m = WINDOW.matcher(mYYTimes);
        while (m.find()) {
            anyWindow = true;
            int start = Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2));
            int end = Integer.parseInt(m.group(3)) * 60 + Integer.parseInt(m.group(4));
            if (minute >= start && minute <= end) {
                return true;
            }
        }
        return !anyWindow;
    }

    private void onWheelChanged() {
        Calendar day = Calendar.getInstance();
        day.setTime(mDays.get(mDaysPicker.getValue()));
        mSelected.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        if (!mHours.isEmpty()) {
            mSelected.set(Calendar.HOUR_OF_DAY, mHours.get(mHoursPicker.getValue()));
        }
        if (!mTest && !mMinutes.isEmpty()) {
            mSelected.set(Calendar.MINUTE, mMinutes.get(mMinutesPicker.getValue()));
        }
        refresh();
        for (OnDateChangedListener listener : mListeners) {
            listener.onDateChanged(getDateText(), getDate());
        }
    }

    /** Keeps the selection within the limits and rebuilds the wheels around it. */
    private void refresh() {
        Date now = new Date();
        if (mMustBeOnFuture && mSelected.getTime().before(now)) {
            mSelected.setTime(now);
        }
        if (mMinDate != null && mSelected.getTime().before(mMinDate)) {
            mSelected.setTime(mMinDate);
        }
        if (mMaxDate != null && mSelected.getTime().after(mMaxDate)) {
            mSelected.setTime(mMaxDate);
        }

        Calendar today = startOfDay(now);
        Calendar first = mMinDate != null ? startOfDay(mMinDate) : (Calendar) today.clone();
        if (mMinDate == null && !mMustBeOnFuture) {
            first.add(Calendar.DATE, -DAYS_PADDING);
        }
        Calendar last = mMaxDate != null ? startOfDay(mMaxDate) : (Calendar) (first.after(today) ? first : today).clone();
        if (mMaxDate == null) {
            last.add(Calendar.DATE, DAYS_PADDING);
        } else if (last.before(first)) {
            last = first;
        }
        mDays.clear();
        List<String> dayLabels = new ArrayList<>();
        for (Calendar day = (Calendar) first.clone(); !day.after(last); day.add(Calendar.DATE, 1)) {
            mDays.add(day.getTime());
            dayLabels.add(day.equals(today) && !TextUtils.isEmpty(mTodayText) ? mTodayText : mDayFormatter.format(day.getTime()));
        }
        int dayIndex = (int) Math.round((startOfDay(mSelected.getTime()).getTimeInMillis() - first.getTimeInMillis()) / (double) DAY_MS);
        dayIndex = Math.max(0, Math.min(dayIndex, mDays.size() - 1));
        Calendar chosenDay = startOfDay(mDays.get(dayIndex));
        mSelected.set(chosenDay.get(Calendar.YEAR), chosenDay.get(Calendar.MONTH), chosenDay.get(Calendar.DAY_OF_MONTH));
        show(mDaysPicker, dayLabels, dayIndex);

        mHours.clear();
        List<String> hourLabels = new ArrayList<>();
        for (int hour = Math.max(0, mMinHour); hour <= Math.min(23, mMaxHour); hour++) {
            if (!mTest || inWindows(hour)) {
                mHours.add(hour);
                hourLabels.add(hourLabel(hour));
            }
        }
        int hourIndex = nearest(mHours, mSelected.get(Calendar.HOUR_OF_DAY));
        if (!mHours.isEmpty()) {
            mSelected.set(Calendar.HOUR_OF_DAY, mHours.get(hourIndex));
        }
        show(mHoursPicker, hourLabels, hourIndex);

        mMinutes.clear();
        List<String> minuteLabels = new ArrayList<>();
        for (int minute = Math.max(0, mMinMinutes); minute <= (mMaxMinutes < 0 ? 59 : Math.min(59, mMaxMinutes)); minute += Math.max(1, mStepMinutes)) {
            mMinutes.add(minute);
            minuteLabels.add(String.format(Locale.ROOT, "%02d", minute));
        }
        int minuteIndex = nearest(mMinutes, mSelected.get(Calendar.MINUTE));
        if (mTest) {
            mSelected.set(Calendar.MINUTE, mHourMinute);
        } else if (!mMinutes.isEmpty()) {
            mSelected.set(Calendar.MINUTE, mMinutes.get(minuteIndex));
        }
        show(mMinutesPicker, minuteLabels, minuteIndex);
    }

    private static Calendar startOfDay(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static int nearest(List<Integer> values, int value) {
        int best = 0;
        for (int i = 1; i < values.size(); i++) {
            if (Math.abs(values.get(i) - value) < Math.abs(values.get(best) - value)) {
                best = i;
            }
        }
        return best;
    }

    private static void show(NumberPicker picker, List<String> labels, int index) {
        if (labels.isEmpty()) {
            labels.add("");
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.size() - 1);
        picker.setDisplayedValues(labels.toArray(new String[0]));
        picker.setValue(index);
        picker.setWrapSelectorWheel(false);
    }

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }
}
