// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner) (not served by any registry): only
// the members this app calls, written from its callers.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes one page's view and fills it with the page's item. */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
