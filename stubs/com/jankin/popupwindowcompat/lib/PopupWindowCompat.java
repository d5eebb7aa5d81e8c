// Stand-in for the PopupWindowCompat library: a plain android PopupWindow.
package com.jankin.popupwindowcompat.lib;

import android.content.Context;
import android.widget.PopupWindow;

public class PopupWindowCompat extends PopupWindow {

    public PopupWindowCompat(Context context) {
        super(context);
    }
}
