/*
 * Shows the detail screen for one rental listing and lets the user mark it as a favorite, copy or
 * dial the contact, and open MonthTimeActivity once the server allows it. initView reads the
 * stored access_id and creates MainPre. initData then requests the listing detail for the id
 * passed in the intent. Results come back through success or onFaild, chosen by request code. The
 * detail response fills the text views, the facility, notice and room lists, and the image banner.
 * A scroll listener, attached after the header is laid out, fades in the top bar as the page
 * scrolls. A Handler loop advances the banner every three seconds until onDestroy removes its
 * message.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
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
import com.dalvirex.dahaiqqz.activity.login.LoginActivity;
import com.dalvirex.dahaiqqz.activity.my.rili.MonthTimeActivity;
import com.dalvirex.dahaiqqz.adapter.BannerAdapter;
import com.dalvirex.dahaiqqz.adapter.MinsuxqqitaAdapter;
import com.dalvirex.dahaiqqz.adapter.Sheshi4Adapter;
import com.dalvirex.dahaiqqz.adapter.Sheshi5Adapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.MinsuIslookbean;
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

public class MinsuXqActivity extends YizufangActivity implements ObservableScrollView.ScrollViewListener, ShXqCallBack {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.scImg)
    CheckBox scImg;
    @Bind(R.id.shareImg)
    ImageView shareImg;
    @Bind(R.id.zhuangtaiView)
    View zhuangtaiView;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.fuzhiText1)
    TextView fuzhiText1;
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
    @Bind(R.id.tv_miaoshu)
    TextView tvMiaoshu;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_wx)
    TextView tvWx;
    @Bind(R.id.gridView3)
    RecyclerView gridView3;
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.gridView2)
    MyGridView gridView2;
    @Bind(R.id.scrollview)
    ObservableScrollView scrollview;
    @Bind(R.id.tv_kefuname)
    TextView tv_kefuname;
    @Bind(R.id.quedingBtn)
    TextView quedingBtn;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    @Bind(R.id.callPhone)
    TextView callPhone;
    /**
     * adapter is created in initData over zhizuBeen. adapter1 and adapter2 are created only when a
     * successful detail response arrives.
     */
    Sheshi4Adapter adapter;
    Sheshi5Adapter adapter1;
    MinsuxqqitaAdapter adapter2;
    List<String> dataSource = new ArrayList<String>();
    MainPre mainPre;
    @Bind(R.id.topLinear)
    LinearLayout topLinear;
    @Bind(R.id.tv_czfs)
    TextView tv_czfs;

    /**
     * houseOwnerId comes from the intent extra "houseOwnerd" and is sent with the detail, favorite
     * and booking-check requests. It is null when the extra is absent.
     */
    private String houseOwnerId = "";
    private String access_id = "";
    private String tel = "";
    private String zhifubaomiaoshu = "";
    @Bind(R.id.ll_listview)
    LinearLayout ll_listview;


    @Override
    public int setLayoutId() {
        return R.layout.activity_minzu_xq;
    }

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Relies on initView having already set access_id and created mainPre, since the detail
     * request below uses both. The translucent status flag lets the layout draw under the status
     * bar.
     */
    @Override
    public void initData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        zhuangtai_v();
        initListeners();
        setBack();
        houseOwnerId = getIntent().getStringExtra("houseOwnerd");
        showDialog(null);
        mainPre.getminsulistxq(access_id, houseOwnerId);
        // The adapter wraps the zhizuBeen list itself, which is still empty here.
        // shenghuofuwulistxq later adds the facilities to that same list and calls
        // notifyDataSetChanged, so the adapter is never rebuilt.
        adapter = new Sheshi4Adapter(zhizuBeen);
        gridView.setAdapter(adapter);
    }

    private ObservableScrollView scrollView;

    @Override
    public void initView() {
        // scrollView is a second reference to the view already bound to scrollview, and
        // initListeners attaches the scroll listener through it.
        scrollView = (ObservableScrollView) findViewById(R.id.scrollview);
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        mainPre = new MainPre(this);
    }

    @OnClick({R.id.quedingBtn, R.id.fuzhiText1, R.id.scImg, R.id.callPhone, R.id.btnBack, R.id.shareImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quedingBtn:
                // Login state is read from preferences again here, and the request below sends
                // that same value.
                access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
                if ("".equals(access_id)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    showDialog(null);
                    mainPre.getislook(access_id, houseOwnerId);
                }
                break;
            case R.id.fuzhiText1:
                // Copies the text as currently shown in tvWx, so the clipboard matches what the
                // user sees.
                ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm1.setText(tvWx.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
            // A CheckBox flips its checked state before the click reaches this method. The
            // favorite request therefore goes out with the box already showing the new state, and
            // shoucang and onFaild flip it back when the request fails.
            case R.id.scImg:
                access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
                if ("".equals(access_id)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    showDialog(null);
                    mainPre.getshoucang(access_id, "3", houseOwnerId);
                }
                break;
            case R.id.callPhone:
                tel = tvPhone.getText().toString();
                // ACTION_DIAL only opens the dialer with the number filled in. Hyphens are removed
                // first, so "12-34-56" becomes "tel:123456".
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.replaceAll("-", "")));
                startActivity(intent);
                break;
        }
    }

    /**
     * dismissDialog closes the progress dialog opened before each request, whichever request code
     * answered.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            // The detail response, which shenghuofuwulistxq casts to MinsuxqBean.
            case 136:
                shenghuofuwulistxq(obj);
                break;
            case 134:  //收藏
                shoucang(obj);
                break;
            case 139:  //是否预约
                MinsuIslookbean bean = (MinsuIslookbean) obj;
                if (bean.isSuccess()) {
                    Intent intent = new Intent(this, MonthTimeActivity.class);
                    // The order extras come from the last detail response. If none has arrived
                    // yet, they are still the empty strings they were initialized with.
                    // houseOwnerId is sent under the key "houseBedId".
                    intent.putExtra("orderimages", orderimages);
                    intent.putExtra("orderwoshi", orderwoshi);
                    intent.putExtra("orderdanjian", orderdanjian);
                    intent.putExtra("orderaddress", orderaddress);
                    intent.putExtra("orderzonge", orderzonge);
                    intent.putExtra("orderyajin", orderyajin);
                    intent.putExtra("houseBedId", houseOwnerId);
                    startActivity(intent);
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
        }
    }
    /**
     * Image paths from the detail response, in order. Both the banner adapter and the dot row are
     * sized from this list.
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    /**
     * Fills the whole screen from the detail response. The first image is read only when the image
     * list is not empty.
     */
    private void shenghuofuwulistxq(Object obj) {
        MinsuxqBean bean = (MinsuxqBean) obj;
        if (bean.isSuccess()) {
            if (!bean.getResult().getHouseImages().isEmpty()) {
                orderimages = bean.getResult().getHouseImages().get(0);
            }
            orderwoshi = bean.getResult().getTitle();
            orderaddress = bean.getResult().getCounty();
            orderzonge = bean.getResult().getMoney() + "";
            orderyajin = bean.getResult().getCashPledge() + "";

            tvPhone.setText(bean.getResult().getKfPhone());
            tvWx.setText(bean.getResult().getKfWechat());
            tv_kefuname.setText(bean.getResult().getKfName());
            title.setText(bean.getResult().getTitle());
            tvMiaoshu.setText(bean.getResult().getDetail());
            tvMoney.setText("￥" + bean.getResult().getMoney() + "每晚");
            //分租  整租 房型
            if("1".equals(bean.getResult().getRentType())){
                tv_czfs.setText("整套出租");
                orderdanjian = "整套出租"+"  |  "+bean.getResult().getHouseType();
            }else{
                tv_czfs.setText("单间出租");
                orderdanjian = "单间出租"+"  |  "+bean.getResult().getHouseType();
            }
            if (!bean.getResult().getHouseImages().isEmpty()) {
                ImagLoaderUtils.showImage("http://203.0.113.10:80/tenement/" + bean.getResult().getHouseImages().get(0), ivXqimage);
            }

            // Any value other than "0", including null, leaves the box checked.
            if ("0".equals(bean.getResult().getIsCololect())) {   //  1收藏0没收藏
                scImg.setChecked(false);
            } else {
                scImg.setChecked(true);
            }
            roomListBeen.addAll(bean.getResult().getRoomList());
            zhizuBeen.addAll(bean.getResult().getFacility());
            adapter.notifyDataSetChanged();
            // The loop pairs title1[i] with value1[i], so both arrays must keep the same length
            // and order. They currently give six notice rows.
            String[] title1 = {"最短租期", "入住时间", "退房时间", "清洁费用", "押金", "其他费用"};
            String[] value1 = {bean.getResult().getShortestLease() + "天",
                    bean.getResult().getCheckInTime() + "点",
                    bean.getResult().getCheckOutTime() + "点",
                    "￥" + bean.getResult().getCleanFea(),
                    "￥" + bean.getResult().getCashPledge(),
                    "￥" + bean.getResult().getOtherFea()};
            for (int i = 0; i < title1.length; i++) {
                fwsslist.add(new MinsuxuzhiBean(title1[i], value1[i]));
            }

            adapter1 = new Sheshi5Adapter(fwsslist);
            gridView2.setAdapter(adapter1);
            Log.e("aaaa", roomListBeen.size() + "");
            // The room section is hidden when the response has no rooms, but gridView3 still gets
            // its layout manager and adapter below.
            if (roomListBeen.size() < 1) {
                ll_listview.setVisibility(View.GONE);
            } else {
                ll_listview.setVisibility(View.VISIBLE);
            }
            mLinearLayoutManager = new LinearLayoutManager(this);
            gridView3.setLayoutManager(mLinearLayoutManager);
            adapter2 = new MinsuxqqitaAdapter(this, roomListBeen, this);
            gridView3.setAdapter(adapter2);

            Log.e("bbbbb",bean.getResult().getHouseImages().size()+"");
            // Clearing before refilling keeps bannerList the same size as the image list, and
            // addCircle and the Handler loop both use that size.
            bannerList.clear();
            for (int i = 0; i < bean.getResult().getHouseImages().size(); i++) {
                bannerList.add(bean.getResult().getHouseImages().get(i)+"");
            }
            getBanner();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * The checkbox already shows the requested state. On success its value decides which toast
     * appears. On a failure reported by the server it is flipped back to the state it had before
     * the click.
     */
    private void shoucang(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            if(scImg.isChecked()){
                UIUtils.showToastSafe("收藏成功");
            }else{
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
        // Only the favorite request leaves the checkbox out of step with the server when the
        // request fails outright, so only request code 134 is reverted here.
        if (requestCode == 134) {
            scImg.setChecked(!scImg.isChecked());
        }
    }

    /**
     * Height of rl after layout. It stays 0 until onGlobalLayout runs.
     */
    private int imageHeight;

    private void initListeners() {
        rl.setLayoutParams(LjUtils.setWidth_v(this, rl, 0, 64));
        ViewTreeObserver vto = rl.getViewTreeObserver();
        // Waiting for the first global layout means rl has its real height. The listener removes
        // itself so this runs once, and the scroll listener is attached only after imageHeight is
        // set.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = rl.getHeight();
                scrollView.setScrollViewListener(MinsuXqActivity.this);
            }
        });

    }


    //在滑动过程中改变标题栏颜色
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Alpha grows linearly with the scroll offset across the header height. With imageHeight
        // 400 and y 100, scale is 0.25 and alpha is 63.75, cast to 63. Offsets past the header
        // keep the bar opaque. The division runs only when 0 < y <= imageHeight, so a zero height
        // never reaches it.
        if (y <= 0) {
            topLinear.setBackgroundColor(Color.argb(0, 117, 143, 179));
        } else if (y > 0 && y <= imageHeight) {
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            topLinear.setBackgroundColor(Color.argb((int) alpha, 117, 143, 179));
        } else {
            topLinear.setBackgroundColor(Color.argb(255, 117, 143, 179));
        }
    }

    List<MinsuxqBean.ResultBean.FacilityBean> zhizuBeen = new ArrayList<>();
    List<MinsuxuzhiBean> fwsslist = new ArrayList<>();
    List<MinsuxqBean.ResultBean.RoomListBean> roomListBeen = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 200 repeats the dial action of the callPhone click once the permission is granted.
        // Other codes go to the superclass.
        switch (requestCode) {
            case 200:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    tel = tvPhone.getText().toString();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.replaceAll("-", "")));
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请允许拨打电话权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 跳转到对应房间的详情
     */
    @Override
    public void shxq(int position) {
        // Reached through the ShXqCallBack handed to MinsuxqqitaAdapter. It opens another instance
        // of this screen for the tapped room, passing its id under the "houseOwnerd" key that
        // initData reads. position must be a valid index into roomListBeen.
        Intent intent = new Intent(this, MinsuXqActivity.class);
        intent.putExtra("houseOwnerd", roomListBeen.get(position).getId());
        startActivity(intent);
    }

    /**
     * Booking extras filled by shenghuofuwulistxq and forwarded to MonthTimeActivity when the
     * booking check succeeds.
     */
    private String orderimages = "";
    private String orderwoshi = "";
    private String orderdanjian = "";
    private String orderaddress = "";
    private String orderzonge = "";
    private String orderyajin = "";

    //轮播的圆点集合
    private ArrayList<View> vpCircleList;
    //图片下标
    private int vp_item = 0;
    //轮播图
    @Bind(R.id.vp_banner)
    ViewPager vp_banner;
    //轮播的圆点
    @Bind(R.id.home_vp_yuandian_ll)
    LinearLayout home_vp_yuandian_ll;
    /**
     * Each message advances vp_item by one and wraps after the last image, so with three images
     * the pages go 0, 1, 2, 0. The handler then posts its own next message, so the single message
     * started by getBanner keeps the banner moving.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //当前位置加一，超出图片数量后回到第一张
            if(vp_item<bannerList.size()-1){
                vp_item++;
            }else {
                vp_item=0;
            }
            //将图片加到vp_banner中
            vp_banner.setCurrentItem(vp_item);
            //每隔3秒自动执行handler
            mhandler.sendEmptyMessageDelayed(0,3000);
        }
    };

    /**
     * Builds the banner from bannerList, so it must run after that list is filled. The page
     * listener keeps the dots in step with both swipes and the Handler's page changes.
     */
    public void getBanner() {
        //设置轮播图的数量
        vp_banner.setAdapter(new BannerAdapter(UIUtils.getContext(),bannerList));
        //调用方法添加相对应数量的圆点
        addCircle();
        //vp_banner设置滑动监听
        vp_banner.addOnPageChangeListener(new OnPageChangeListenerClass());
        //刚进入如果要有轮播效果
        mhandler.sendEmptyMessageDelayed(0,3000);
    }
    /**
     * Index of the dot currently shown as selected. onPageSelected resets that dot before marking
     * the new one.
     */
    private int previousItem = 0;

    /**
     * Removes any earlier dots and rebuilds vpCircleList, adding one dot per image. The first dot
     * starts in the selected style, and the rest start unselected with a left margin. Sizes and
     * margins are raw pixels.
     */
    private void addCircle() {
        home_vp_yuandian_ll.removeAllViews();
        vpCircleList = new ArrayList<View>();
        //创造第一个View显示时状态为选中的状态
        View first = new View(UIUtils.getContext());
        //控制圆点的大小
        LinearLayout.LayoutParams firstparams = new LinearLayout.LayoutParams(15, 15);
        first.setLayoutParams(firstparams);
        first.setBackgroundResource(R.drawable.circle_orange1);
        //将圆点加到linearlayout中
        home_vp_yuandian_ll.addView(first);
        //vplist在其它的方法中如果要获取对应对象方便
        vpCircleList.add(first);
        //循环加圆点添加创造初始化时未选中的状态
        for (int i = 1; i < bannerList.size(); i++) {
            View vpcircle = new View(UIUtils.getContext());
            //控制圆点的大小
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            //设置两个圆点之间的距离
            params.leftMargin = 15;
            vpcircle.setLayoutParams(params);
            vpcircle.setBackgroundResource(R.drawable.circle_orange);
            //将圆点加到linearlayout中
            home_vp_yuandian_ll.addView(vpcircle);
            //vplist在其它的方法中如果要获取对应对象方便
            vpCircleList.add(vpcircle);

        }
    }

    private  class  OnPageChangeListenerClass implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        //vp_banner切换时调用的方法
        @Override
        public void onPageSelected(int position) {
            int i = position + 1;
            //上一个被选中的位置变为未选中状态
            vpCircleList.get(previousItem).setBackgroundResource(R.drawable.circle_orange);
            //当前被选中的位置变为选中状态
            vpCircleList.get(position).setBackgroundResource(R.drawable.circle_orange1);
            //重新给上一个被选中的赋值值为当前被选中的position
            previousItem = position;

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Removing the pending message 0 stops the self-reposting banner loop, so no further message
     * changes the banner page after destruction.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        mhandler.removeMessages(0);
        mhandler=null;
    }
}
