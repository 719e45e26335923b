/*
 * Process-wide registry of live activities, filled and emptied by TempActivity's onCreate and
 * onDestroy, that can finish every registered activity at once.
 */
package com.lf.tempcore.comApp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈管理。
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有页面
     */
    public void finishAllActivity() {
        // Iterating a copy keeps removeActivity calls made during the loop from changing the list
        // being walked.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
