/*
 * Shows one rental listing's details and lets the user dial or copy the contact, toggle a
 * favourite and open the payment screen. initView reads the stored access id and creates the
 * MainPre instance, and initData then requests the listing for the owner id from the intent.
 * Results arrive in success or onFaild with a request code: 136 for the listing and 134 for the
 * favourite toggle. The listing response fills the text views, the facility grid, the six-row
 * terms grid and the room list. Once the header is laid out, scrolling fades the top bar from
 * transparent to opaque over the header's height.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.adapter.MinsuxqqitaAdapter;
import com.dalvirex.dahaiqqz.adapter.Sheshi4Adapter;
import com.dalvirex.dahaiqqz.adapter.Sheshi5Adapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.MinsuxqBean;
import com.dalvirex.dahaiqqz.bean.MinsuxuzhiBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.MyGridView;
import com.dalvirex.dahaiqqz.myview.ObservableScrollView;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.LjUtils;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the scroll listener for the header fade, and ShXqCallBack so the activity can be
 * handed to the room-list adapter.
 */
public class MinzuXqActivity extends YizufangActivity implements ObservableScrollView.ScrollViewListener, ShXqCallBack {


    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.iv_xqimage)
    ImageView ivXqimage;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.gridView3)
    RecyclerView gridView3;
    /**
     * Facility adapter, attached to gridView rather than gridView3 while still empty and refreshed
     * once facilities arrive.
     */
    Sheshi4Adapter adapter;
    @Bind(R.id.tv_miaoshu)
    TextView tvMiaoshu;
    @Bind(R.id.gridView)
    MyGridView gridView;
    /**
     * Adapter for the six-row terms grid in gridView2, created anew on each successful listing
     * response.
     */
    Sheshi5Adapter adapter1;
    @Bind(R.id.gridView2)
    MyGridView gridView2;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.callPhone)
    TextView callPhone;
    @Bind(R.id.tv_wx)
    TextView tvWx;
    @Bind(R.id.fuzhiText1)
    TextView fuzhiText1;
    @Bind(R.id.scrollview)
    ObservableScrollView scrollview;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.quedingBtn)
    TextView quedingBtn;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    @Bind(R.id.zhuangtaiView)
    View zhuangtaiView;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.shareImg)
    ImageView shareImg;
    @Bind(R.id.scImg)
    CheckBox scImg;
    @Bind(R.id.topLinear)
    LinearLayout topLinear;
    List<String> dataSource = new ArrayList<>();


    /**
     * Same view as the bound scrollview field, looked up again in initView, and only this
     * reference gets the scroll listener.
     */
    private ObservableScrollView scrollView;

    MainPre mainPre;
    /**
     * Owner id taken from the intent and sent with both the listing request and the favourite
     * toggle.
     */
    private String houseOwnerId = "";
    private String access_id = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_minzu_xq;
    }

    @Override
    public void initData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        zhuangtai_v();
        initListeners();
        setBack();
        // Callers must put the id under exactly the key "houseOwnerd", otherwise the id is null
        // and the request sends null.
        houseOwnerId = getIntent().getStringExtra("houseOwnerd");
        // The progress dialog stays up until success or onFaild dismisses it.
        showDialog(null);
        mainPre.getminsulistxq(access_id, houseOwnerId);
        // Built on the still-empty zhizuBeen list, which shenghuofuwulistxq later fills before
        // calling notifyDataSetChanged, so that list object must not be replaced.
        adapter = new Sheshi4Adapter(zhizuBeen);
        gridView.setAdapter(adapter);

    }

    @Override
    public void initView() {
        scrollView = (ObservableScrollView) findViewById(R.id.scrollview);
        access_id=SharePreferenceUtil.getSharedStringData(this,"access_id");
        mainPre = new MainPre(this);
    }

    @OnClick({R.id.quedingBtn, R.id.fuzhiText1, R.id.scImg, R.id.callPhone, R.id.btnBack, R.id.shareImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quedingBtn:
                gotoActivity(ZhifuActivity.class, null);
                break;
            case R.id.fuzhiText1:
                ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm1.setText(tvWx.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
            case R.id.scImg:
                // The CheckBox has already toggled when onClick runs, so its checked state is the
                // requested one, and shoucang or onFaild flips it back if the request fails.
                showDialog(null);
                mainPre.getshoucang(access_id, "3", houseOwnerId);
                break;
            case R.id.callPhone:
                // An empty phone text, whether the listing has not arrived yet or it has no phone,
                // only shows a toast.
                if ("".equals(tvPhone.getText().toString())) {
                    UIUtils.showToastSafe("暂无电话拨打");
                    return;
                } else {
                    tel = tvPhone.getText().toString();

                    // Hyphens are stripped first, so "0571-8888" becomes "tel:05718888", and
                    // ACTION_DIAL opens the dialer with the number filled in without placing the
                    // call.
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tel.replaceAll("-", "")));
                    startActivity(intent);
                }

                break;
        }
    }


    private String tel = "";

    @Override
    public void success(Object obj, int requestCode) {
        // Every response dismisses the dialog first, and request codes other than 136 and 134 get
        // no further handling here.
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case 136:
                shenghuofuwulistxq(obj);
                break;

            case 134:
                shoucang(obj);
                break;


        }
    }

    /**
     * Casts without checking, so it must receive only the listing response for request 136. On
     * success it fills the contact, title, description and price texts, picks the rent label,
     * loads the first image and sets the favourite box before building the three lists.
     */
    private void shenghuofuwulistxq(Object obj) {
        MinsuxqBean bean = (MinsuxqBean) obj;
        if (bean.isSuccess()) {
            tvPhone.setText(bean.getResult().getKfPhone());
            tvWx.setText(bean.getResult().getKfWechat());
            tv_kefuname.setText(bean.getResult().getKfName());
            title.setText(bean.getResult().getTitle());
            tvMiaoshu.setText(bean.getResult().getDetail());
            // A money value of 300 shows as "￥300每晚".
            tvMoney.setText("￥" + bean.getResult().getMoney() + "每晚");
            // Only the exact string "1" picks the whole-unit label, and any other value, null
            // included, gives the single-room label.
            if("1".equals(bean.getResult().getRentType())){
                tv_czfs.setText("整套出租");
            } else {
                tv_czfs.setText("单间出租");
            }

            // Only the first image is shown, and only when the list has at least one entry.
            if (!bean.getResult().getHouseImages().isEmpty()) {
                ImagLoaderUtils.showImage("http://203.0.113.10:80/tenement/" + bean.getResult().getHouseImages().get(0), ivXqimage);
            }



            // Only the exact string "0" leaves the box unchecked, and null or any other value
            // marks the listing as favourited.
            if ("0".equals(bean.getResult().getIsCololect())) {
                scImg.setChecked(false);
            } else {
                scImg.setChecked(true);

            }

            // Both lists are appended to rather than cleared, so a further listing response on
            // this screen would add its rooms and facilities after the earlier ones.
            roomListBeen.addAll(bean.getResult().getRoomList());
            zhizuBeen.addAll(bean.getResult().getFacility());
            adapter.notifyDataSetChanged();
            String[] title1 = {"最短租期", "入住时间", "退房时间", "清洁费用",
                    "押金", "其他费用"};
            // Must keep the same length and order as title1 because the loop pairs entries by
            // index, so a shortest lease of 2 becomes "2天" beside the first title.
            String[] value1 = {bean.getResult().getShortestLease() + "天", bean.getResult().getCheckInTime() + "点", bean.getResult().getCheckOutTime() + "点", "￥" + bean.getResult().getCleanFea(),
                    "￥" + bean.getResult().getCashPledge(), "￥" + bean.getResult().getOtherFea()};

            for (int i = 0; i < title1.length; i++) {
                fwsslist.add(new MinsuxuzhiBean(title1[i], value1[i]));
            }
            adapter1 = new Sheshi5Adapter(fwsslist);
            gridView2.setAdapter(adapter1);
            Log.e("aaaa", "" + roomListBeen.size());
            // The room section is hidden when the listing has no rooms and shown otherwise.
            if (roomListBeen.size() < 1) {
                ll_listview.setVisibility(View.GONE);
            } else {
                ll_listview.setVisibility(View.VISIBLE);
            }


            mLinearLayoutManager = new LinearLayoutManager(this);
            gridView3.setLayoutManager(mLinearLayoutManager);
            // The activity is passed as the ShXqCallBack, and its shxq method does nothing.
            adapter2 = new MinsuxqqitaAdapter(this, roomListBeen, this);
            gridView3.setAdapter(adapter2);


        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Runs after the CheckBox has already flipped, so isChecked tells which way the user toggled:
     * checked means added and unchecked means removed. A rejected request flips the box back and
     * shows the server message.
     */
    private void shoucang(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            if (scImg.isChecked()) {
                UIUtils.showToastSafe("收藏成功");

            } else {
                UIUtils.showToastSafe("取消成功");
            }
        } else {
            scImg.setChecked(!scImg.isChecked());
            UIUtils.showToastSafe(bean.getMsg());

        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // Only the favourite request reverses the CheckBox, undoing the toggle the click already
        // made, while a failed listing request just closes the dialog.
        if (requestCode == 134) {
            scImg.setChecked(!scImg.isChecked());
        }

    }




    @Bind(R.id.tv_kefuname)
    TextView tv_kefuname;
    @Bind(R.id.tv_czfs)
    TextView tv_czfs;

    MinsuxqqitaAdapter adapter2;
    private String zhifubaomiaoshu = "";
    List<MinsuxqBean.ResultBean.FacilityBean> zhizuBeen = new ArrayList<>();
    List<MinsuxuzhiBean> fwsslist = new ArrayList<>();
    List<MinsuxqBean.ResultBean.RoomListBean> roomListBeen = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    @Bind(R.id.ll_listview)
    LinearLayout ll_listview;

    /**
     * 添加滑动渐变事件处理
     */
    private int imageHeight;

    /**
     * The scroll listener is registered only inside the layout callback, after imageHeight holds
     * the header's measured height, so onScrollChanged never works from an unset height.
     */
    private void initListeners() {
        rl.setLayoutParams(LjUtils.setWidth_v(this, rl, 0, 64));
        ViewTreeObserver vto = rl.getViewTreeObserver();

        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The callback removes itself on its first call, so the height is captured once
                // and later layouts neither change imageHeight nor register the listener again.
                rl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = rl.getHeight();
                scrollView.setScrollViewListener(MinzuXqActivity.this);
            }
        });

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // With imageHeight 400 and y 100, scale is 0.25 and alpha 63.75, cast to 63, and at 400 or
        // beyond the bar is fully opaque. If imageHeight were 0, any positive y skips the middle
        // branch, so no division by zero happens.
        if (y <= 0) {
            topLinear.setBackgroundColor(Color.argb(0, 117, 143, 179));
        } else if (y > 0 && y <= imageHeight) {
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            topLinear.setBackgroundColor(Color.argb((int) alpha, 117, 143, 179));
        } else {
            topLinear.setBackgroundColor(Color.argb((int) 255, 117, 143, 179));
        }
    }


    @Override
    public void shxq(int position) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // Same dialing as the callPhone click, but reached through permission request 200,
                // with the number read from tvPhone again at this point.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    tel = tvPhone.getText().toString();

                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tel.replaceAll("-", "")));
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请允许拨打电话权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
