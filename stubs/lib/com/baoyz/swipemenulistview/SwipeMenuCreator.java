// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview) (not served by any registry): only
// the members this app calls, written from its callers.
package com.baoyz.swipemenulistview;

/** Fills the menu of one row with its items. */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
