// Stand-in for the pickerview library's custom-layout hook: handed the inflated picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
