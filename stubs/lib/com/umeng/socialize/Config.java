// Stand-in for Umeng social share and sign-in (com.umeng.socialize) (not served by any registry):
// only the members this app calls, written from its callers.
package com.umeng.socialize;

/**
 * Global switches.
 */
public class Config {

    /** Turns on the SDK's log output. */
    public static boolean DEBUG = false;
}
