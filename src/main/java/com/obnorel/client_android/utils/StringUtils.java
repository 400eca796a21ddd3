/*
 * Static helpers for strings, numbers and order data: resource lookup, null-tolerant formatting
 * and joining, digit and ASCII checks, phone masking, and lenient number parsing. They also cover
 * countdowns derived from two timestamp strings, cart totals with promotion pricing and option
 * surcharges, and a seven-day date list. Parsing helpers fall back to a default or an empty result
 * instead of throwing. The total calculators use convertToDouble, so an unparsable price counts as
 * zero.
 */
package com.obnorel.client_android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.request.bean.OrderSubmitRestRequest;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Optional minus, one or more digits, and an optional fraction with at least one digit. "-3"
     * and "1.50" match; "+2", ".5", "1." and "1e3" do not.
     */
    private static Pattern NUMBER_PATTERN = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");


    /**
     * 获取String.xml中对应的值
     *
     * @param context
     * @param id
     */
    public static String getResString(Context context, int id) {
        return context.getResources().getString(id);
    }


    public static String getResString(int id) {
        // Uses the application context held in MyApplication.mContext, which must be set before
        // this is called.
        return MyApplication.mContext.getResources().getString(id);
    }


    /**
     * 格式化字符串为指定的格式，把null字符串替换为空字符串
     *
     * @param format
     * @param args
     * @return
     */
    public static String format(String format, Object... args) {
        if (format == null)
            return "";
        // Writes into the args array itself, so a caller that passes an array sees its null
        // entries replaced. Any value whose text reads "null" in any case, such as "NULL", is also
        // blanked.
        for (int i = 0; i < args.length; i++) {
            Object obj = args[i];
            if (obj != null) {
                String str = obj.toString().toLowerCase();
                if ("null".equals(str)) {
                    args[i] = "";
                }
            } else {
                args[i] = "";
            }
        }
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale. For
        // example, format("%s-%.1f", null, 2.5) gives "-2.5".
        return String.format(Locale.ENGLISH, format, args);
    }


    /**
     * 拼接参数的字符串
     *
     * @param args
     * @return
     */
    public static String join(Object... args) {
        if (args == null)
            return "";
        StringBuilder joins = new StringBuilder();
        // Null items are skipped and the others are appended with toString(); for example,
        // join("a", null, 1) gives "a1".
        for (Object str : args) {
            if (str != null)
                joins.append(str);
        }
        return joins.toString();
    }


    /**
     * 格式化字符串，不是全部都是数字的则只保留数字
     *
     * @param str
     * @return
     */
    public static String formatDigitals(String str) {
        if (TextUtils.isEmpty(str))
            return str;
        // isDigitsOnly accepts any Unicode digit, so such strings come back unchanged, while the
        // loop below keeps only ASCII 0–9. For example, "+49 (0)30" becomes "49030".
        if (TextUtils.isDigitsOnly(str))
            return str;
        StringBuilder ret = new StringBuilder();
        char[] chars = str.toCharArray();
        for (char ch : chars) {
            if (ch >= '0' && ch <= '9') {
                ret.append(ch);
            }
        }
        return ret.toString();
    }


    /**
     * 判断字符串是否全为ASCII字符
     *
     * @param src
     * @return
     */
    public static boolean isAsciiOnly(String src) {
        int i, size;
        // Accepts printable ASCII from space to tilde, plus CR and LF. A tab or any non-ASCII
        // character gives false, and an empty string gives true. src must not be null.
        for (i = 0, size = src.length(); i < size; i++) {
            char ch = src.charAt(i);
            if (' ' <= ch && ch <= '~')
                continue;
            if (ch == '\r' || ch == '\n')
                continue;
            return false;
        }
        return true;
    }

    //脱敏手机号码
    public static String encryptionPhoneNum(String phone) {
        // Needs more than eight characters. The first three characters and everything from index 7
        // stay, and indexes 3–6 become four stars, so "13812345678" gives "138****5678". Shorter,
        // null or empty input comes back as is.
        if (!TextUtils.isEmpty(phone) && phone.length() > 8)
            return StringUtils.join(phone.substring(0, 3),
                    "****", phone.substring(7, phone.length()));
        return phone;
    }

    //计算剩余倒计时（分:秒），超时返回空字符串
    public static String compareDateTime(long minute_limit, String order_time, String current_time) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String min = "";
        try {
            Date date_order_time = sdf.parse(order_time);
            Date date_current_time = sdf.parse(current_time);
            // Elapsed whole seconds between the two times, both parsed with the same pattern and
            // the default time zone. minute_limit is subtracted from this directly, so it acts as
            // a count of seconds.
            long a = (date_current_time.getTime() - date_order_time.getTime()) / 1000;
            long countdown = minute_limit - a;

            // Minutes and seconds are not zero-padded: 125 gives "2:5" and 7 gives "00:7". Zero,
            // negative or unparsable input leaves the empty string.
            if (countdown >= 60) {
                min = ((countdown / 60) + ":" + (countdown % 60));
            } else if (countdown < 60 && countdown > 0) {
                min = ("00:" + countdown);
            } else if (countdown < 0) {
            } else if (countdown == 0) {
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return min;
    }

    //多少分钟回调
    public static long callBackMinutes(long minute_limit, String Order_time, String current_time) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long min = 0;
        try {
            Date date_order_time = sdf.parse(Order_time);
            Date date_current_time = sdf.parse(current_time);
            long a = (date_current_time.getTime() - date_order_time.getTime()) / 1000;
            long time_cha = minute_limit - a;
            // Integer division truncates toward zero. 125 seconds left gives 2, and any overrun
            // under a minute, such as -30, gives 0. A parse failure also gives 0.
            min = time_cha / 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return min;
    }


    //s回调
    public static long callBackSecond(long minute_limit, String Order_time, String current_time) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long second = 0;
        try {
            Date date_order_time = sdf.parse(Order_time);
            Date date_current_time = sdf.parse(current_time);
            long a = (date_current_time.getTime() - date_order_time.getTime()) / 1000;
            long time_cha = minute_limit - a;
            // The remainder keeps the sign of the difference: 125 gives 5 and -70 gives -10.
            second = time_cha % 60;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return second;
    }

    /**
     * Null, empty or unparsable text returns defaultValue instead of throwing.
     */
    public static float convertToFloat(String string, float defaultValue) {
        try {
            if (TextUtils.isEmpty(string)) {
                return defaultValue;
            }
            return Float.parseFloat(string);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double convertToDouble(String string, double defaultValue) {
        try {
            if (TextUtils.isEmpty(string)) {
                return defaultValue;
            }
            return Double.parseDouble(string);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /* 转double为String
     * 指定保存位数
     */
    public static String doubleToString(double num, int scale) {
        try {
            // new BigDecimal(double) keeps the exact binary value, and mode 4 is ROUND_HALF_UP. So
            // 2.675 with scale 2 gives "2.67", because the stored value is just below 2.675.
            BigDecimal bd = new BigDecimal(num);
            bd = bd.setScale(scale, 4);
            return bd.toString();
        } catch (Exception e) {
            // NaN or infinity cannot become a BigDecimal and ends up here, returned through
            // String.valueOf as, for example, "NaN".
            return String.valueOf(num);
        }
    }

    public static int convertToInt(String string, int defaultValue) {
        try {
            if (TextUtils.isEmpty(string)) {
                return defaultValue;
            }
            // Decimal text such as "1.5" does not parse as an int and also falls back to
            // defaultValue.
            return Integer.parseInt(string);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean checkStrIsNum(String input) {
        if (TextUtils.isEmpty(input))
            return false;
        Matcher matcher = NUMBER_PATTERN.matcher(input);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }


    public static String subString(StringBuffer orderids) {
        // Drops the last character, so "1,2,3," gives "1,2,3"; an empty buffer gives an empty
        // string.
        if (orderids.length() == 0)
            return "";
        else
            return orderids.substring(0, orderids.length() - 1);
    }

    /**
     * Sums the payable amount of every item in every request; items whose is_sell is not 1 add
     * nothing.
     */
    public static double dialogTotalPrice(ArrayList<OrderSubmitRestRequest> data) {
        double total = 0;
        double mp;//商品总价

        for (int i = 0; i < data.size(); i++) {
            OrderSubmitRestRequest orderSubmitRestRequest = data.get(i);
            List<OrderSubmitRestRequest.DataBean> dataBeans = orderSubmitRestRequest.getData();
            for (int j = 0; j < dataBeans.size(); j++) {
                OrderSubmitRestRequest.DataBean dataBean = dataBeans.get(j);
                if (dataBean.getIs_sell() == 1) {
                    if (dataBean.getPromotion_on().equals("1")) {
                        // With a promotion on and quantity above a special_number greater than 0,
                        // the first special_number units are charged at price and the rest at
                        // promotion_price. For example, price 10, promotion 8, special 2 and
                        // quantity 5 give 2×10 + 3×8 = 44. Otherwise every unit is charged at
                        // price.
                        if (dataBean.getQuantity() > dataBean.getSpecial_number() && dataBean.getSpecial_number() > 0) {

                            mp = BigDecimalUtils.mul(StringUtils.convertToDouble(dataBean.getPrice(), 0), dataBean.getSpecial_number());
                            mp += BigDecimalUtils.mul(StringUtils.convertToDouble(dataBean.getPromotion_price(), 0), dataBean.getQuantity() - dataBean.getSpecial_number());
                        } else {
                            mp = BigDecimalUtils.mul(StringUtils.convertToDouble(dataBean.getPrice(), 0), dataBean.getQuantity());
                        }
                    } else {
                        mp = BigDecimalUtils.mul(StringUtils.convertToDouble(dataBean.getPrice(), 0), dataBean.getQuantity());
                    }
                    total += mp;
                    if (!ListUtils.isEmpty(dataBean.getProduct_option())) {
                        List<OrderSubmitRestRequest.DataBean.OptionsBean> product_option = dataBean.getProduct_option();
                        for (int k = 0; k < product_option.size(); k++) {
                            OrderSubmitRestRequest.DataBean.OptionsBean optionsBean = product_option.get(k);
                            List<OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean> value = optionsBean.getValue();
                            if (!ListUtils.isEmpty(value)) {
                                for (int l = 0; l < value.size(); l++) {
                                    OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean valueBean = value.get(l);
                                    // Each chosen option value adds its amount times the item's
                                    // quantity, not the value's own quantity; amount 1.5 on 5
                                    // items adds 7.5.
                                    if (valueBean.getQuantity() != 0) {
                                        total += BigDecimalUtils.mul(StringUtils.convertToDouble(valueBean.getAmount(), 0), dataBean.getQuantity());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return total;
    }

    public static List<String> getDateReservedTime() {
        //获取七天时间
        Calendar calendar = Calendar.getInstance();
        // The date is read in GMT+8, so near midnight the first day can differ from the device's
        // local date.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);
        List<String> simpleDate = new ArrayList<>();

        for (int i = 0; i < 7; i++) {
            //设置想要的时间
            calendar.clear();
            calendar.set(Calendar.MONTH, currentMonth);
            calendar.set(Calendar.DAY_OF_MONTH, currentDay);
            calendar.set(Calendar.YEAR, currentYear);
            //把当前时间往后推i天
            calendar.add(Calendar.DATE, i);
            //比较得到月份是从0开始的，所以这里加上1才是对应的月份。
            String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            //组成想要的格式
            String mSelectDate = calendar.get(Calendar.YEAR) + "年" + month + "月" + day + "日";
            simpleDate.add(mSelectDate);
        }
        return simpleDate;
    }

    /**
     * Applies the same pricing rules as dialogTotalPrice to the items of a single request.
     */
    public static double dialogTotalPrice1(OrderSubmitRestRequest data) {
        double total = 0;
        double mp;//商品总价

        List<OrderSubmitRestRequest.DataBean> dataBeans = data.getData();
        for (int j = 0; j < dataBeans.size(); j++) {
            OrderSubmitRestRequest.DataBean dataBean = dataBeans.get(j);
            if (dataBean.getIs_sell() == 1) {
                if (dataBean.getPromotion_on().equals("1")) {
                    if (dataBean.getQuantity() > dataBean.getSpecial_number() && dataBean.getSpecial_number() > 0) {

                        mp = BigDecimalUtils.mul(StringUtils.convertToDouble(dataBean.getPrice(), 0), dataBean.getSpecial_number());
                        mp += BigDecimalUtils.mul(StringUtils.convertToDouble(dataBean.getPromotion_price(), 0), dataBean.getQuantity() - dataBean.getSpecial_number());
                    } else {
                        mp = BigDecimalUtils.mul(StringUtils.convertToDouble(dataBean.getPrice(), 0), dataBean.getQuantity());
                    }
                } else {
                    mp = BigDecimalUtils.mul(StringUtils.convertToDouble(dataBean.getPrice(), 0), dataBean.getQuantity());
                }
                total += mp;
                if (!ListUtils.isEmpty(dataBean.getProduct_option())) {
                    List<OrderSubmitRestRequest.DataBean.OptionsBean> product_option = dataBean.getProduct_option();
                    for (int k = 0; k < product_option.size(); k++) {
                        OrderSubmitRestRequest.DataBean.OptionsBean optionsBean = product_option.get(k);
                        List<OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean> value = optionsBean.getValue();
                        if (!ListUtils.isEmpty(value)) {
                            for (int l = 0; l < value.size(); l++) {
                                OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean valueBean = value.get(l);
                                if (valueBean.getQuantity() != 0) {
                                    total += BigDecimalUtils.mul(StringUtils.convertToDouble(valueBean.getAmount(), 0), dataBean.getQuantity());
                                }
                            }
                        }
                    }
                }
            }
        }

        return total;
    }

    /*复制地址*/
    public void copy(String address) {
        ClipboardManager cmb = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", address));
        ToastUtils.showShort("地址已复制");
    }

}
