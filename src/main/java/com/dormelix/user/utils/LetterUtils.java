package com.dormelix.user.utils;

import com.dormelix.user.widgets.SideLetterBar;

import java.util.Arrays;

public class LetterUtils {

    /** Row of letter in the side bar; -1 when it is not there. */
    public static int getPosition(String letter) {
        return Arrays.asList(SideLetterBar.LETTERS).indexOf(letter);
    }
}
