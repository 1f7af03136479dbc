/*
 * A single shared stack of activities: screens are pushed in, and clearAllActivity finishes them
 * and leaves the stack empty.
 */
package com.dalvirex.dahaiqqz.utils;

import android.app.Activity;

import java.util.Stack;

/** The app's open screens, so that leaving the app can finish them all. */
public class ActivityStack {

    private static final ActivityStack SCREEN_MANAGER = new ActivityStack();
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityStack getScreenManager() {
        return SCREEN_MANAGER;
    }

    public void pushActivity(Activity activity) {
        // Removing first keeps each activity in the stack at most once and moves a re-pushed one
        // to the top.
        activities.remove(activity);
        activities.push(activity);
    }

    public void clearAllActivity() {
        while (!activities.isEmpty()) {
            Activity activity = activities.pop();
            // Activities are popped newest first, and one already finishing is only dropped.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
