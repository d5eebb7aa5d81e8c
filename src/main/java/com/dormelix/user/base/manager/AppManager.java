/*
 * Keeps one shared stack of live activities, with the last one added on top. killTopActivity
 * finishes that top activity without removing it from the stack.
 */
package com.dormelix.user.base.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities (the base activities add and remove themselves).
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    /**
     * Stack extends Vector, so each single call on it is synchronized.
     */
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first equal entry; an activity that isn't in the stack is ignored.
        activities.remove(activity);
    }

    public void killTopActivity() {
        if (!activities.isEmpty()) {
            // finish() only asks the activity to close; it leaves the stack when it removes
            // itself.
            activities.lastElement().finish();
        }
    }
}
