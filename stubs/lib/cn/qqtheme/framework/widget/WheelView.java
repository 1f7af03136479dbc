// Stand-in for AndroidPicker's WheelView (cn.qqtheme.framework.widget) (not served by any
// registry): only the members this app calls, written from its callers.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: the item in the middle row is the selected one (shown in the
 * focus colour, with lines above and below when they are visible). Scrolling or tapping an item
 * selects it and tells the OnWheelViewListener.
 */
public class WheelView extends ScrollView {

    private final LinearLayout column;
    private final int itemHeight;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex;
    private int textColorNormal = Color.GRAY;
    private int textColorFocus = Color.BLACK;
    private boolean lineVisible;
    private OnWheelViewListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
    }

    public void setItems(List<String> list, int index) {
        items.clear();
        items.addAll(list);
        column.removeAllViews();
        for (int i = 0; i < offset; i++) {
            column.addView(row("", -1));
        }
        for (int i = 0; i < items.size(); i++) {
            column.addView(row(items.get(i), i));
        }
        for (int i = 0; i < offset; i++) {
            column.addView(row("", -1));
        }
        select(Math.max(0, Math.min(index, items.size() - 1)), false);
    }

    private TextView row(String text, final int index) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        if (index >= 0) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index, true);
                }
            });
        }
        return row;
    }

    private void select(int index, boolean userScroll) {
        selectedIndex = index;
        scrollTo(0, index * itemHeight);
        for (int i = 0; i < column.getChildCount(); i++) {
            ((TextView) column.getChildAt(i)).setTextColor(i - offset == index ? textColorFocus : textColorNormal);
        }
        if (listener != null && index >= 0 && index < items.size()) {
            listener.onSelected(userScroll, index, items.get(index));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int index = Math.max(0, Math.min(items.size() - 1, Math.round((float) t / itemHeight)));
        if (index != selectedIndex && !items.isEmpty()) {
            select(index, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        if (lineVisible) {
            android.graphics.Paint paint = new android.graphics.Paint();
            paint.setColor(textColorFocus);
            int top = getScrollY() + itemHeight * offset;
            canvas.drawLine(0, top, getWidth(), top, paint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, paint);
        }
    }

    public String getSelectedItem() {
        return items.isEmpty() ? "" : items.get(selectedIndex);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTextColor(int normalColor, int focusColor) {
        textColorNormal = normalColor;
        textColorFocus = focusColor;
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
        setWillNotDraw(!lineVisible);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    public interface OnWheelViewListener {
        void onSelected(boolean isUserScroll, int selectedIndex, String item);
    }
}
