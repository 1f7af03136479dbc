/*
 * Shows one order's details and lets the user delete the order or copy its order number. initView
 * creates userSq and reads access_id from shared preferences, and initData uses both, so initView
 * must run first. initData requests the details for the "ordern" intent extra and wires the delete
 * button to a confirmation dialog. Replies arrive in success, keyed by type: 147 fills the screen
 * through getminsuxq, and 145 reports the delete result. Both success and onFaild hide the
 * progress dialog that each request opened.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.MinsuorderxqBean;
import com.dalvirex.dahaiqqz.myview.WinDialog;
import com.dalvirex.dahaiqqz.myview.wheeldialog.OnCommonDiaClick;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

public class OrderXqActivity extends YizufangActivity {

    /**
     * These fields are set by the binder from their ids and are null before binding and after
     * unbind.
     */
    @Bind(R.id.common_right_img)
    ImageView shanchuImg;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.common_right_title)
    TextView commonRightTitle;
    @Bind(R.id.tv_states)
    TextView tvStates;
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_starttime)
    TextView tvStarttime;
    @Bind(R.id.tv_days)
    TextView tvDays;
    @Bind(R.id.tv_endtime)
    TextView tvEndtime;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_ddze)
    TextView tvDdze;
    @Bind(R.id.tv_dingjin)
    TextView tvDingjin;
    @Bind(R.id.tv_yitui)
    TextView tvYitui;
    @Bind(R.id.tv_ddh)
    TextView tvDdh;
    @Bind(R.id.fuzhiText1)
    TextView fuzhiText1;
    @Bind(R.id.tv_xdtime)
    TextView tvXdtime;
    @Bind(R.id.tv_zftime)
    TextView tvZftime;
    @Bind(R.id.tv_rztime)
    TextView tvRztime;
    @Bind(R.id.tv_tdjtime)
    TextView tvTdjtime;
    @Bind(R.id.ll_tuiding)
    LinearLayout ll_tuiding;
    @Bind(R.id.ll_order)
    LinearLayout ll_order;
    @Bind(R.id.tv_username)
    TextView tv_username;
    @Bind(R.id.ll_zftime)
    LinearLayout ll_zftime;
    /**
     * Created in initView; it sends both the detail request and the delete request.
     */
    UserSq userSq;
    /**
     * Stays empty until initView reads the "access_id" preference, and is sent with every request.
     */
    private String access_id = "";
    /**
     * Overwritten in initData from the "ordern" extra; it becomes null if the intent lacks that
     * extra.
     */
    private String ordern = "";

    @Override
    public int setLayoutId() {
        // This layout must contain every id the binder looks up, or binding fails.
        return R.layout.activity_order_xq;
    }

    @Override
    public void initData() {
        setTitleText("订单详情");
        shanchuImg.setImageResource(R.drawable.shanchu_img);
        // The right-hand title image acts as the delete button, so it is made visible here.
        shanchuImg.setVisibility(View.VISIBLE);
        ordern = getIntent().getStringExtra("ordern");
        // The progress dialog opened here is closed in success or in onFaild, whichever reply
        // comes back.
        showDialog(null);
        userSq.getminsuorderxq(access_id, ordern);
        shanchuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting needs confirmation: the left button does nothing, and only the right
                // button sends the request.
                WinDialog.showCommenDialog(OrderXqActivity.this, "确认删除",
                        "", "取消", "确定", new OnCommonDiaClick() {
                            @Override
                            public void onleftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                showDialog(null);
                                // Deletion uses the "ordernumber" and "leixing" extras, not
                                // ordern. Both are read from the intent again at click time.
                                userSq.getdeleteorder(access_id,getIntent().getStringExtra("ordernumber"),getIntent().getStringExtra("leixing"));
                            }

                        }, false);
            }
        });
    }

    @Override
    public void initView() {
        userSq = new UserSq(this);
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
    }

    @Override
    public void success(Object tag, int type) {
        // The dialog is dismissed before the switch, so it closes for every reply type, including
        // ones with no case.
        super.success(tag, type);
        dismissDialog();
        switch (type) {
            // order details loaded
            case 147:
                getminsuxq(tag);
                break;
            // order deleted
            case 145:
                // On failure the server message is shown and the screen stays open; on success it
                // finishes.
                BaseBean baseBean = (BaseBean) tag;
                if (baseBean.isSuccess()) {
                    UIUtils.showToastSafe("删除成功");
                    finish();
                } else {
                    UIUtils.showToastSafe(baseBean.getMsg());
                }
                break;
        }
    }

    /**
     * Every field is read from the first entry of the result list, so a successful reply must hold
     * at least one entry.
     */
    public void getminsuxq(Object tag) {
        final MinsuorderxqBean bean = (MinsuorderxqBean) tag;
        if (bean.isSuccess()) {
            // Prefixing "" turns the status into a string whatever its type, so status 2 compares
            // as "2". Any status other than 2 or 3 leaves both texts unchanged.
            if ("2".equals("" + bean.getResult().get(0).getStatus())) {
                tvStates.setText("已付款未退押金");
                tvText.setText("已付款未退押金");
            } else if ("3".equals("" + bean.getResult().get(0).getStatus())) {
                tvStates.setText("已完成");
                tvText.setText("订单已完成，感谢您的入住");
            }
            // The image path is appended to a fixed base URL before loading.
            ImagLoaderUtils.showImage("http://203.0.113.10:80/tenement/" + bean.getResult().get(0).getImagePath(), ivImage);
            tvName.setText(bean.getResult().get(0).getTitle());
            // Only rent types "1" and "2" set tvContent; any other value leaves it as the layout
            // set it.
            if ("1".equals(bean.getResult().get(0).getRentType())) {
                tvContent.setText("整套出租|" + bean.getResult().get(0).getHouseType());
            } else if ("2".equals(bean.getResult().get(0).getRentType())) {
                tvContent.setText("单间出租|" + bean.getResult().get(0).getHouseType());
            }
            tvStarttime.setText(bean.getResult().get(0).getStartDate());
            tvEndtime.setText(bean.getResult().get(0).getEndDate());
            // The night count gets a suffix, so 3 shows as "3晚".
            tvDays.setText(bean.getResult().get(0).getDays() + "晚");
            tv_username.setText(bean.getResult().get(0).getContact());
            tvPhone.setText(bean.getResult().get(0).getPhone());
            tvDdze.setText("￥" + bean.getResult().get(0).getPayPrice());
            // The check-in time row shows the start date.
            tvRztime.setText(bean.getResult().get(0).getStartDate());
            tvAddress.setText(bean.getResult().get(0).getCity());
            tvDingjin.setText("￥" + bean.getResult().get(0).getDeposit());
            tvDdh.setText(bean.getResult().get(0).getOrderSn());
            tvXdtime.setText(bean.getResult().get(0).getCreateDate());
            // Only an exact empty string hides the payment-time row; a null pay time goes to
            // setText instead.
            if(!"".equals(bean.getResult().get(0).getPayTime())){
                tvZftime.setText(bean.getResult().get(0).getPayTime());
            }else{
                ll_zftime.setVisibility(View.GONE);
            }
            // A non-empty tdjTime shows both the refund row and the refunded label; otherwise both
            // are hidden.
            if (!"".equals(bean.getResult().get(0).getTdjTime())) {
                ll_tuiding.setVisibility(View.VISIBLE);
                tvYitui.setVisibility(View.VISIBLE);
                tvTdjtime.setText(bean.getResult().get(0).getTdjTime());
            } else {
                ll_tuiding.setVisibility(View.GONE);
                tvYitui.setVisibility(View.GONE);
            }
            // The order row becomes clickable only after a successful load. A click opens
            // MinsuXqActivity with the house bed id under the key "houseOwnerd".
            ll_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderXqActivity.this, MinsuXqActivity.class);
                    intent.putExtra("houseOwnerd", bean.getResult().get(0).getHouseBedId());
                    startActivity(intent);
                }
            });
        } else {
            // On a failed reply only a toast appears, and the views keep their layout defaults.
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int type, boolean isOnCacheData, Throwable ex) {
        super.onFaild(type, isOnCacheData, ex);
        // A failure only hides the progress dialog, so the screen keeps whatever it already
        // showed.
        dismissDialog();
    }

    @OnClick(R.id.fuzhiText1)
    public void onClick() {
        ClipboardManager cm2 = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        cm2.setText(tvDdh.getText().toString());
        UIUtils.showToastSafe("复制成功");

    }
}
