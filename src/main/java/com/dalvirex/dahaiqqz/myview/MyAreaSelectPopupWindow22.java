/*
 * Builds and shows a bottom popup with three wheel pickers plus ok and cancel buttons, and dims
 * the host activity while it is open. initPopupWindow does all setup in one call: it inflates the
 * content, creates the PopupWindow, finds and styles the wheels, and wires the caller's three
 * wheel listeners and click listener through addListener. It then shows the popup and halves the
 * window alpha. The getters and disMiss read fields that only initPopupWindow fills, so it must
 * run first. Dimming goes through setBackgroundAlpha, which casts the context to Activity, so the
 * context passed in must be one.
 */
package com.dalvirex.dahaiqqz.myview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import com.dalvirex.baseproject.utils.LogUtils;
import com.dalvirex.dahaiqqz.R;

/** 用于 初始化 popup
 *
 *
 * */
public class MyAreaSelectPopupWindow22 {

    private TextView cancel;
    private TextView ok;

    private WheelView wheelView_province;
    private WheelView wheelView_city;
    private WheelView wheelView_conunty;

    /**
     * Click listener for the ok button; it is stored before addListener runs because addListener
     * reads this field.
     */
    private MyOnclickListener listener;
    private View contentView;
    private PopupWindow popupWindow;
    private Context context;

    /**
     * parentId is a layout resource that is inflated again only to serve as the anchor for
     * showAtLocation. The three wheel listeners go to the province, city and county wheels in that
     * order.
     */
    public PopupWindow initPopupWindow(final Context context , @LayoutRes int parentId ,final MyOnclickListener listener , final MyOnWheelViewListener onwheelviewlisten11,final MyOnWheelViewListener onwheelviewlisten22,final MyOnWheelViewListener onwheelviewlisten33){
        this.listener = listener;
        this.context =context;
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_select_area222, null);

        // Width fills the screen and height wraps the content; focusable plus outside-touchable
        // lets a tap outside the popup dismiss it.
        popupWindow = new PopupWindow(contentView , LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        ok = (TextView) contentView.findViewById(R.id.popup_select_area_txt_ok);
        cancel = (TextView) contentView.findViewById(R.id.popup_select_area_txt_cancel);

        wheelView_province = (WheelView) contentView.findViewById(R.id.popup_select_area_wheelview_date);
        wheelView_province.setLineVisible(true);
        wheelView_province.setTextColor(Color.parseColor("#333333"),Color.parseColor("#FFC303"));
        wheelView_province.setOffset(1);
        wheelView_city = (WheelView) contentView.findViewById(R.id.popup_select_area_wheelview_hour);
        wheelView_city.setTextColor(Color.parseColor("#333333"),Color.parseColor("#FFC303"));
        wheelView_city.setOffset(1);
        wheelView_conunty = (WheelView) contentView.findViewById(R.id.popup_select_area_wheelview_minute);
        wheelView_conunty.setOffset(1);
        /**添加相应的监听索引*/
        addListener(onwheelviewlisten11,onwheelviewlisten22,onwheelviewlisten33);

        View parent = LayoutInflater.from(context).inflate(parentId, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        setBackgroundAlpha(0.5f,context);

        // Cancel, outside taps, touches above the panel and disMiss all end in dismiss, which runs
        // this listener and puts the host window alpha back to 1.0.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f,context);
                popupWindow.dismiss();
            }
        });
        return popupWindow;

    }
    public WheelView getWheelView_province() {
        return wheelView_province;
    }
    public WheelView getWheelView_city() {
        return wheelView_city;
    }


    /**
     * Does nothing when the popup was never created or is already closed; otherwise restores the
     * alpha and closes it.
     */
    public void disMiss(){
        if(popupWindow != null && popupWindow.isShowing()){
            setBackgroundAlpha(1.0f,this.context);
            popupWindow.dismiss();
        }
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 while the popup is up and 1.0 after.
     * mContext must be an Activity or the cast throws ClassCastException.
     */
    public static void setBackgroundAlpha(float bgAlpha,Context mContext)
    {
        WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity)mContext).getWindow().setAttributes(lp);
    }

    public WheelView getWheelView_conunty() {
        return wheelView_conunty;
    }

    private void addListener(MyOnWheelViewListener onwheelviewlisten11,MyOnWheelViewListener onwheelviewlisten22,MyOnWheelViewListener onwheelviewlisten33){

        wheelView_province.setOnWheelViewListener(onwheelviewlisten11);
        wheelView_city.setOnWheelViewListener(onwheelviewlisten22);
        wheelView_conunty.setOnWheelViewListener(onwheelviewlisten33);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ok.setOnClickListener(listener);
        // Treats a touch released above the top of pop_layout as a tap on the dimmed area. With
        // pop_layout's top at 300 px, releasing at y=120 dismisses and releasing at y=400 does
        // not. Returning true consumes every touch event on the content view.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                LogUtils.e("onTouch==="+event.getY());
                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int y=(int) event.getY();
                if(event.getAction()== MotionEvent.ACTION_UP){
                    LogUtils.e("y==" + y);
                    if(y<height){
                        LogUtils.e("onTouch===MotionEvent.ACTION_UP==="+event.getY());
                        popupWindow.dismiss();
                    }
                }

                return true;
            }
        });
    }

    /** 外部使用的Click接口
     *
     * */
    public interface MyOnclickListener extends View.OnClickListener{
    }
    /**
     * Marker interfaces with no added methods, so callers pass ordinary click and WheelView
     * listeners typed to this popup.
     */
    public interface MyOnWheelViewListener extends WheelView.OnWheelViewListener{
    }

}
