package com.dormelix.user.utils;

public class LetterUtils {

    /** The brand side bar's letters, top to bottom. */
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    /** Row of letter in the side bar; -1 when it is not there. */
    public static int getPosition(String letter) {
        return letter == null || letter.length() != 1 ? -1 : LETTERS.indexOf(letter);
    }
}
