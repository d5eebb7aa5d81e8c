// Stand-in for the ImmersionBar library: lays the screen out under the status bar, colours the
// bar (or makes it transparent), picks a dark or light bar font and pads title bars below it.
// The settings are kept per activity or fragment until reset() or destroy().
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    private static final Map<Object, ImmersionBar> BARS = new HashMap<>();
    /** Title bars already padded, so an init() repeated on every scroll pads them once. */
    private static final Map<View, Boolean> PADDED = new WeakHashMap<>();

    private final Object owner;
    private final Activity activity;
    private int color = Color.TRANSPARENT;
    private float alpha = -1;
    private boolean darkFont;
    private View titleBar;
    private View statusBarView;

    private ImmersionBar(Object owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return of(activity, activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return of(fragment, fragment.getActivity());
    }

    private static ImmersionBar of(Object owner, Activity activity) {
        ImmersionBar bar = BARS.get(owner);
        if (bar == null) {
            bar = new ImmersionBar(owner, activity);
            BARS.put(owner, bar);
        }
        return bar;
    }

    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        color = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        color = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    /** Opacity of the bar colour, 0..1 (larger values count as 1). */
    public ImmersionBar barAlpha(float alpha) {
        this.alpha = Math.max(0f, Math.min(1f, alpha));
        return this;
    }

    public ImmersionBar reset() {
        ImmersionBar fresh = new ImmersionBar(owner, activity);
        BARS.put(owner, fresh);
        return fresh;
    }

    public void init() {
        int height = statusBarHeight();
        if (titleBar != null && !PADDED.containsKey(titleBar)) {
            PADDED.put(titleBar, Boolean.TRUE);
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += height;
                titleBar.setLayoutParams(lp);
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
        if (statusBarView != null) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            lp.height = height;
            statusBarView.setLayoutParams(lp);
        }
        // Below API 21 this stub only pads the title bar and status bar view and leaves the window
        // untouched, whereas ImmersionBar on API 19 and 20 makes the status bar translucent and
        // colours it with a view of its own.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int barColor = alpha < 0 ? color : (Math.round(alpha * 255) << 24) | (color & 0xFFFFFF);
        window.setStatusBarColor(barColor);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= 23) {
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public void destroy() {
        BARS.remove(owner);
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}
