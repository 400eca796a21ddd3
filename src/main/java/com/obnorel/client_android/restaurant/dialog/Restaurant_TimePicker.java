/*
 * Wraps a SingleDateAndTimePicker in a full-screen popup window for picking a date and time, with
 * optional min and max dates. The constructor inflates the layout and calls init, which copies the
 * protected option fields into the picker once. Changing those fields after construction therefore
 * does not affect the picker. Tapping OK closes the popup and hands the picker's date to the
 * Listener set with setListener; tapping the title only closes the popup.
 */
package com.obnorel.client_android.restaurant.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.obnorel.client_android.search.view.BasePopWindow;

import java.text.SimpleDateFormat;
import java.util.Date;

import studio.sytator.obnorel.R;

public class Restaurant_TimePicker extends BasePopWindow {
    protected Integer mainColor = Color.BLACK;
    protected Integer titleTextColor = null;
    protected boolean curved = true;
    protected boolean isAmPm = false;
    protected boolean mustBeOnFuture = true;
    protected int minutesStep = 15;
    /**
     * The start value is the creation time plus 3600000 ms, which is one hour.
     */
    protected Date defaultDate = new Date(System.currentTimeMillis() + 3600000); // Add 1 hour to current time by default
    protected boolean displayDays = true;
    protected boolean displayMonth = false;
    protected boolean displayMinutes = true;
    protected boolean displayHours = true;
    protected boolean displayYears = false;
    protected SimpleDateFormat dayFormatter;
    protected Date minDate;
    protected Date maxDate;
    private SingleDateAndTimePicker picker;
    private String todayText;
    private Listener listener;

    /**
     * Either date may be null; init then leaves that bound unset on the picker.
     */
    public Restaurant_TimePicker(Context context, Date minDate, Date maxDate) {
        super();
        this.minDate = minDate;
        this.maxDate = maxDate;
        View view = LayoutInflater.from(context).inflate(R.layout.restaurant_timepicker_layout, null);
        setContentView(view);
        // Field initializers have run by this point, so init sees the default option values listed
        // above.
        init(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
    }

    private void init(View view) {
        picker = view.findViewById(R.id.picker);
        // Only hours from 11 through 23 can be selected.
        picker.setMinHour(11);//可设置最小值
        picker.setMaxHour(23);//可设置最大值
        TextView buttonOk = view.findViewById(R.id.buttonOk);
        TextView sheetTitle = view.findViewById(R.id.sheetTitle);
        sheetTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The popup closes first; then the picker's current date goes to the listener,
                // which must have been set with setListener beforehand.
                listener.onDateSelected(picker.getDate());
            }
        });

        picker.setTodayText(todayText);
        // Since curved defaults to true, seven rows show unless curved is changed before init
        // runs.
        if (curved) {
            picker.setCurved(true);
            picker.setVisibleItemCount(7); // odd number
        } else {
            picker.setCurved(false);
            picker.setVisibleItemCount(5); // odd number
        }
        picker.setMustBeOnFuture(mustBeOnFuture);
        picker.setStepMinutes(minutesStep);
        // dayFormatter, minDate, maxDate and defaultDate are applied only when they are non-null;
        // otherwise the picker keeps its own values.
        if (dayFormatter != null) {
            picker.setDayFormatter(dayFormatter);
        }
        if (mainColor != null) {
            picker.setSelectedTextColor(mainColor);
        }
        if (minDate != null) {
            picker.setMinDate(minDate);
        }
        if (maxDate != null) {
            picker.setMaxDate(maxDate);
        }
        if (defaultDate != null) {
            picker.setDefaultDate(defaultDate);
        }
        picker.setIsAmPm(isAmPm);
        picker.setDisplayDays(displayDays);
        picker.setDisplayMinutes(displayMinutes);
        picker.setDisplayHours(displayHours);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public Restaurant_TimePicker setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public interface Listener {
        void onDateSelected(Date date);
    }

}
