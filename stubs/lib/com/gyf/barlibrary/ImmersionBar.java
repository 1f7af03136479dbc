// Stand-in for ImmersionBar (com.gyf.barlibrary) (not served by any registry): only the members
// this app calls, written from its callers.
package com.gyf.barlibrary;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Fluent status bar / window setup for one activity. Nothing happens until {@link #init()}.
 * Window-level settings (status bar colour, soft input mode) are applied at once; view-level
 * settings (dark status bar font, fitsSystemWindows on the content's first child) need the
 * content view, so when init() runs before setContentView they are applied when the activity
 * starts.
 */
public class ImmersionBar {

    private final Activity activity;
    private Integer statusBarColorRes;
    private boolean darkFont;
    private boolean darkFontSet;
    private Integer flymeFontColorRes;
    private Integer keyboardMode;
    private boolean keyboardEnable = true;
    private Boolean fitsSystemWindows;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        return new ImmersionBar(activity);
    }

    /** @param colorRes a colour resource id, resolved in init() */
    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColorRes = colorRes;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        darkFont = isDarkFont;
        darkFontSet = true;
        return this;
    }

    /**
     * Flyme's own font colour switch has no public API; the colour is kept and the dark font flag
     * from {@link #statusBarDarkFont(boolean)} is what takes effect.
     */
    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) {
        flymeFontColorRes = colorRes;
        return this;
    }

    /** @param mode a WindowManager.LayoutParams.SOFT_INPUT_* value */
    public ImmersionBar keyboardMode(int mode) {
        keyboardMode = mode;
        return this;
    }

    /** When false, init() leaves the soft input mode alone. */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        if (statusBarColorRes != null && Build.VERSION.SDK_INT >= 21) {
            int color;
            if (Build.VERSION.SDK_INT >= 23) {
                color = activity.getColor(statusBarColorRes);
            } else {
                color = activity.getResources().getColor(statusBarColorRes);
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
        if (keyboardEnable && keyboardMode != null) {
            window.setSoftInputMode(keyboardMode);
        }
        if (!darkFontSet && fitsSystemWindows == null) {
            return;
        }
        if (!applyToViews()) {
            deferUntilStarted();
        }
    }

    /** Returns false when the content view is not there yet. */
    private boolean applyToViews() {
        Window window = activity.getWindow();
        View decor = window.peekDecorView();
        if (decor == null) {
            return false;
        }
        ViewGroup content = (ViewGroup) decor.findViewById(android.R.id.content);
        if (fitsSystemWindows != null) {
            if (content == null || content.getChildCount() == 0) {
                return false;
            }
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
        if (darkFontSet && Build.VERSION.SDK_INT >= 23) {
            int flags = decor.getSystemUiVisibility();
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
        return true;
    }

    private void deferUntilStarted() {
        final Application app = activity.getApplication();
        if (app == null) {
            return;
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity a) {
                if (a == activity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    applyToViews();
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }
}
