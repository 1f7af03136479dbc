/*
 * Shows the details of one order and lets the user delete it, copy its order number, or ask for
 * the deposit back. initView builds two UserSq request helpers and reads the stored access_id.
 * initData then uses both, so it depends on initView having run first. initData styles the title
 * and status bars, shows a progress dialog and asks for the order detail by the "ordern" intent
 * extra. Replies arrive in success by request code: 146 fills the screen through getzhizuxq, and
 * 145 and 144 report delete and refund outcomes and close the screen. onFaild only hides the
 * progress dialog.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.ZhizuorderxqBean;
import com.dalvirex.dahaiqqz.myview.WinDialog;
import com.dalvirex.dahaiqqz.myview.wheeldialog.OnCommonDiaClick;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

public class OrderzzXqActivity extends YizufangActivity {

    @Bind(R.id.tv_states)
    TextView tvStates;
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.common_right_img)
    ImageView shanchuImg;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_lxr)
    TextView tvLxr;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_dingjin)
    TextView tvDingjin;
    @Bind(R.id.tv_yitui)
    TextView tvYitui;
    @Bind(R.id.tv_ddh)
    TextView tvDdh;
    @Bind(R.id.fuzhiText1)
    ImageView fuzhiText1;
    @Bind(R.id.tv_xdtime)
    TextView tvXdtime;
    @Bind(R.id.tv_zftime)
    TextView tvZftime;
    @Bind(R.id.tv_tdjtime)
    TextView tvTdjtime;
    @Bind(R.id.ll_order)
    LinearLayout ll_order;
    @Bind(R.id.ll_tuiding)
    LinearLayout ll_tuiding;
    @Bind(R.id.ll_beizhu)
    LinearLayout ll_beizhu;
    @Bind(R.id.tv_beizhu)
    TextView tv_beizhu;
    /**
     * Carries the detail and delete requests; the refund request goes through pre instead, a
     * second helper built the same way.
     */
    UserSq userSq;
    UserSq pre;
    @Bind(R.id.content1)
    TextView content1;
    @Bind(R.id.content2)
    TextView content2;

    /**
     * Starts as an empty string; initData replaces it with the "ordern" intent extra before the
     * detail request is sent.
     */
    private String ordern = "";
    /**
     * Read from shared preferences in initView and passed as the first argument of every request
     * this screen sends.
     */
    private String access_id = "";

    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    @Bind(R.id.tv_fanyjiage)
    TextView tv_fanyjiage;
    @Bind(R.id.common_right_title)
    TextView commonRightTitle;

    @Override
    public int setLayoutId() {
        return R.layout.activity_order_xqzz;
    }

    /**
     * setStatusBarColor needs API 21, which is why the method carries the LOLLIPOP requirement.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initData() {
        setTitleText("订单详情");
        rl_title.setBackgroundColor(Color.parseColor("#f7f7f7"));
        Window window = getWindow();
        // Translucent status must be cleared and system bar backgrounds enabled, or the colour set
        // next is not drawn. Using the same grey as the title bar makes the two read as one strip.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#f7f7f7"));
        ordern = getIntent().getStringExtra("ordern");
        // The progress dialog stays up until success or onFaild dismisses it.
        showDialog(null);
        userSq.getzhizuorderxq(access_id, ordern);
        shanchuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WinDialog.showCommenDialog(OrderzzXqActivity.this, "确认删除", "", "取消", "确定", new OnCommonDiaClick() {
                    @Override
                    public void onleftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        showDialog(null);
                        // Deletion uses the "ordernumber" and "leixing" extras, not the "ordern"
                        // value the detail request used. The reply is handled under the delete
                        // branch of success.
                        userSq.getdeleteorder(access_id, getIntent().getStringExtra("ordernumber"), getIntent().getStringExtra("leixing"));
                    }
                }, false);
            }
        });
    }

    @Override
    public void initView() {
        userSq = new UserSq(this);
        pre = new UserSq(this);
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
    }

    ;

    /**
     * Every reply first dismisses the progress dialog, so each request started with showDialog
     * ends with it hidden whatever the code.
     */
    @Override
    public void success(final Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        BaseBean bean;
        switch (requestCode) {
            // Treated as the delete reply: on success it toasts and closes the screen, otherwise
            // it shows the server message and stays.
            case 145:
                bean = (BaseBean) obj;
                if (bean.isSuccess()) {
                    UIUtils.showToastSafe("删除成功");
                    finish();

                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
            case 146:
                getzhizuxq(obj);
                break;
            // Treated as the deposit refund reply. Result code 1111 lets the screen that opened
            // this one see that a refund was applied for.
            case 144:
                bean = (BaseBean) obj;
                if (bean.isSuccess()) {

                    UIUtils.showToastSafe("申请成功");
                    setResult(1111);
                    finish();

                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }

                break;
        }

    }

    /**
     * Reads only the first element of the result list, so an empty list fails here. The status
     * picks the three state texts, and the remaining fields are copied straight into their views.
     */
    public void getzhizuxq(Object obj) {
        final ZhizuorderxqBean bean = (ZhizuorderxqBean) obj;
        if (bean.isSuccess()) {

            // Prefixing with "" turns the status into text whether it is a number or a string. A
            // status outside 1 to 6 and 9 leaves the layout's default texts in place.
            if ("1".equals(""+bean.getResult().get(0).getStatus())) {
                tvStates.setText("待支付");
                tvText.setText("待支付，未退定金");
                tvYitui.setText("待支付");
            } else if ("2".equals(""+bean.getResult().get(0).getStatus())) {
                tvStates.setText("已支付");
                tvText.setText("已支付，未退定金");
                tvYitui.setText("退定金");
                // Only a paid order (status 2) gets a refund action; for every other status
                // tvYitui is just a label.
                tvYitui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        View view = View.inflate(OrderzzXqActivity.this, R.layout.dialot_ok, null);
                        final AlertDialog dialog = new AlertDialog.Builder(OrderzzXqActivity.this, R.style.dialogNoBg).setView(view).create();
                        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
                        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
                        tv_quxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String ordereId = bean.getResult().get(0).getOrderId();
                                // Sent through pre with the order id, a fixed "1" and six empty
                                // strings. Its reply comes back to success rather than here.
                                pre.gettuiyajin(access_id, ordereId, "1", "", "", "", "", "", "");

                            }
                        });
                        dialog.show();
                    }
                });
            } else if ("3".equals(""+bean.getResult().get(0).getStatus())) {
                tvStates.setText("退款中");
                tvText.setText("退款中，请等待退款");
                tvYitui.setText("退款中");
            } else if ("4".equals(""+bean.getResult().get(0).getStatus())) {
                tvStates.setText("已退款未确认");
                tvYitui.setText("待确认");
                tvText.setText("已退款未确认");
            } else if ("5".equals(""+bean.getResult().get(0).getStatus())) {
                tvStates.setText("退款失败");
                tvYitui.setText("退款失败");
                tvText.setText("未与房东达成合约，退款失败");
                // Only a failed refund shows the remarks row, whose text is set below for every
                // status.
                ll_beizhu.setVisibility(View.VISIBLE);
            } else if ("9".equals(""+bean.getResult().get(0).getStatus())) {
                tvStates.setText("已过期");
                tvText.setText("已过期");
                tvYitui.setText("已过期");
            } else if ("6".equals(""+bean.getResult().get(0).getStatus())) {
                tvStates.setText("退款成功");
                tvYitui.setText("退款成功");
                tvText.setText("退款成功");
            }

            tv_beizhu.setText(bean.getResult().get(0).getRemarks());


            // An empty refund time hides the whole refund time row rather than showing a blank
            // value.
            if (!"".equals(bean.getResult().get(0).getTuiTime())) {
                tvTdjtime.setText(bean.getResult().get(0).getTuiTime());
            } else {
                tvTdjtime.setText("");
                ll_tuiding.setVisibility(View.GONE);
            }
            // The image path from the reply is appended to a fixed server prefix and loaded
            // asynchronously into ivImage.
            ImagLoaderUtils.showImage("http://203.0.113.10:80/tenement/" + bean.getResult().get(0).getImagePath(), ivImage);
            tvName.setText(bean.getResult().get(0).getTitle());
            // Joins rent type and house type with a middle dot, e.g. rent type "A" and house type
            // "B" show as "A·B". content1 and content2 show the same two values separately.
            tvContent.setText(bean.getResult().get(0).getRentType() + "·" + bean.getResult().get(0).getHouseType());
            content1.setText(bean.getResult().get(0).getHouseType());
            content2.setText(bean.getResult().get(0).getRentType());
            // Currency label and amount are joined by a space, so "¥" and 3000 show as "¥ 3000".
            // The deposit line below uses the same label.
            tv_fanyjiage.setText(bean.getResult().get(0).getMoneyType() + " " + bean.getResult().get(0).getMoney());
            tvAddress.setText(bean.getResult().get(0).getCity());
            tvDingjin.setText(bean.getResult().get(0).getMoneyType() + " " + bean.getResult().get(0).getPayPrice());
            tvDdh.setText(bean.getResult().get(0).getOrderSn());
            tvXdtime.setText(bean.getResult().get(0).getCreateDate());
            tvZftime.setText(bean.getResult().get(0).getPayTime());
            ll_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    ;

    /**
     * Hides the progress dialog so a failed request does not leave the screen blocked.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }


    /**
     * Copies whatever tvDdh currently shows, which is the order number once the detail reply has
     * been applied and the layout's text before that.
     */
    @OnClick(R.id.fuzhiText1)
    public void onClick() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(tvDdh.getText().toString());
        UIUtils.showToastSafe("复制成功");
    }

    /**
     * Returns a new bitmap of the same size with its corners cut to radius pixels. For a 100 by
     * 100 input and pixels 10, each corner outside a 10 px arc becomes fully transparent.
     */
    public static Bitmap toRoundCornerImage(Bitmap bitmap, int pixels) {
        Bitmap roundCornerImage = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundCornerImage);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectf = new RectF(rect);
        float roundPx = pixels;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0); //颜色透明
        // Only the alpha of this colour matters, because the SRC_IN pass below keeps the source
        // pixels and takes just their coverage from this shape.
        paint.setColor(0xff424242);  //图片颜色
        canvas.drawRoundRect(rectf, roundPx, roundPx, paint); //图片圆角
        // SRC_IN draws the source only where the rounded rectangle already put alpha, so the
        // corners stay transparent. Anti-aliasing gives the arc edges partial alpha and a smooth
        // edge.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint); //图片
        return roundCornerImage;
    }

}
