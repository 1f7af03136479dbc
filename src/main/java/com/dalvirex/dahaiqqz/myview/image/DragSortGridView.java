package com.dalvirex.dahaiqqz.myview.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * The photo grid whose items can be reordered: a long press picks an item up and releasing it
 * over another item moves it there (DragAdapter.onDataModelMove). The item at position 0 stays
 * in place in drag model 1, the model the album screen uses.
 */
public class DragSortGridView extends GridView {

    private int dragModel;
    private int dragPosition = INVALID_POSITION;

    public DragSortGridView(Context context) {
        this(context, null);
    }

    public DragSortGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (dragModel == 1 && position == 0) {
                    return false;
                }
                dragPosition = position;
                return true;
            }
        });
    }

    public void setDragModel(int dragModel) {
        this.dragModel = dragModel;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition != INVALID_POSITION && ev.getAction() == MotionEvent.ACTION_UP) {
            int target = pointToPosition((int) ev.getX(), (int) ev.getY());
            ListAdapter adapter = getAdapter();
            if (target != INVALID_POSITION && target != dragPosition && !(dragModel == 1 && target == 0)
                    && adapter instanceof DragAdapter) {
                ((DragAdapter) adapter).onDataModelMove(dragPosition, target);
                ((DragAdapter) adapter).notifyDataSetChanged();
            }
            dragPosition = INVALID_POSITION;
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
