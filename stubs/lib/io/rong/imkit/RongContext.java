// Stand-in for RongCloud IM (io.rong) (not served by any registry): only the members this app
// calls, written from its callers.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The chat kit's context, wrapping the running application.
 */
public class RongContext extends ContextWrapper {

    private static RongContext instance;

    private RongContext(Context base) {
        super(base);
    }

    /** Returns null when no application is running in this process. */
    public static synchronized RongContext getInstance() {
        if (instance == null) {
            Context app = currentApplication();
            if (app != null) {
                instance = new RongContext(app);
            }
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }
}
