/*
 * Static helpers that show a non-cancelable dialog from the dialog_common1 layout, with a title,
 * an optional subtitle and one or two buttons. Both methods build the same dialog step for step.
 * Each button runs the matching OnCommonDiaClick method when a callback is given and then
 * dismisses the dialog. The dialog is not returned, so its buttons are the only way to close it.
 */
package com.dalvirex.dahaiqqz.myview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.wheeldialog.OnCommonDiaClick;

public class WinDialog {
    /**
     * Shows the dialog first, then replaces its window content with the custom layout and clears
     * the window background, so only the layout's own drawing is visible. The Back key does not
     * close it because it is not cancelable.
     */
    public static void showCommenDialog(Context contxt, String tile, String stitle, final String bnLeftStr,
                                        final String bnRightStr,final OnCommonDiaClick comClick, boolean isSigle){
        RelativeLayout layout= (RelativeLayout) LayoutInflater.from(contxt).inflate(R.layout.dialog_common1, null);
        final AlertDialog dialog=new AlertDialog.Builder(contxt).create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(layout);
        TextView tv_title= (TextView) layout.findViewById(R.id.tv_title1);
        TextView tv_stitle= (TextView) layout.findViewById(R.id.tv_stitle);
        TextView tv_left= (TextView) layout.findViewById(R.id.tv_left);
        TextView tv_right= (TextView) layout.findViewById(R.id.tv_right);
        View view_line = (View) layout.findViewById(R.id.view_line);
        tv_title.setText(tile);
        // A null or empty subtitle hides its view instead of leaving blank space.
        if(stitle!=null &&!"".equals(stitle)) {
            tv_stitle.setText(stitle);
        }else{
            tv_stitle.setVisibility(View.GONE);
        }
        tv_left.setText(bnLeftStr);
        // When isSigle is true, the right button and its divider are hidden, leaving the left
        // button alone, and bnRightStr is ignored.
        if(!isSigle) {
            tv_right.setText(bnRightStr);
        }else{
            tv_right.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
        // The callback is optional; with a null comClick the button only dismisses the dialog.
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (comClick != null) {
                    comClick.onleftClick();
                }
                dialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (comClick != null) {
                    comClick.onRightClick();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Takes the same arguments and builds the same dialog as showCommenDialog.
     */
    public static void showCommenDialog2(Context contxt, String tile, String stitle, final String bnLeftStr,
                                        final String bnRightStr,final OnCommonDiaClick comClick, boolean isSigle){
        RelativeLayout layout= (RelativeLayout) LayoutInflater.from(contxt).inflate(R.layout.dialog_common1, null);
        final AlertDialog dialog=new AlertDialog.Builder(contxt).create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(layout);
        TextView tv_title= (TextView) layout.findViewById(R.id.tv_title1);
        TextView tv_stitle= (TextView) layout.findViewById(R.id.tv_stitle);
        TextView tv_left= (TextView) layout.findViewById(R.id.tv_left);
        TextView tv_right= (TextView) layout.findViewById(R.id.tv_right);
        View view_line = (View) layout.findViewById(R.id.view_line);
        tv_title.setText(tile);
        if(stitle!=null &&!"".equals(stitle)) {
            tv_stitle.setText(stitle);
        }else{
            tv_stitle.setVisibility(View.GONE);
        }
        tv_left.setText(bnLeftStr);
        if(!isSigle) {
            tv_right.setText(bnRightStr);
        }else{
            tv_right.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (comClick != null) {
                    comClick.onleftClick();
                }
                dialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (comClick != null) {
                    comClick.onRightClick();
                }
                dialog.dismiss();
            }
        });
    }
}
