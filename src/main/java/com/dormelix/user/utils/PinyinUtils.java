package com.dormelix.user.utils;

public class PinyinUtils {

    /** The index letter of a pinyin: its first letter upper-cased, "#" when that is not A-Z. */
    public static String getFirstLetter(String pinyin) {
        if (pinyin == null || pinyin.length() == 0) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
