/*
 * Builds a centred two-button dialog from the dialog_common layout and fills in the caller's
 * button labels, message and click handlers. The dialog is kept in a static field, so
 * disMissDialog later closes whichever dialog showDialog2 opened last. call opens the phone dialer
 * for a number, or shows a toast when the number is empty.
 */
package com.dalvirex.baseproject.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvirex.baseproject.R;

public class DialogUtils {

    /**
     * Holds only the dialog from the most recent showDialog2 call, and disMissDialog acts on that
     * one; it stays null until the first call.
     */
    private static Dialog dialog;

    /**
     * The click handlers passed in are attached as they are, and nothing here closes the dialog on
     * a click, so callers close it with disMissDialog when they need to.
     */
    public static void showDialog2(Activity activity, String okBtnTxt, String cancelBtnTxt,
                                   String contentTxt, MyDialogOkOnclickListener okOnClickListener,
                                   MyDialogCancelOnclickListener cancelOnClickListener) {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_common, null);
        dialog = new Dialog(activity, R.style.my_dialog);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The dialog is shown before its root is resized, and the width is set to 84% of the
        // display, so on a 1080 px wide screen it is 1080 * 84 / 100 = 907 px, with the integer
        // division dropping .2.
        dialog.show();
        LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
        int displayWidth = UIUtils.getDisplayWidth(activity);
        ViewGroup.LayoutParams layoutParams = linear.getLayoutParams();
        layoutParams.width = displayWidth * 84 / 100;
        linear.setLayoutParams(layoutParams);
        TextView callTv = (TextView) view.findViewById(R.id.dialog_call);
        callTv.setText(okBtnTxt);
        callTv.setOnClickListener(okOnClickListener);

        TextView cancTv = (TextView) view.findViewById(R.id.dialog_cancel);
        cancTv.setText(cancelBtnTxt);
        cancTv.setOnClickListener(cancelOnClickListener);

        TextView content = (TextView) view.findViewById(R.id.dialog_phoneNumber);
        content.setText(contentTxt);
    }

    public static void disMissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }

    }


    /**
     * An empty number gives a toast and no intent; ACTION_DIAL only opens the dialer with the
     * number filled in and does not place the call.
     */
    public static void call(String number, Context context) {

        if ("".equals(number)) {
            UIUtils.showToastSafe("暂无电话拨打");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        context.startActivity(intent);

    }

    /**
     * Marker subtype of OnClickListener, so the confirm and cancel handlers of showDialog2 cannot
     * be passed in each other's place at compile time.
     */
    public interface MyDialogOkOnclickListener extends View.OnClickListener {

    }

    public interface MyDialogCancelOnclickListener extends View.OnClickListener {

    }
}
