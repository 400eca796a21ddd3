/*
 * Limits a text field to whole numbers from 1 to 200. filter() rebuilds the text the edit would
 * produce and returns "" to refuse the change, otherwise it returns the typed digits.
 */
package com.obnorel.client_android.order.appreciate;

import android.text.InputFilter;
import android.text.Spanned;

public class IPAectionFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String number = source.toString();
        String destString = dest.toString();
        // A lone "0" typed at the start is refused, since "05" would still parse as 5 and pass the
        // range checks below.
        if (dstart==0){
            String zoroString="0";
            if (zoroString.equals(number))
                return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(destString.substring(0, dstart));
        sb.append(number);
        sb.append(destString.substring(dend));
        // Out-of-range or unparseable results are refused: "20" plus "1" gives 201 and is dropped,
        // while "200" is kept. A deletion that empties the field also fails to parse, but
        // returning "" then matches the deletion itself.
        try {
            if(Integer.parseInt(sb.toString())>200)
                return "";
        }catch (Exception e){
            return "";
        }
        try {
            if(Integer.parseInt(sb.toString())<1)
                return "";
        }catch (Exception e){
            return "";
        }
        if ("".equals(source.toString())) {
            return "";
        } else {
            String sourceStr = source.toString();
            int sourceins;
            try {
                sourceins = Integer.parseInt(sourceStr);//想输入的值
            } catch (NumberFormatException e) {
                return "";
            }
            // Returning the parsed number strips leading zeros, so pasting "007" into an empty
            // field inserts "7".
            return sourceins + "";
        }
    }

}
