// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library) (not served by any registry): only
// the members this app calls, written from its callers.
package com.chad.library.adapter.base;

import java.util.List;

/** The quick adapter that rows may be dragged in; the app uses it as a plain list adapter. */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
