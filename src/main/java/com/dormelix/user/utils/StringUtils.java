package com.dormelix.user.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /** Null, "" and blanks only. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhone(String s) {
        return s != null && PHONE.matcher(s).matches();
    }

    public static boolean isContainsChinese(String s) {
        return s != null && CHINESE.matcher(s).find();
    }

    public static String checkNull(String s) {
        return s == null ? "" : s;
    }

    /** def when value is null or empty. */
    public static String checkVoidNull(String value, String def) {
        return value == null || value.length() == 0 ? def : value;
    }

    /** Two decimals ("12.5" -> "12.50"); "" when the text is not a number. */
    public static String formatTwo(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String formatMoney(String s) {
        return formatTwo(s);
    }

    public static String formatMoney(double d) {
        return formatTwo(String.valueOf(d));
    }

    /** An amount in yuan as 万 (ten thousands), at most two decimals: "125800" -> "12.58". */
    public static String getCarMoney(String s) {
        try {
            return getCarMoney(Double.parseDouble(s.trim()));
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getCarMoney(double d) {
        DecimalFormat f = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        f.setRoundingMode(RoundingMode.HALF_UP);
        return f.format(d / 10000);
    }

    /** Downloads and decodes an image; null on failure. Call off the main thread. */
    public static Bitmap returnBitMap(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
