/*
 * Shows one housing listing's details, loaded by houseOwnerId, and offers chat, calling, copying
 * contacts, sharing, a collect toggle and payment to visitors. For the publisher's own posting it
 * offers edit, refresh and take-down instead. initView reads the login id and intent flags to pick
 * the bottom bar, creates mainPre and starts the map; initData, which needs mainPre, wires the
 * buttons and sends the first detail request, and onResume sends it again each time. Replies
 * arrive in success keyed by request code: 135 fills every view, image list, banner and ad from a
 * ZhizuxqBean. The map and the detail can arrive in either order, so both onMapReady and the
 * detail handler call ditu_v1, which draws only once mMap exists.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.MyApp;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.fabu.FabuZhizuEnglishActivity;
import com.dalvirex.dahaiqqz.activity.login.LoginActivity;
import com.dalvirex.dahaiqqz.activity.my.MyfbDjjlActivity;
import com.dalvirex.dahaiqqz.adapter.BannerAdapter;
import com.dalvirex.dahaiqqz.adapter.Sheshi2Adapter;
import com.dalvirex.dahaiqqz.adapter.Sheshi3Adapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.ZhizuDingjinBean;
import com.dalvirex.dahaiqqz.bean.ZhizuxqBean;
import com.dalvirex.dahaiqqz.gaodeditu.GoogleDituXqActivity;
import com.dalvirex.dahaiqqz.myview.CircleImageView;
import com.dalvirex.dahaiqqz.myview.ImageView1Activity;
import com.dalvirex.dahaiqqz.myview.MyGridView;
import com.dalvirex.dahaiqqz.myview.ObservableScrollView;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.DateUtils;
import com.dalvirex.dahaiqqz.utils.ImageCycleView2;
import com.dalvirex.dahaiqqz.utils.ImagePanDuanUtils;
import com.dalvirex.dahaiqqz.utils.LjUtils;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class ZhizuXq1Activity extends YizufangActivity implements ObservableScrollView.ScrollViewListener, GoogleMap.OnMyLocationButtonClickListener,
    OnMapReadyCallback,ActivityCompat.OnRequestPermissionsResultCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener
{


    List<String> dataSource = new ArrayList<>();
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.topLinear)
    LinearLayout topLinear;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.danwei)
    TextView danwei;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.gridView2)
    MyGridView gridView2;
    /**
     * Id of the shown listing. It is replaced in initData by the "houseOwnerd" extra and is then
     * sent with each mainPre request and to the share link, the edit form, the payment screen and
     * the deal records screen.
     */
    private String houseOwnerId="";
    @Bind(R.id.scImg)
    CheckBox scImg;
    /**
     * Created in initView with this activity. Its getlistxq, getshuaxin, getzhizuxiajia and
     * getshoucang calls each follow a showDialog, and success and onFaild close that dialog.
     */
    MainPre mainPre;
    /**
     * Login token read from shared preferences in initView and again in onResume, so a return from
     * LoginActivity reloads the detail with the new value. Most handlers test login by re-reading
     * the preference instead of this field.
     */
    private String access_id = "";
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_wx)
    TextView tv_wx;
    @Bind(R.id.tv_yx)
    TextView tv_yx;
    @Bind(R.id.iv_xqimage)
    ImageView iv_xqimage;
    @Bind(R.id.iv_touxiang)
    CircleImageView iv_touxiang;
    @Bind(R.id.tv_miaoshu)
    TextView tv_miaoshu;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.iv_txhuiyuan)
    ImageView iv_txhuiyuan;
    @Bind(R.id.tv_huxing)
    TextView tv_huxing;
    @Bind(R.id.tv_fwlx)
    TextView tv_fwlx;
    @Bind(R.id.tv_czfs)
    TextView tv_czfs;
    @Bind(R.id.tv_fbrsf)
    TextView tv_fbrsf;
    @Bind(R.id.tv_startdate)
    TextView tv_startdate;
    @Bind(R.id.tv_qtfy)
    TextView tv_qtfy;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.tv_fydz)
    TextView tv_fydz;
    private String tel = "";
    @Bind(R.id.ll_lianxi)
    LinearLayout ll_lianxi;
    @Bind(R.id.tv_denglu)
    TextView tv_denglu;
    /**
     * Filled from getMiaoshu of the detail reply and handed to DjMsActivity by the miaoshuImg tap.
     */
    private String zhifubaomiaoshu = "";

    private String payorder="";//支付的SN码

    /**
     * Listing status from the detail reply. Share and the collect request only proceed when it is
     * "2". It stays empty until the reply arrives, so taps before then get the not-published
     * toast.
     */
    private String status="";
    private String paymoney="";//支付的钱

    /**
     * These are the backing lists of adapter and adapter1. shenghuofuwulistxq clears and refills
     * them in place, so the adapters keep seeing the same list objects.
     */
    List<ZhizuxqBean.ResultBean.FacilityBean> zhizuBeen = new ArrayList<>();
    List<ZhizuxqBean.ResultBean.CheckInBean> zhizuBeen1 = new ArrayList<>();
    Sheshi2Adapter adapter;
    Sheshi3Adapter adapter1;

    @Bind(R.id.vp_banner)
    ViewPager vp_banner;
    @Bind(R.id.home_vp_yuandian_ll)
    LinearLayout home_vp_yuandian_ll;
    @Bind(R.id.bottom1)
    LinearLayout bottom1;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    @Bind(R.id.quedingBtn2)
    TextView quedingBtn2;
    @Bind(R.id.quedingBtn1)
    TextView quedingBtn1;

    @Bind(R.id.rl_mapview)
    RelativeLayout rl_mapview;
    @Bind(R.id.rl_mapviewgoogle)
    RelativeLayout rl_mapviewgoogle;

    @Bind(R.id.quedingBtn3)
    TextView quedingBtn3;

    private String fabu="";

    /**
     * Page index used by mhandler's auto-advance. It counts over bannerList, the same list that
     * BannerAdapter in getBanner shows.
     */
    private int vp_item = 0;
    /**
     * bannerList keeps the image paths exactly as the server sent them, some relative. bannerList1
     * holds the same images made absolute. fangwulist and ruzhulist hold facility and check-in ids
     * for the edit form.
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    private ArrayList<String> bannerList1= new ArrayList<>();
    private ArrayList<String> fangwulist= new ArrayList<>();
    private ArrayList<String> ruzhulist= new ArrayList<>();
    /**
     * Moves vp_banner on every 3000 ms and posts itself again, so the loop runs until onDestroy
     * removes message 0. The index rises to the last image before wrapping. With 3 images it
     * goes 1, 2, 0, 1.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // With bannerList empty, size - 1 is -1, so vp_item is reset to 0 on every tick.
            if (vp_item < bannerList.size() - 1) {
                vp_item++;
            } else {
                vp_item = 0;
            }
            vp_banner.setCurrentItem(vp_item);
            mhandler.sendEmptyMessageDelayed(0, 3000);
        }
    };

    @Bind(R.id.tv_shuaxin)
    TextView tv_shuaxin;
    @Bind(R.id.tv_quanbu)
    TextView tv_quanbu;
    @Bind(R.id.tv_ruzhuxuzhi)
    LinearLayout tv_ruzhuxuzhi;
    @Bind(R.id.tv_fangwusheshi)
    LinearLayout tv_fangwusheshi;
    @Bind(R.id.xbanner)
    XBanner mXBanner;
    @Bind(R.id.tv_sixin)
    TextView tv_sixin;
    @Bind(R.id.tv_lilanliang)
    TextView tv_lilanliang;
    @Bind(R.id.tv_guanggao_neirong)
    TextView tv_guanggao_neirong;
    @Bind(R.id.iv_guanggao)
    ImageView iv_guanggao;
    String avdId;

    /**
     * Last detail reply. It is null until request 135 is handled, which is why quedingBtn2,
     * toSiXin and onMapReady test it first.
     */
    ZhizuxqBean bean;
    String link,guanggaoTitle;


    /**
     * The share title, text and thumbnail URL are copied from the detail reply. A share opened
     * before that uses the empty strings.
     */
    private  String fenxiangtitle="";
    private  String fenxiangcontent="";
    private String fenxiangimage="";
    private String dingjin="0";
    private String isfive="0";

    @Override
    public int setLayoutId() {
        return R.layout.activity_zhizu_xq1;
    }

    /**
     * Builds the share board and the banner tap handler, then sizes the ad image. It uses mXBanner
     * and iv_guanggao right after super.onCreate, so the views must already be bound by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener holds the activity only through a WeakReference, so a share callback still
        // pending in the share SDK does not keep a finished activity alive.
        mShareListener = new CustomShareListener(this);
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web = new UMWeb("http://203.0.113.1:80/tenement/news/housingOwner/" + houseOwnerId);
                        web.setTitle("【大海APP】 "+fenxiangtitle);//标题
                        web.setDescription(fenxiangcontent);//描述
                        web.setThumb(new UMImage(ZhizuXq1Activity.this, fenxiangimage));
                        new ShareAction(ZhizuXq1Activity.this).withMedia(web).setPlatform(share_media).setCallback(mShareListener).share();
                    }
                });
        // A banner tap opens the image viewer at the tapped index over bannerList, the raw paths,
        // and not over bannerList1, which the banner itself shows.
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                Intent intent = new Intent(ZhizuXq1Activity.this, ImageView1Activity.class);
                intent.putExtra("imagePositionKey", position);
                intent.putStringArrayListExtra("images", bannerList);
                startActivity(intent);
            }
        });
        //广告 移动
        int displayWidth = UIUtils.getDisplayWidth(ZhizuXq1Activity.this);
        ViewGroup.LayoutParams para;
        // The ad image is set to full screen width at a 16:9 height. For a 1080 px screen,
        // 1080*90/160 = 607.5, which integer division cuts to 607 px.
        para = iv_guanggao.getLayoutParams();
        para.width = displayWidth;
        para.height = displayWidth*90/160;
        iv_guanggao.setLayoutParams(para);
    }
    /**
     * Sets the translucent status bar, the scroll fade, the login-dependent contact area, the
     * grids and the owner buttons, and sends the first detail request. mainPre must already exist
     * here, and initView is where it is created.
     */
    @Override
    public void initData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        zhuangtai_v();
        initListeners();
        setBack();
        // The grids are made non-focusable so that a grid filled after loading does not take focus
        // inside the ScrollView and scroll the page to itself.
        gridView2.setFocusable(false);
        gridView.setFocusable(false);

        // With no stored access_id, the contact block is hidden and a login link is shown instead.
        // shenghuofuwulistxq repeats this check after every load, so a login done elsewhere takes
        // effect on the next onResume reload.
        if ("".equals(SharePreferenceUtil.getSharedStringData(ZhizuXq1Activity.this, "access_id"))) {
            ll_lianxi.setVisibility(View.GONE);
            tv_denglu.setVisibility(View.VISIBLE);
            String content_zhi = "<font color='#3D527B'>登录</font>查看全部联系方式";
            tv_denglu.setText(Html.fromHtml(content_zhi));
            tv_denglu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ZhizuXq1Activity.this, LoginActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            tv_sixin.setVisibility(View.VISIBLE);
            ll_lianxi.setVisibility(View.VISIBLE);
            tv_denglu.setVisibility(View.GONE);
        }
        // The id must be read before the request below, which sends it together with access_id.
        houseOwnerId = getIntent().getStringExtra("houseOwnerd");
        showDialog(null);
        mainPre.getlistxq(access_id,houseOwnerId);

        // shenghuofuwulistxq calls notifyDataSetChanged on both adapters, so they must be set
        // before the detail reply is handled.
        adapter = new Sheshi2Adapter(zhizuBeen);
        adapter1 = new Sheshi3Adapter(zhizuBeen1);
        gridView.setAdapter(adapter);
        gridView2.setAdapter(adapter1);

        // Refresh and quedingBtn1 each show the loading dialog before calling mainPre; success or
        // onFaild closes it. quedingBtn3 only opens the records screen for this listing.
        tv_shuaxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(null);
                mainPre.getshuaxin(access_id,houseOwnerId);
            }
        });
        quedingBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(null);
                mainPre.getzhizuxiajia(access_id,houseOwnerId);
            }
        });
        quedingBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZhizuXq1Activity.this, MyfbDjjlActivity.class);
                intent.putExtra("houseId",houseOwnerId);
                startActivity(intent);
            }
        });
        // Opens the publish form in edit mode, prefilled from the loaded bean, then finishes this
        // screen. It does nothing until the detail has arrived. Numeric values are turned into
        // strings with +"" so the form receives text extras.
        quedingBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                                    if (bean == null) {
                                        return;
                                    }

                                    Intent intent = new Intent(ZhizuXq1Activity.this, FabuZhizuEnglishActivity.class);
                                    intent.putExtra("zhizucxq","xiugai");
                                    // The form gets bannerList1, the absolute URLs, along with the
                                    // facility and check-in id lists built in shenghuofuwulistxq.
                                    intent.putStringArrayListExtra("images",bannerList1);
                                    intent.putStringArrayListExtra("fangwulist", fangwulist);
                                    intent.putStringArrayListExtra("ruzhulist", ruzhulist);
                                    intent.putExtra("startDate", bean.getResult().getStartDate());
                                    intent.putExtra("publisherType", bean.getResult().getPublisherType());
                                    intent.putExtra("endDate", bean.getResult().getEndDate());
                                    intent.putExtra("moneyUnit", bean.getResult().getMoneyUnit());
                                    intent.putExtra("rentType", bean.getResult().getRentType());
                                    intent.putExtra("contact", bean.getResult().getContact());
                                    intent.putExtra("city", bean.getResult().getCity());
                                    intent.putExtra("nation", bean.getResult().getNation());
                                    intent.putExtra("title", bean.getResult().getTitle());
                                    intent.putExtra("address", bean.getResult().getAddress());
                                    intent.putExtra("money", bean.getResult().getMoney()+"");
                                    intent.putExtra("moneyType", bean.getResult().getMoneyType());
                                    intent.putExtra("renminbi", bean.getResult().getMoneyType());
                                    intent.putExtra("moneyUnit", bean.getResult().getMoneyUnit());
                                    intent.putExtra("washroomNum", bean.getResult().getWashroomNum()+"");
                                    intent.putExtra("bedroomNum", bean.getResult().getBedroomNum()+"");
                                    intent.putExtra("addContent", bean.getResult().getAddContent()+"");
                                    intent.putExtra("contactPhone", bean.getResult().getContactPhone());
                                    intent.putExtra("otherFea", bean.getResult().getOtherFea());
                                    intent.putExtra("email", bean.getResult().getEmail());
                                    intent.putExtra("county", bean.getResult().getCounty());
                                    intent.putExtra("houseType", bean.getResult().getHouseType());
                                    intent.putExtra("wechat", bean.getResult().getWechat());
                                    intent.putExtra("longitude", bean.getResult().getLongitude()+"");
                                    intent.putExtra("latitude", bean.getResult().getLatitude()+"");
                                    intent.putExtra("province", bean.getResult().getProvince());
                                    intent.putExtra("addContent", bean.getResult().getAddContent());
                                    intent.putExtra("houseOwnerId", houseOwnerId);
                                    intent.putExtra("hidMidCity", bean.getResult().getHidMidCity());
                                    intent.putExtra("hidProvince", bean.getResult().getProvince());
                                    intent.putExtra("hidNation", bean.getResult().getHidNation());
                                    intent.putExtra("hidCity", bean.getResult().getHidCity());
                                    startActivity(intent);
                                    // This screen closes, so leaving the form returns to whatever
                                    // screen came before the detail.
                                    finish();

            }
        });

    }

    /**
     * Opens a RongIM private chat with the publisher. Login is required, and a tap before the
     * detail has loaded does nothing.
     */
    @OnClick(R.id.tv_sixin)
    public void toSiXin() {
        if ("".equals(SharePreferenceUtil.getSharedStringData(ZhizuXq1Activity.this, "access_id"))) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else if (bean != null) {
            // The chat client is connected with the token stored under "ryToken" before the user
            // info is cached and the chat opened.
            MyApp.getMyApp().connect(SharePreferenceUtil.getSharedStringData(UIUtils.getContext(), "ryToken"));
            // The publisher's member id, nickname and head image are cached for the chat.
            UserInfo userInfo = new UserInfo(bean.getResult().getMemberId(), bean.getResult().getNickName(), Uri.parse(ImagePanDuanUtils.getUrl(bean.getResult().getHeadImage())));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
            // The chat target is the publisher's member id; the chat title is the nickname.
            RongIM.getInstance().startPrivateChat(UIUtils.getContext(), bean.getResult().getMemberId(), bean.getResult().getNickName());

        }
    }
    /**
     * Reads access_id, creates mainPre and chooses the bottom bar from the "zhizu" and "xiajia"
     * extras, then starts the map and the location client.
     */
    @Override
    public void initView() {
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        access_id = SharePreferenceUtil.getSharedStringData(ZhizuXq1Activity.this, "access_id");
        mAdView = (ImageCycleView2) findViewById(R.id.ad_view);
        mainPre = new MainPre(this);

        // The "zhizu" extra set to "fabu" marks the publisher's own posting. With "xiajia" "3",
        // bottom1 shows quedingBtn3 without refresh or quedingBtn1. With "2", refresh, quedingBtn1
        // and quedingBtn3 all show. With "1" or any other value, both bars are hidden. When the
        // extra is anything else, the visitor bar bottom is shown.
        if ("fabu".equals(getIntent().getStringExtra("zhizu"))) {
            if("3".equals(getIntent().getStringExtra("xiajia"))){
                bottom1.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.GONE);
                quedingBtn1.setVisibility(View.GONE);
                tv_shuaxin.setVisibility(View.GONE);
                quedingBtn3.setVisibility(View.VISIBLE);
            }else  if("2".equals(getIntent().getStringExtra("xiajia"))){
                bottom1.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.GONE);
                tv_shuaxin.setVisibility(View.VISIBLE);
                quedingBtn1.setVisibility(View.VISIBLE);
                quedingBtn3.setVisibility(View.VISIBLE);
            }else if("1".equals(getIntent().getStringExtra("xiajia"))){
                tv_shuaxin.setVisibility(View.GONE);
                bottom1.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
            }else{
                tv_shuaxin.setVisibility(View.GONE);
                bottom1.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
            }
        } else {
            bottom1.setVisibility(View.GONE);
            bottom.setVisibility(View.VISIBLE);
        }

            //地图
            rl_mapviewgoogle.setVisibility(View.GONE);
            // The map fragment with id map reports back through onMapReady, which may come before
            // or after the detail reply.
            rl_mapview.setVisibility(View.VISIBLE);
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(ZhizuXq1Activity.this);
            // The location client is built and connected only once. Its connection callbacks in
            // this class are empty, and onDestroy disconnects it.
            if (mGoogleApiClient == null) {
                mGoogleApiClient = new GoogleApiClient.Builder(ZhizuXq1Activity.this)
                        .addConnectionCallbacks(ZhizuXq1Activity.this)
                        .addOnConnectionFailedListener(ZhizuXq1Activity.this)
                        .addApi(LocationServices.API)
                        .build();
                mGoogleApiClient.connect();
            }

        tv_miaoshu.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tv_miaoshu.getText().toString());
                Toast toast = Toast.makeText(getApplicationContext(),
                        "复制成功", Toast.LENGTH_LONG);

                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

    }
    /**
     * Handles the click-only ids and scImg by switching on the tapped view's id. An id without a
     * case does nothing.
     */
    @OnClick({R.id.quedingBtn, R.id.fuzhiText1, R.id.fuzhiText2, R.id.shareImg, R.id.scImg, R.id.callPhone, R.id.miaoshuImg, R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quedingBtn:
                // A logged-in user gets the loading dialog and the payment screen, with only
                // houseOwnerId passed.
                if ("".equals(SharePreferenceUtil.getSharedStringData(ZhizuXq1Activity.this, "access_id"))) {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                } else {
                    showDialog(null);
                    Intent intentzf = new Intent(this,ZhifuActivity.class);
                    intentzf.putExtra("houseOwnerId",houseOwnerId);
                    startActivity(intentzf);

                }
                break;
            case R.id.fuzhiText1:
                ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm1.setText(tv_wx.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
            case R.id.fuzhiText2:
                ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm2.setText(tv_yx.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
            case R.id.shareImg:
                if ("2".equals(status)) {
                    mShareAction.open();
                } else {
                    UIUtils.showToastSafe("此信息未发布，请发布后再分享！");
                }
                break;
            // The CheckBox has already toggled when this runs, so the request carries the new
            // state. When the listing is not published, the toggle is undone here. A failed reply
            // is undone in shoucang or onFaild.
            case R.id.scImg:
                if ("".equals(SharePreferenceUtil.getSharedStringData(ZhizuXq1Activity.this, "access_id"))) {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                } else {
                    if ("2".equals(status)) {
                        showDialog(null);
                        mainPre.getshoucang(access_id,"2", houseOwnerId);
                    } else {
                        UIUtils.showToastSafe("此信息未发布，请发布后再收藏！");
                        scImg.setChecked(false);
                    }
                }
                break;
            case R.id.callPhone: {
                // Dashes are stripped before dialing: "12-34-56" becomes "tel:123456". ACTION_DIAL
                // only opens the dialer with the number filled in.
                tel = tv_phone.getText().toString();
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + tel.replaceAll("-","")));
                startActivity(intent);
            }
            break;
            case R.id.miaoshuImg: {
                Intent intent = new Intent(ZhizuXq1Activity.this, DjMsActivity.class);
                intent.putExtra("value","支付定金描述");
                intent.putExtra("zhifubaomiaoshu", zhifubaomiaoshu);
                startActivity(intent);
            }
            break;
        }
    }
    @OnClick(R.id.ll_guanggao)
    public void toClick() {
        // A null or empty link suppresses navigation.
        if(link != null && !"".equals(link)){
            Intent intent = new Intent(ZhizuXq1Activity.this, HomeWeb2Activity.class);
            intent.putExtra("homeurl", link);
            intent.putExtra("hometitle",guanggaoTitle);
            intent.putExtra("avdId",avdId);
            startActivity(intent);
        }
    }
    /**
     * Each reply first goes to the base class and closes the loading dialog, then is routed by
     * request code. Codes with no case get nothing more.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        BaseBean bean;
        switch (requestCode) {
            case 134:
                shoucang(obj);
                break;
            case 135:
                shenghuofuwulistxq(obj);
                break;
            case 138:
                // A successful reply opens the payment screen with the order number and price, the
                // price turned into text with +"".
                ZhizuDingjinBean dbean = (ZhizuDingjinBean) obj;
                if (dbean.isSuccess()) {
                    Intent intentzf = new Intent(this,ZhifuActivity.class);
                    intentzf.putExtra("payorder",dbean.getResult().getOrserSn());
                    intentzf.putExtra("paymoney",dbean.getResult().getPrice()+"");
                    startActivity(intentzf);
                } else {
                    UIUtils.showToastSafe(dbean.getMsg());
                }
                break;
            case 153:
                // A successful 153 reply closes the screen after its toast; 159 below only shows a
                // toast.
                bean = (BaseBean) obj;
                if (bean.isSuccess()) {
                    UIUtils.showToastSafe("下架成功");
                    finish();
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
            case 159:
                bean = (BaseBean) obj;
                if (bean.isSuccess()) {
                    UIUtils.showToastSafe("刷新成功");
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
        }
    }
    /**
     * Fills the whole page from a ZhizuxqBean and keeps it in bean for the edit button, chat and
     * map. On failure only the message is shown, and the views keep their earlier content.
     */
    private void shenghuofuwulistxq(Object obj) {
        bean = (ZhizuxqBean) obj;
        if (bean.isSuccess()) {
            // The coordinates are stored before ditu_v1 runs, so the map draws now if mMap is
            // ready; otherwise onMapReady draws it later from the same fields.
            latitude = bean.getResult().getLatitude();
            longitude = bean.getResult().getLongitude();
            ditu_v1();
            status = bean.getResult().getStatus();

            tv_phone.setText(bean.getResult().getContactPhone());
            tv_wx.setText(bean.getResult().getWechat());
            tv_name.setText(bean.getResult().getNickName());
            title.setText(bean.getResult().getTitle());
            tv_miaoshu.setText(bean.getResult().getAddContent());
            price.setText(bean.getResult().getMoney() + " ");
            danwei.setText(bean.getResult().getMoneyType() + " / " + bean.getResult().getMoneyUnit());
            content.setText(bean.getResult().getOtherFea() + "");
            tv_lilanliang.setText(bean.getResult().getViewNum()+"");
            time.setText("发布于" + DateUtils.getTimeFormatText(bean.getResult().getUpdateDate()));

            // An image path containing "http" is used as is, and any other path gets the server
            // base prepended. The share image and bannerList1 follow the same rule.
            if(bean.getResult().getAdvInfo().getImagePath() != null && bean.getResult().getAdvInfo().getImagePath().contains("http")){
                ImagLoaderUtils.showImage5(bean.getResult().getAdvInfo().getImagePath(),iv_guanggao);
            }else{
                ImagLoaderUtils.showImage5("http://203.0.113.1:80/tenement/"+bean.getResult().getAdvInfo().getImagePath(),iv_guanggao);
            }

            // A null title passes the first test but fails the null check, so it gets the
            // placeholder text as an empty title does.
            if(!"".equals(bean.getResult().getAdvInfo().getTitle()) && bean.getResult().getAdvInfo().getTitle() != null){
                tv_guanggao_neirong.setText(bean.getResult().getAdvInfo().getTitle());
            }else{
                tv_guanggao_neirong.setText("广告首选 虚位以待");
            }
            link = bean.getResult().getAdvInfo().getLink();
            guanggaoTitle=bean.getResult().getAdvInfo().getTitle();
            avdId=bean.getResult().getAdvInfo().getId()+"";

            // For bedroomNum 2 and washroomNum 1, this shows "2卧1卫".
            tv_huxing.setText(bean.getResult().getBedroomNum() + "卧" + bean.getResult().getWashroomNum() + "卫");
            tv_fwlx.setText(bean.getResult().getHouseType());
            tv_fbrsf.setText(bean.getResult().getPublisherType());
            tv_yx.setText(bean.getResult().getEmail());
            tv_czfs.setText(bean.getResult().getRentType());
            dingjin=bean.getResult().getMoney()+"";
            fenxiangtitle=bean.getResult().getTitle();
            fenxiangcontent=bean.getResult().getAddContent();
            // The share image is set only when there is at least one image; otherwise
            // fenxiangimage keeps its earlier value, empty on the first load.
            if(bean.getResult().getHousingImages().size() > 0){
                if(bean.getResult().getHousingImages().get(0) !=null && bean.getResult().getHousingImages().get(0).contains("http")){
                    fenxiangimage=bean.getResult().getHousingImages().get(0);
                }else{
                    fenxiangimage="http://203.0.113.1:80/tenement/"+bean.getResult().getHousingImages().get(0);
                }
            }
            tv_fydz.setText(bean.getResult().getNation() + "  " + bean.getResult().getCity() + "  " + bean.getResult().getCounty() + "  " + bean.getResult().getAddress());
            tv_startdate.setText(bean.getResult().getStartDate() + "-" + bean.getResult().getEndDate());
            tv_qtfy.setText(bean.getResult().getOtherFea());
            tv_city.setText(bean.getResult().getCity());
            zhifubaomiaoshu = bean.getResult().getMiaoshu();
            ImagLoaderUtils.showImage(bean.getResult().getHeadImage(), iv_touxiang);
            if ("4".equals(bean.getResult().getVStatus())) {
                iv_txhuiyuan.setVisibility(View.VISIBLE);
            } else {
                iv_txhuiyuan.setVisibility(View.GONE);
            }
            // Only "0" leaves the toggle unchecked. Any other value, null included, checks it.
            if ("0".equals(bean.getResult().getIsCololect())) {
                scImg.setChecked(false);
            } else {
                scImg.setChecked(true);
            }

            if ("".equals(SharePreferenceUtil.getSharedStringData(ZhizuXq1Activity.this, "access_id"))) {
                ll_lianxi.setVisibility(View.GONE);
                tv_denglu.setVisibility(View.VISIBLE);
                String content_zhi = "<font color='#3D527B'>登录</font>查看全部联系方式";
                tv_denglu.setText(Html.fromHtml(content_zhi));
                tv_denglu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ZhizuXq1Activity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                tv_sixin.setVisibility(View.VISIBLE);
                ll_lianxi.setVisibility(View.VISIBLE);
                tv_denglu.setVisibility(View.GONE);
            }
            // The lists are refilled in place because the adapters hold these same objects.
            // notifyDataSetChanged makes the grids redraw.
            zhizuBeen1.clear();
            zhizuBeen1.addAll(bean.getResult().getCheckIn());
            adapter1.notifyDataSetChanged();
            zhizuBeen.clear();
            zhizuBeen.addAll(bean.getResult().getFacility());
            adapter.notifyDataSetChanged();

            // getIsMyPush 1 hides the chat link and the visitor bar, even if initView showed
            // bottom.
            if(bean.getResult().getIsMyPush() == 1){
                tv_sixin.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
            }
            bannerList.clear();
            bannerList1.clear();
            bannerList.addAll(bean.getResult().getHousingImages());
            for(int p=0;p < bean.getResult().getHousingImages().size();p++){
                if(bean.getResult().getHousingImages() != null && bean.getResult().getHousingImages().get(p).contains("http")){
                    bannerList1.add(bean.getResult().getHousingImages().get(p));
                }else{
                    bannerList1.add("http://203.0.113.1:80/tenement/"+bean.getResult().getHousingImages().get(p));
                }
            }

            Log.e("aaaa",bean.getResult().getFacility().size()+"");
            fangwulist.clear();
            for(int j=0;j < bean.getResult().getFacility().size();j++){
                fangwulist.add(bean.getResult().getFacility().get(j).getId());
            }
            ruzhulist.clear();
            for(int i=0;i < bean.getResult().getCheckIn().size();i++){
                ruzhulist.add(bean.getResult().getCheckIn().get(i).getId());
            }
            if(bean.getResult().getCheckIn().size() < 1){
                tv_ruzhuxuzhi.setVisibility(View.GONE);
            }
            if(bean.getResult().getFacility().size() < 1){
                tv_fangwusheshi.setVisibility(View.GONE);
            }

            //轮播图
            mXBanner.setData( bannerList1, null);
            // The loader reads bannerList1 by position while drawing, so it relies on that list
            // matching what setData received.
            mXBanner.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView view1 = (ImageView) view;
                    view1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(ZhizuXq1Activity.this).load(bannerList1.get(position)).centerCrop().into(view1);
                }
            });

        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Puts bannerList into vp_banner, rebuilds the dots and starts the auto-advance loop, whose
     * first tick comes after 5000 ms.
     */
    public void getBanner() {

        BannerAdapter adapter = new BannerAdapter(this, bannerList);
        vp_banner.setAdapter(adapter);

        addCircle();
        //设置当前的特图
        vp_banner.addOnPageChangeListener(new OnPageChangeListenerClass());
        mhandler.sendEmptyMessageDelayed(0, 5000);
    }

    /**
     * On success, the toast follows the toggle's current state, which the tap already flipped. On
     * failure, the toggle is flipped back and the server message shown.
     */
    private void shoucang(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            if (scImg.isChecked()) {
                UIUtils.showToastSafe("收藏成功");
            }else{
                UIUtils.showToastSafe("取消成功");
            }
        } else {
            scImg.setChecked(!scImg.isChecked());
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Each failure shows the same toast and closes the dialog. Only request 134 has view state to
     * undo, and the scImg toggle is flipped back as in shoucang.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        UIUtils.showToastSafe("数据异常请重新进入");
        dismissDialog();
        if (requestCode == 134) {
            scImg.setChecked(!scImg.isChecked());
        }
    }


    /**
     * *************************************蒙版滑动*****************************************
     */
    private void initListeners() {
        // rl's size is set through LjUtils. The listener records rl's height once the layout pass
        // is done, then removes itself, so it runs once.
        rl.setLayoutParams(LjUtils.setWidth_v(this, rl, 0, 64));
        ViewTreeObserver vto = rl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = rl.getHeight();
            }
        });
    }

    /**
     * This stays 0 until the first layout of rl. While it is 0, any positive scroll goes straight
     * to the opaque branch, so the division below is never reached.
     */
    private int imageHeight;
    /**
     * Fades topLinear from transparent to opaque over the first imageHeight pixels of scroll. With
     * imageHeight 400 and y 100, scale is 0.25 and alpha 63.75, which the cast makes 63.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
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
    /**
     * ****************************************ImageCycleView****************************************
     */
    private ImageCycleView2 mAdView;
    /**
     * Opens the image viewer at the tapped position over bannerList, the same way the XBanner tap
     * does.
     */
    private ImageCycleView2.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView2.ImageCycleViewListener() {

        @Override
        public void onImageClick(int position, View imageView) {
            Intent intent = new Intent(ZhizuXq1Activity.this, ImageView1Activity.class);
            intent.putStringArrayListExtra("images", bannerList);
            intent.putExtra("imagePositionKey", position);
            startActivity(intent);
        }

    };
    private ShareAction mShareAction;

    /**
     * Request 200 dials tv_phone's number once permission is granted, stripping dashes as onClick
     * does. Any other code goes to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 200:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    tel = tv_phone.getText().toString();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.replaceAll("-","")));
                    startActivity(intent);
                } else {
                    Toast.makeText(ZhizuXq1Activity.this, "请允许拨打电话权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
    private ScrollView scrollView;
    /**
     * One dot view per banner image, built by addCircle. previousItem is the index of the dot
     * shown as selected.
     */
    private ArrayList<View> vpCircleList;//图片下面那个点
    private int previousItem = 0;

    private class OnPageChangeListenerClass implements ViewPager.OnPageChangeListener {

        /**
         * The previous dot gets circle_orange and the new one circle_orange1, then previousItem
         * moves. vpCircleList needs one dot per page, so addCircle must run before the pager is
         * used.
         */
        @Override
        public void onPageSelected(int position) {
            int newPosition = position + 1;//新
            vpCircleList.get(previousItem).setBackgroundResource(R.drawable.circle_orange);
            vpCircleList.get(position).setBackgroundResource(R.drawable.circle_orange1);
            previousItem = position;
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    /**
     * 添加前面的点
     */
    private void addCircle() {
        // The first dot gets the selected look and no margin, and each further dot sits 15 px to
        // the right of the one before. Three images give three dots. With bannerList empty, one
        // dot is still added.
        home_vp_yuandian_ll.removeAllViews();
        vpCircleList = new ArrayList<>();
        View first = new View(UIUtils.getContext());
        LinearLayout.LayoutParams firstparams = new LinearLayout.LayoutParams(15, 15);
        first.setLayoutParams(firstparams);
        first.setBackgroundResource(R.drawable.circle_orange1);
        home_vp_yuandian_ll.addView(first);
        vpCircleList.add(first);
        for (int i = 1; i < bannerList.size(); i++) {
            View vpcircle = new View(UIUtils.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            params.leftMargin = 15;
            vpcircle.setLayoutParams(params);
            vpcircle.setBackgroundResource(R.drawable.circle_orange);
            home_vp_yuandian_ll.addView(vpcircle);
            vpCircleList.add(vpcircle);
        }

    }

    /**
     * The detail is reloaded each time the screen returns, with access_id read again, so a login,
     * edit or payment done elsewhere shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        access_id = SharePreferenceUtil.getSharedStringData(ZhizuXq1Activity.this, "access_id");
        showDialog(null);
        mainPre.getlistxq(access_id,houseOwnerId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending tick is dropped so handleMessage does not run again after the activity is
        // gone.
        mhandler.removeMessages(0);
        mhandler = null;
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }

    }

    /**
     * Forwarding to UMShareAPI lets the share SDK finish platform flows that come back through an
     * activity result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The share board is closed on a configuration change, such as rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mShareAction.close();
    }

    private UMShareListener mShareListener;

    /**
     * Maps share SDK callbacks to toasts. It keeps only a weak reference to the activity.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<ZhizuXq1Activity> mActivity;

        private CustomShareListener(ZhizuXq1Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * The WEIXIN_FAVORITE platform is matched by name and gets its own toast.
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                UIUtils.showToastSafe("收藏成功啦");
            } else {
                // No success toast is shown for the platforms listed here; every other platform
                // gets one.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    UIUtils.showToastSafe("分享成功啦");
                }
            }
        }

        /**
         * For the same set of platforms, no error toast is shown. For the rest, a toast is shown
         * and the throwable's message is logged when present.
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                UIUtils.showToastSafe("请查看手机是否有客户端");
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            UIUtils.showToastSafe("分享取消了");
        }
    }


    /**
     * 定位
     */
    private double latitude;
    /**
     * The coordinates are 0.0 until the detail reply sets them, and ditu_v1 uses them as they are.
     */
    private double longitude;
    /**
     * Set in onMapReady. ditu_v1 returns early while it is null.
     */
    private GoogleMap mMap;
    public GoogleApiClient mGoogleApiClient;
    private Location mLastLocation;

    /**
     * Centres the map at zoom 16 and adds one marker. Does nothing until mMap is set.
     */
    public void ditu_v1(){
            if (mMap == null) {
                return;
            }
            LatLng currentLocation = new LatLng(latitude, longitude);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 16));
            // Each call adds a new marker and appends it to listMarker. Markers added earlier are
            // not removed here.
            addMarkers(latitude, longitude);

    }
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * A map tap opens the map detail screen with the listing's coordinates passed as strings, not
     * the tapped point.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        Intent intent = new Intent(ZhizuXq1Activity.this,GoogleDituXqActivity.class);
        intent.putExtra("latitude",latitude+"");
        intent.putExtra("longitude",longitude+"");
        startActivity(intent);
    }

    /**
     * Returning false keeps the map's default marker behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * Returning false lets the map run its default my-location action.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    /**
     * Registers this activity for map, marker and location-button events. The my-location layer is
     * enabled only if fine or coarse location permission is already held, since nothing here
     * requests it. If the detail has already arrived, the marker is drawn now.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMyLocationButtonClickListener(this);
        mMap
                .setOnMapClickListener(this);
        mMap.setOnMarkerClickListener(this);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            mMap.stopAnimation();
        }
        if (bean != null && bean.isSuccess()) {
            ditu_v1();
        }
    }

    /**
     * 将View转换成bitmap
     * @param context
     * @param view
     * @return
     */
    public static Bitmap createDrawableFromView(Context context, View view) {
        // The context must be an Activity because of this cast. The display size is used to
        // measure and lay out the view.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        // The bitmap takes the view's measured size and is drawn in ARGB_8888, so transparent
        // parts of the layout stay transparent on the marker.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
    List<Marker> listMarker=new ArrayList<>();
    private Marker markerA = null;
    /**
     * Inflates mainmapview_day1, renders it into a bitmap and uses that as the icon of a marker at
     * lat, lng. mMap must be non-null, which ditu_v1 checks before calling here.
     */
    private void addMarkers(Double lat,Double lng) {
        LatLng defaultCoordinate = new LatLng(lat, lng);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        view = inflater.inflate(R.layout.mainmapview_day1, null);
        //设置数据
        LatLng latlng = new LatLng(lat, lng);
        MarkerOptions option = new MarkerOptions();
        option.position(latlng);
        option.icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(ZhizuXq1Activity.this, view)));
        markerA = mMap.addMarker(option);
        listMarker.add(markerA);
    }
}
