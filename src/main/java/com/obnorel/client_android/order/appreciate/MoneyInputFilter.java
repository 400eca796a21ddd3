package com.obnorel.client_android.order.appreciate;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most one point, at most decimalLength decimals, no leading zero
 * before another digit, and a value of at most maxValue. An edit that breaks a rule is dropped.
 */
public class MoneyInputFilter implements InputFilter {
    private int mDecimalLength = 2;
    private double mMaxValue = Double.MAX_VALUE;

    public void setDecimalLength(int decimalLength) {
        mDecimalLength = decimalLength;
    }

    public void setMaxValue(double maxValue) {
        mMaxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d*(\\.\\d{0," + mDecimalLength + "})?") || result.matches("0\\d.*")) {
            return "";
        }
        if (result.startsWith(".")) {
            return "";
        }
        return Double.parseDouble(result) > mMaxValue ? "" : null;
    }
}
