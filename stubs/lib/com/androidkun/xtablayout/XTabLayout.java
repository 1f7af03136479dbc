// Stand-in for XTabLayout (com.androidkun.xtablayout) (not served by any registry): only the
// members this app calls, written from its callers; the design library's TabLayout does the work.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/** A tab row that follows a ViewPager (setupWithViewPager): one tab per page title. */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
