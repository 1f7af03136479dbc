/*
 * Shows one rental listing in detail and lets the viewer act on it. On each resume it reloads the
 * listing through MainPre. The reply reaches success, where the request code selects a handler.
 * The detail handler fills the views, the map marker, the image banner and the facility and
 * check-in grids, and it sets the state that later clicks read: bean, status, tel, the
 * coordinates, the share text and the image lists. Clicks then drive favouriting, sharing,
 * calling, copying, deposit payment in a popup and, on the poster's own listing, refresh,
 * take-down, deposit records and editing. The AMap MapView is created in onCreate, and each later
 * lifecycle call is forwarded to it.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.UrlTileProvider;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.gyf.barlibrary.ImmersionBar;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.fabu.FabuZhizuEnglishActivity;
import com.dalvirex.dahaiqqz.activity.login.LoginActivity;
import com.dalvirex.dahaiqqz.activity.my.MyfbDjjlActivity;
import com.dalvirex.dahaiqqz.activity.pay.PayDemoActivity;
import com.dalvirex.dahaiqqz.adapter.Sheshi2Adapter;
import com.dalvirex.dahaiqqz.adapter.Sheshi3Adapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.ZhizuDingjinBean;
import com.dalvirex.dahaiqqz.bean.ZhizuxqBean;
import com.dalvirex.dahaiqqz.gaodeditu.GdZhizuxqMapActivity;
import com.dalvirex.dahaiqqz.myview.CircleImageView;
import com.dalvirex.dahaiqqz.myview.ImageView1Activity;
import com.dalvirex.dahaiqqz.myview.MyGridView;
import com.dalvirex.dahaiqqz.myview.ObservableScrollView;
import com.dalvirex.dahaiqqz.myview.radiobutton.PayRadioGroup;
import com.dalvirex.dahaiqqz.myview.radiobutton.PayRadioPurified;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.DateUtils;
import com.dalvirex.dahaiqqz.utils.EditTextUtils;
import com.dalvirex.dahaiqqz.utils.ImageCycleView2;
import com.dalvirex.dahaiqqz.utils.ImageViewHolder2;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.dalvirex.dahaiqqz.wxapi.WxinPayUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Implements ScrollViewListener only for onScrollChanged, which fades the header background in as
 * the page scrolls.
 */
public class ZhizuXqActivity extends YizufangActivity implements ObservableScrollView.ScrollViewListener {
    @Bind(R.id.topLinear)
    LinearLayout topLinear;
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
    @Bind(R.id.scImg)
    CheckBox scImg;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_wx)
    TextView tv_wx;
    @Bind(R.id.tv_yx)
    TextView tv_yx;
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
    @Bind(R.id.ll_lianxi)
    LinearLayout ll_lianxi;
    @Bind(R.id.tv_denglu)
    TextView tv_denglu;
    @Bind(R.id.bottom1)
    LinearLayout bottom1;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    @Bind(R.id.quedingBtn)
    TextView quedingBtn;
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
    @Bind(R.id.tv_shuaxin)
    TextView tv_shuaxin;
    @Bind(R.id.tv_quanbu)
    TextView tv_quanbu;
    @Bind(R.id.tv_quanbu2)
    TextView tv_quanbu2;
    @Bind(R.id.tv_ruzhuxuzhi)
    LinearLayout tv_ruzhuxuzhi;
    @Bind(R.id.tv_fangwusheshi)
    LinearLayout tv_fangwusheshi;
    @Bind(R.id.xbanner)
    ConvenientBanner mXBanner;
    @Bind(R.id.tv_sixin)
    TextView tv_sixin;//私信
    @Bind(R.id.tv_lilanliang)
    TextView tv_lilanliang;//浏览量
    @Bind(R.id.tv_guanggao_neirong)
    TextView tv_guanggao_neirong;//广告内容
    @Bind(R.id.iv_guanggao)
    ImageView iv_guanggao;//广告图片

    /**
     * Map controller taken from mapView in onCreate. The map-tap listener and ditu_v both use it.
     */
    private AMap aMap;
    Sheshi2Adapter adapter;
    Sheshi3Adapter adapter1;
    String link;
    String avdId;
    String guanggaoTitle;
    List<String> dataSource = new ArrayList<>();
    MainPre mainPre;
    private CameraUpdate mUpdata;
    private UiSettings mUiSettings;
    Marker marker;
    /**
     * Listing id from the launching intent, set in initData. Every request, the share link and the
     * edit intent all use it.
     */
    private String houseOwnerId = "";
    private NestedScrollView scrollView;
    /**
     * Scroll distance over which the header fades from transparent to opaque in onScrollChanged.
     */
    private int imageHeight;
    private MapView mapView;
    /**
     * Session token from SharePreferenceUtil, sent with every request. An empty string means
     * signed out, but the login checks re-read the preference directly instead of using this
     * field.
     */
    private String access_id = "";
    /**
     * Number used by the contact dialog. It is set by each detail reply and overwritten from
     * tv_phone's text by callPhone and by the permission result.
     */
    private String tel = "";
    private String zhifubaomiaoshu = "";
    private String payorder = "";
    private String paymoney = "";
    private String fabu = "";
    /**
     * Listing coordinates from the detail reply. They are 0.0 until it arrives, and the map
     * screens receive them as decimal strings.
     */
    private double latitude;
    private double longitude;
    /**
     * Backing lists for the facility grid (zhizuBeen) and the check-in grid (zhizuBeen1). They are
     * only cleared and refilled in place, each time followed by notifyDataSetChanged, and are
     * never reassigned.
     */
    List<ZhizuxqBean.ResultBean.FacilityBean> zhizuBeen = new ArrayList<>();
    List<ZhizuxqBean.ResultBean.CheckInBean> zhizuBeen1 = new ArrayList<>();
    private int vp_item = 0;
    /**
     * bannerList keeps image paths as the server sent them and feeds the full-screen viewer.
     * bannerList1 holds the same images made absolute and feeds the banner and the edit screen.
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    private ArrayList<String> bannerList1 = new ArrayList<>();
    /**
     * Ids of every facility and check-in entry, not only the five shown in the grids, passed to
     * the edit screen.
     */
    private ArrayList<String> fangwulist = new ArrayList<>();
    private ArrayList<String> ruzhulist = new ArrayList<>();
    private String fenxiangtitle = "";
    private String fenxiangcontent = "";
    private String fenxiangimage = "";
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    private String dingjin = "0";
    /**
     * Show-all toggles for the check-in grid (isfive2) and the facility grid (isfive). Each starts
     * at "0" and flips between "0" and "1" on every tap.
     */
    private String isfive2 = "0";
    private String isfive = "0";
    /**
     * Listing status from the detail reply. Sharing and favouriting go ahead only when it is "2",
     * and it is "" before any reply.
     */
    private String status = "";
    /**
     * Payment-method label set by the popup's radio group. It stays empty until a method is
     * picked, and while empty the confirm button asks for a choice.
     */
    String temp = "";
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_zhizu_xq;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // MapView needs its own onCreate with the saved state before getMap is called. onResume,
        // onPause, onSaveInstanceState and onDestroy below forward the other lifecycle calls to
        // it.
        mapView = (MapView) findViewById(R.id.mapview);
        mapView.onCreate(savedInstanceState);
        // aMap is always null on a freshly created activity, so this block runs once per creation.
        // It turns off the zoom buttons and shows the compass.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);//去掉地图缩放按钮
            mUiSettings.setCompassEnabled(true);//显示指南针
        }
        // Starts at zoom 22; ditu_v moves the camera and sets zoom 15 once coordinates arrive.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(22));
        // Any tap on the map opens the full map screen. The coordinates go as strings, so 31.5
        // becomes "31.5", and they are "0.0" before the detail reply.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent =new Intent(ZhizuXqActivity.this,GdZhizuxqMapActivity.class);
                intent.putExtra("latitude", ""+latitude);
                intent.putExtra("longitude",""+longitude);
                startActivity(intent);
            }
        });
        // tileProvider is a field initialised while the object is constructed, so it already
        // exists when onCreate reaches this call.
        aMap.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider)
                .diskCacheEnabled(true).diskCacheSize(100000)
                .memoryCacheEnabled(true).memCacheSize(100000));
        // One listener instance serves every share started from the board.
        mShareListener = new CustomShareListener(this);
        // The board offers five platforms. Picking one builds a web card from houseOwnerId and the
        // share fields set by the detail reply. The board opens only when status is "2", which
        // only a reply sets, so those fields are filled by the time a platform is picked.
        mShareAction = new ShareAction(this).setDisplayList( SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,  SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA ).
                setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web = new UMWeb("http://203.0.113.10:80/tenement/news/housingOwner/" + houseOwnerId);
                        web.setTitle("【大海APP】 "+fenxiangtitle);//标题
                        web.setDescription(fenxiangcontent);//描述
                        web.setThumb(new UMImage(ZhizuXqActivity.this,fenxiangimage));  //缩略图
                        new ShareAction(ZhizuXqActivity.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(mShareListener)
                                .share();
                    }
                });

        // Long-press copies the full description. Returning false leaves the event unconsumed, so
        // the view's default long-press handling still runs.
        tv_miaoshu.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tv_miaoshu.getText().toString());
                Toast toast = Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return false;
            }
        });
        // Sizes the ad image to the full screen width at a 160:90 ratio. Multiplying before
        // dividing stops integer math from turning 90/160 into 0. A 1080 px width gives 97200/160,
        // which is 607 px after truncation.
        int screenWidth = UIUtils.getDisplayWidth(this);
        ViewGroup.LayoutParams para = iv_guanggao.getLayoutParams();
        para.width = screenWidth;
        para.height = screenWidth * 90/160;
        iv_guanggao.setLayoutParams(para);
    }

    @Override
    public void initData() {
        setBack();
        gridView2.setFocusable(false);
        gridView.setFocusable(false);
        // An empty stored access_id means signed out. Contacts and private messaging are hidden,
        // and a login prompt is shown whose first word is coloured through Html.fromHtml. The
        // detail handler repeats this check on every reply.
        if ("".equals(SharePreferenceUtil.getSharedStringData(this, "access_id"))) {
            ll_lianxi.setVisibility(View.GONE);
            tv_sixin.setVisibility(View.GONE);
            tv_denglu.setVisibility(View.VISIBLE);
            String content_zhi = "<font color='#3D527B'>登录</font>查看全部联系方式";
            tv_denglu.setText(Html.fromHtml(content_zhi));
            tv_denglu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ZhizuXqActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            tv_sixin.setVisibility(View.VISIBLE);
            ll_lianxi.setVisibility(View.VISIBLE);
            tv_denglu.setVisibility(View.GONE);
        }
        // The extra key is spelled houseOwnerd. The launching screen must use the same key;
        // otherwise the id is null and is sent that way with every request from this screen.
        houseOwnerId = getIntent().getStringExtra("houseOwnerd");
        // The adapters are built over the two backing lists, which start empty and are filled by
        // the detail reply.
        adapter = new Sheshi2Adapter(zhizuBeen);
        adapter1 = new Sheshi3Adapter(zhizuBeen1);
        gridView.setAdapter(adapter);
        gridView2.setAdapter(adapter1);
        //刷新
        tv_shuaxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress dialog stays up until success or onFaild dismisses it. A successful
                // refresh only shows a toast.
                showDialog(null);
                mainPre.getshuaxin(access_id,houseOwnerId);
            }
        });
        //下架
        quedingBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A successful take-down shows a toast and closes this screen in xiajia.
                showDialog(null);
                mainPre.getzhizuxiajia(access_id,houseOwnerId);
            }
        });
        //定金记录
        quedingBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the deposit records for this listing, keyed by houseId.
                Intent intent =new Intent(ZhizuXqActivity.this,MyfbDjjlActivity.class);
                intent.putExtra("houseId",houseOwnerId);
                startActivity(intent);
            }
        });
    }

    //底部私信
    @OnClick(R.id.tv_sixin)
    public void toSiXin() {
        // Signed-out users are sent to login. Otherwise a dialog shows tel. The locals quedingBtn
        // and tv_phone come from the dialog layout and shadow the bound fields with the same
        // names.
        if ("".equals(SharePreferenceUtil.getSharedStringData(this, "access_id"))) {
            Intent intent =new Intent(this,LoginActivity.class);
            startActivity(intent);
        } else {
            View view = View.inflate(this, R.layout.dialog_lianxi, null);
            TextView quedingBtn = (TextView) view.findViewById(R.id.quedingBtn);
            final TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            final ImageView iv_guanbi = (ImageView) view.findViewById(R.id.iv_guanbi);
            tv_phone.setText(""+tel);
            final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialogNoBg).setView(view).create();
            iv_guanbi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            quedingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tel is "" until a detail reply sets it. ACTION_DIAL only opens the dialer.
                    // Hyphens are stripped first, so "010-8888" becomes tel:0108888.
                    if ("".equals(tel)) {
                        UIUtils.showToastSafe("暂无电话拨打");
                    } else {
                        Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.replaceAll("-", "")));
                        startActivity(intent1);
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    public void initView() {
        scrollView = (NestedScrollView) findViewById(R.id.scrollview);
        // Read here so listeners set up during initialisation have a token; onResume reads it
        // again before each reload.
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        // mainPre issues every network request made from this screen.
        mainPre = new MainPre(this);
        // When the screen is opened from the poster's list (extra zhizu is "fabu"), xiajia picks
        // the owner bar. "3" shows bottom1 with only deposit records, and "2" shows bottom1 with
        // take-down and deposit records. "1" and any other value hide both bars, and every fabu
        // case hides refresh. Any other caller gets the public bar. A later reply with IsMyPush 1
        // switches to bottom1 regardless.
        if ("fabu".equals(getIntent().getStringExtra("zhizu"))) {
            if ("3".equals(getIntent().getStringExtra("xiajia"))) {
                bottom1.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.GONE);
                quedingBtn1.setVisibility(View.GONE);
                tv_shuaxin.setVisibility(View.GONE);
                quedingBtn3.setVisibility(View.VISIBLE);
            } else if ("2".equals(getIntent().getStringExtra("xiajia"))) {
                bottom1.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.GONE);
                tv_shuaxin.setVisibility(View.GONE);
                quedingBtn1.setVisibility(View.VISIBLE);
                quedingBtn3.setVisibility(View.VISIBLE);
            } else if ("1".equals(getIntent().getStringExtra("xiajia"))) {
                tv_shuaxin.setVisibility(View.GONE);
                bottom1.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
            } else {
                tv_shuaxin.setVisibility(View.GONE);
                bottom1.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
            }
        } else {
            bottom1.setVisibility(View.GONE);
            bottom.setVisibility(View.VISIBLE);
        }
        // rl_mapviewgoogle stays hidden; only the rl_mapview container is shown.
        rl_mapviewgoogle.setVisibility(View.GONE);
        rl_mapview.setVisibility(View.VISIBLE);
        // Opens the edit screen prefilled from the loaded detail. bean is null until the first
        // detail response arrives, and a tap before it does nothing. This screen finishes after
        // starting the editor.
        quedingBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean == null) {
                    return;
                }
                Intent intent =new Intent(ZhizuXqActivity.this,FabuZhizuEnglishActivity.class);
                intent.putExtra("zhizucxq","xiugai");
                // Images go as the absolute URLs in bannerList1, and facility and check-in
                // selections go as the full id lists, not the truncated grids.
                intent.putStringArrayListExtra("images",bannerList1);
                intent.putStringArrayListExtra("fangwulist",fangwulist);
                intent.putStringArrayListExtra("ruzhulist",ruzhulist);
                intent.putExtra("startDate",bean.getResult().getStartDate());
                intent.putExtra("publisherType", bean.getResult().getPublisherType());
                intent.putExtra("endDate",bean.getResult().getEndDate());
                intent.putExtra("moneyUnit",bean.getResult().getMoneyUnit());
                intent.putExtra("rentType",bean.getResult().getRentType());
                intent.putExtra("contact",bean.getResult().getContact());
                intent.putExtra("city",bean.getResult().getCity());
                intent.putExtra("nation",bean.getResult().getNation());
                intent.putExtra("title",bean.getResult().getTitle());
                intent.putExtra("address",bean.getResult().getAddress());
                // Numeric values are turned into strings with ""+, so the editor reads every field
                // as a string extra.
                intent.putExtra("money",""+bean.getResult().getMoney());
                intent.putExtra("moneyType",bean.getResult().getMoneyType());
                intent.putExtra("renminbi",bean.getResult().getMoneyType());
                intent.putExtra("moneyUnit",bean.getResult().getMoneyUnit());

                intent.putExtra("washroomNum",""+bean.getResult().getWashroomNum());
                intent.putExtra("bedroomNum",""+bean.getResult().getBedroomNum());

                intent.putExtra("addContent",""+bean.getResult().getAddContent());
                intent.putExtra("contactPhone",bean.getResult().getContactPhone());
                intent.putExtra("otherFea",bean.getResult().getOtherFea());
                intent.putExtra("email",bean.getResult().getEmail());
                intent.putExtra("county",bean.getResult().getCounty());
                intent.putExtra("houseType",bean.getResult().getHouseType());
                intent.putExtra("wechat",bean.getResult().getWechat());
                intent.putExtra("longitude",bean.getResult().getLongitude()+"");
                intent.putExtra("latitude",bean.getResult().getLatitude()+"");
                intent.putExtra("province",bean.getResult().getProvince());
                intent.putExtra("addContent",bean.getResult().getAddContent());
                intent.putExtra("houseOwnerId",houseOwnerId);
                intent.putExtra("hidMidCity",bean.getResult().getHidMidCity());
                intent.putExtra("hidProvince",bean.getResult().getProvince());
                intent.putExtra("hidNation",bean.getResult().getHidNation());
                intent.putExtra("hidCity",bean.getResult().getHidCity());
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Dims or restores the whole activity window through its alpha: 1 is fully opaque, and 0.5 is
     * used while the payment popup is open. mContext must be an Activity, or the cast fails.
     */
    public static void setBackgroundAlpha(float bgAlpha, Context mContext) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // Restores full opacity first, because the payment popup may have left the window dimmed.
        setBackgroundAlpha(1, this);
        super.onBackPressed();
    }

    /**
     * Amount field of the current payment popup, replaced each time showZifuPopupWindow runs.
     */
    private EditText tv_zfje;
    PopupWindow mPopWindowZhiFu;

    /**
     * Builds a new payment popup on each call, with an amount field, close controls, a radio group
     * for the method and a confirm button. The window is dimmed to 0.5 before the popup shows.
     * Every close path (the close icon, ll_b or any dismissal) restores it to 1. Confirm needs a
     * chosen method and a non-empty amount before it sends an order request.
     */
    private void showZifuPopupWindow() {
        // 首先设置一个LayoutInflater 用来导出我们自己定好的选择支付
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popuplayout, null);
        // 下面我们需要设置一下 这个View
        mPopWindowZhiFu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopWindowZhiFu.setContentView(contentView);
        tv_zfje = (EditText) contentView.findViewById(R.id.tv_zfje);//支付金额
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        TextView quedingBtn = (TextView) contentView.findViewById(R.id.quedingBtn);
        LinearLayout ll_b = (LinearLayout) contentView.findViewById(R.id.ll_b);
        PayRadioGroup group = (PayRadioGroup) contentView.findViewById(R.id.genderGroup);
        mPopWindowZhiFu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1, ZhizuXqActivity.this);
                mPopWindowZhiFu.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(1, ZhizuXqActivity.this);
                mPopWindowZhiFu.dismiss();
            }
        });
        ll_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(1, ZhizuXqActivity.this);
                mPopWindowZhiFu.dismiss();
            }
        });
        // Each child of the group is cast to PayRadioPurified, so the layout must hold only those,
        // and each child is told the checked id so it can update its image. p2 and p3 set temp to
        // the two payment labels; any other id leaves temp unchanged.
        group.setOnCheckedChangeListener(new PayRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(PayRadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                if (R.id.p2== checkedId) {
                    temp = "微信支付";
                } else if (R.id.p3== checkedId) {
                    temp = "支付宝支付";
                }
                for (int j = 0; j < group.getChildCount(); j++) {
                    final PayRadioPurified view = (PayRadioPurified) group.getChildAt(j);
                    view.setChangeImg(checkedId);
                }
            }
        });

        quedingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // priceStr takes the typed amount now. A successful order reply in xiadan replaces
                // it with the server's price.
                priceStr = tv_zfje.getText().toString();
                // The first label requires the WEIXIN client to be installed before it asks for an
                // order through getpayorderxiadan1. The second asks through getpayorderxiadan with
                // no client check. Both reject an empty amount.
                if ("微信支付".equals(temp)) {
                    if ("".equals(priceStr)) {
                        UIUtils.showToastSafe("请输入支付金额");
                    } else if (UMShareAPI.get(ZhizuXqActivity.this).isInstall(ZhizuXqActivity.this, SHARE_MEDIA.WEIXIN)){
                        mainPre.getpayorderxiadan1(access_id,houseOwnerId,""+tv_zfje.getText().toString());
                    } else {
                        Toast.makeText(ZhizuXqActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    }
                } else if ("支付宝支付".equals(temp)) {
                    if ("".equals(tv_zfje.getText().toString())) {
                        UIUtils.showToastSafe("请输入支付金额");
                    } else {
                        mainPre.getpayorderxiadan(access_id,houseOwnerId,""+tv_zfje.getText().toString());
                    }
                } else {
                    Toast.makeText(ZhizuXqActivity.this, "请选择支付方式", Toast.LENGTH_LONG).show();
                }
            }
        });

        EditTextUtils.setPricePoint(tv_zfje);
        View rootview = LayoutInflater.from(this).inflate(R.layout.main, null);
        setBackgroundAlpha(0.5f, this);
        mPopWindowZhiFu.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    //点击事件
    @OnClick({R.id.quedingBtn, R.id.fuzhiText1, R.id.fuzhiText2, R.id.shareImg, R.id.scImg, R.id.callPhone,
            R.id.tv_lb, R.id.rl_mapview, R.id.miaoshuImg,R.id.btnBack})
    public void onClick(View view) {
        // All the bound views listed above share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.quedingBtn: {
                // Deposit payment needs a session, so signed-out users are sent to login instead
                // of seeing the popup.
                if ("".equals(SharePreferenceUtil.getSharedStringData(this, "access_id"))) {
                    Intent intent4 = new Intent(this, LoginActivity.class);
                    startActivity(intent4);
                } else {
                    showZifuPopupWindow();
                }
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
                // "2" is the only status that allows sharing, and status is "" until the first
                // detail reply.
                if (!"2".equals(status)) {
                    UIUtils.showToastSafe("此信息未发布，请发布后再分享！");
                } else {
                    mShareAction.open();
                }
                break;
            // The CheckBox has already flipped itself before this runs. On an unpublished listing
            // it is forced back to unchecked; otherwise the request toggles the favourite. If that
            // request does not succeed, shoucang or onFaild flip the box back.
            case R.id.scImg:
                if ("".equals(SharePreferenceUtil.getSharedStringData(this, "access_id"))) {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                } else {
                    if (!"2".equals(status)) {
                        UIUtils.showToastSafe("此信息未发布，请发布后再收藏！");
                        scImg.setChecked(false);
                    } else {
                        showDialog(null);
                        mainPre.getshoucang(access_id, "2", houseOwnerId);
                    }
                }
                break;
            case R.id.callPhone:
                // Dials whatever tv_phone shows and stores it in tel, so toSiXin's dialog uses the
                // same number afterwards.
                if ("".equals(tv_phone.getText().toString())) {
                    UIUtils.showToastSafe("暂无电话拨打");
                } else {
                    tel = tv_phone.getText().toString();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.replaceAll("-", "")));
                    startActivity(intent);
                }
                break;
            case R.id.tv_lb: {
                // The viewer gets the raw server paths in bannerList and opens at the banner's
                // current page.
                if (mXBanner != null) {
                    if (bannerList != null) {
                        Intent intent = new Intent(this, ImageView1Activity.class);
                        intent.putExtra("imagePositionKey", mXBanner.getCurrentItem());
                        intent.putStringArrayListExtra("images", bannerList);
                        startActivity(intent);
                    }
                }
            }
            break;
            // Same destination as a tap on the map: the coordinates are passed as decimal strings.
            case R.id.rl_mapview: {
                Intent intent2 =new Intent(this,GdZhizuxqMapActivity.class);
                intent2.putExtra("latitude", ""+latitude);
                intent2.putExtra("longitude",""+longitude);
                startActivity(intent2);
            }
            break;
            case R.id.miaoshuImg: {
                // A dialog with three copy rows. Each row copies the text of its paired tvWx view
                // and closes the dialog.
                View view2 = View.inflate(this, R.layout.dialog_yiwen, null);
                final TextView fuzhiText1 = (TextView) view2.findViewById(R.id.fuzhiText1);
                final TextView fuzhiText2 = (TextView) view2.findViewById(R.id.fuzhiText2);
                final TextView fuzhiText3 = (TextView) view2.findViewById(R.id.fuzhiText3);
                final ImageView iv_guanbi = (ImageView) view2.findViewById(R.id.iv_guanbi);
                final TextView tvWx1 = (TextView) view2.findViewById(R.id.tvWx1);
                final TextView tvWx2 = (TextView) view2.findViewById(R.id.tvWx2);
                final TextView tvWx3 = (TextView) view2.findViewById(R.id.tvWx3);
                final AlertDialog dialog2 = new AlertDialog.Builder(this, R.style.dialogNoBg).setView(view2).create();
                iv_guanbi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.dismiss();
                    }
                });
                fuzhiText1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm1.setText(tvWx1.getText().toString());
                        UIUtils.showToastSafe("复制成功");
                        dialog2.dismiss();
                    }
                });
                fuzhiText2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm2.setText(tvWx2.getText().toString());
                        UIUtils.showToastSafe("复制成功");
                        dialog2.dismiss();
                    }
                });
                fuzhiText3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm3 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm3.setText(tvWx3.getText().toString());
                        UIUtils.showToastSafe("复制成功");
                        dialog2.dismiss();
                    }
                });
                dialog2.show();
            }
            break;
        }
    }

    /**
     * Dismisses the progress dialog for every reply, then dispatches on the request code. Codes
     * not listed get only the super call and the dismissal.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case 134:
                //收藏
                shoucang(obj);
                break;
            case 135:
                //详情
                shenghuofuwulistxq(obj);
                break;
            case 153:
                //下架
                xiajia(obj);
                break;
            case 159:
                //刷新
                shuaxin(obj);
                break;
            case 163:
                //微信支付下单
                xiadan(obj);
                break;
            // 137 goes to xiadan1, which opens the payment screen with the order number and price
            // stored earlier by xiadan.
            case 137:
                xiadan1(obj);
                break;
            case 138:
                //支付宝支付下单
                xiadanzhifubao(obj);
                break;

        }
    }

    /**
     * Latest detail reply, null until the first one arrives. The grid toggles and the edit button
     * read it when tapped.
     */
    ZhizuxqBean bean;

    /**
     * Refresh replies carry only a success flag and a message.
     */
    private void shuaxin(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("刷新成功");
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * An ad click opens the web page only when link is neither null nor empty. link, guanggaoTitle and avdId
     * all come from the detail response.
     */
    @OnClick(R.id.ll_guanggao)
    public void toClick() {
        if (link != null && !"".equals(link)) {
            Intent intent = new Intent(ZhizuXqActivity.this, HomeWeb2Activity.class);
            intent.putExtra("homeurl", link);
            intent.putExtra("hometitle", guanggaoTitle);
            intent.putExtra("avdId", avdId);
            startActivity(intent);
        }
    }
    /**
     * Applies a detail reply to the whole screen and to the fields that later clicks depend on. It
     * runs on every resume's reload, so each list it feeds is cleared before being refilled rather
     * than appended to. On failure only the server message is shown, and state from earlier
     * replies stays.
     */
    private void shenghuofuwulistxq(Object obj) {
        bean = (ZhizuxqBean) obj;
        if (bean.isSuccess()) {
            // The coordinates are stored before ditu_v runs, because it reads these fields.
            latitude = bean.getResult().getLatitude();
            longitude = bean.getResult().getLongitude();
            ditu_v();
            status = bean.getResult().getStatus();
            tv_phone.setText(bean.getResult().getContactPhone());
            tel = bean.getResult().getContactPhone();
            tv_wx.setText(bean.getResult().getWechat());
            tv_name.setText(bean.getResult().getNickName());
            title.setText(bean.getResult().getTitle());
            tv_miaoshu.setText(bean.getResult().getAddContent());
            price.setText(bean.getResult().getMoney() + " ");
            danwei.setText(bean.getResult().getMoneyType() + " / " + bean.getResult().getMoneyUnit());
            content.setText("" + bean.getResult().getOtherFea());
            tv_lilanliang.setText(""+bean.getResult().getViewNum());
            time.setText("发布于" + DateUtils.getTimeFormatText(bean.getResult().getUpdateDate()));
            String guanggaoPath = "";
            // Ad image paths that contain "http" are used as they are; others are joined to the
            // server base path. Housing images below follow the same rule.
            if (bean.getResult().getAdvInfo().getImagePath() != null && bean.getResult().getAdvInfo().getImagePath().contains("http")) {
                guanggaoPath = bean.getResult().getAdvInfo().getImagePath();
                ImagLoaderUtils.showImage5(guanggaoPath, iv_guanggao);
            } else {
                guanggaoPath = "http://203.0.113.10:80/tenement/" + bean.getResult().getAdvInfo().getImagePath();
                ImagLoaderUtils.showImage5(guanggaoPath, iv_guanggao);
            }
            // An empty or null ad title shows a placeholder text instead.
            if ("".equals(bean.getResult().getAdvInfo().getTitle()) || bean.getResult().getAdvInfo().getTitle() == null) {
                tv_guanggao_neirong.setText("广告首选 虚位以待");
            } else {
                tv_guanggao_neirong.setText(bean.getResult().getAdvInfo().getTitle());
            }
            link = bean.getResult().getAdvInfo().getLink();
            guanggaoTitle = bean.getResult().getAdvInfo().getTitle();
            avdId = bean.getResult().getAdvInfo().getId() + "";
            // Shows bedrooms then bathrooms, so 2 and 1 give "2卧1卫".
            tv_huxing.setText(bean.getResult().getBedroomNum() + "卧" + bean.getResult().getWashroomNum() + "卫");
            tv_fwlx.setText(bean.getResult().getHouseType());
            tv_fbrsf.setText(bean.getResult().getPublisherType());
            tv_yx.setText(bean.getResult().getEmail());
            tv_czfs.setText(bean.getResult().getRentType());
            dingjin = bean.getResult().getMoney()+"";
            fenxiangtitle = bean.getResult().getTitle();
            fenxiangcontent = bean.getResult().getAddContent();
            // The share thumbnail is the first housing image, made absolute. With no images,
            // fenxiangimage keeps its previous value.
            if (bean.getResult().getHousingImages().size() > 0) {
                if (bean.getResult().getHousingImages().get(0) != null &&bean.getResult().getHousingImages().get(0).contains("http")) {
                    fenxiangimage = bean.getResult().getHousingImages().get(0);
                } else {
                    fenxiangimage = "http://203.0.113.10:80/tenement/" + bean.getResult().getHousingImages().get(0);
                }
            }
            // The address joins nation, city, county and street, separated by two spaces.
            tv_fydz.setText(bean.getResult().getNation() + "  " + bean.getResult().getCity() + "  " + bean.getResult().getCounty() + "  " + bean.getResult().getAddress());
            tv_startdate.setText(bean.getResult().getStartDate() + " - " + bean.getResult().getEndDate());
            tv_qtfy.setText(bean.getResult().getOtherFea());
            tv_city.setText(bean.getResult().getCity());
            zhifubaomiaoshu = bean.getResult().getMiaoshu();
            ImagLoaderUtils.showImage(bean.getResult().getHeadImage(), iv_touxiang);
            // VStatus "4" shows the member badge by the avatar; any other value hides it.
            if ("4".equals(bean.getResult().getVStatus())) {
                iv_txhuiyuan.setVisibility(View.VISIBLE);
            } else {
                iv_txhuiyuan.setVisibility(View.GONE);
            }
            // IsCololect "0" leaves the box unchecked; any other value, including null, checks it.
            if ("0".equals(bean.getResult().getIsCololect())) {
                scImg.setChecked(false);
            } else {//收藏状态（0未收藏 1已收藏）
                scImg.setChecked(true);
            }
            if ("".equals(SharePreferenceUtil.getSharedStringData(this, "access_id"))) {
                ll_lianxi.setVisibility(View.GONE);
                tv_denglu.setVisibility(View.VISIBLE);
                String content_zhi = "<font color='#3D527B'>登录</font>查看全部联系方式";
                tv_denglu.setText(Html.fromHtml(content_zhi));
                tv_denglu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ZhizuXqActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                tv_sixin.setVisibility(View.VISIBLE);
                ll_lianxi.setVisibility(View.VISIBLE);
                tv_denglu.setVisibility(View.GONE);
            }
            // Each grid shows at most five entries at first. With eight check-in rules, entries 0
            // to 4 are shown and the rest wait for the show-all link.
            if (bean.getResult().getCheckIn().size() > 5) {
                zhizuBeen1.clear();
                for (int i = 0; i < 5; i++) {
                    zhizuBeen1.add(bean.getResult().getCheckIn().get(i));
                    adapter1.notifyDataSetChanged();
                }
            } else {
                zhizuBeen1.clear();
                zhizuBeen1.addAll(bean.getResult().getCheckIn());
                adapter1.notifyDataSetChanged();
            }
            if (bean.getResult().getFacility().size() > 5) {
                zhizuBeen.clear();
                for (int i = 0; i < 5; i++) {
                    zhizuBeen.add(bean.getResult().getFacility().get(i));
                    adapter.notifyDataSetChanged();
                }
            } else {
                zhizuBeen.clear();
                zhizuBeen.addAll(bean.getResult().getFacility());
                adapter.notifyDataSetChanged();
            }
            //入住须知
            tv_quanbu2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When isfive2 is "0", a tap expands the grid to all rules and sets it to "1";
                    // when it is "1", a tap collapses back to the first five and sets it to "0".
                    // bean is read at tap time, so the toggle always uses the latest reply.
                    if ("0".equals(isfive2)) {
                        tv_quanbu2.setText("展开全部");
                        Drawable Right = getResources().getDrawable(R.mipmap.tuoguan_iangyou);
                        tv_quanbu2.setCompoundDrawablesWithIntrinsicBounds(null, null, Right, null);
                        isfive2 = "1";
                        zhizuBeen1.clear();
                        zhizuBeen1.addAll(bean.getResult().getCheckIn());
                        adapter1.notifyDataSetChanged();
                    } else {
                        isfive2 = "0";
                        tv_quanbu2.setText("收起");
                        Drawable Right = getResources().getDrawable(R.mipmap.zhaofangxia);
                        tv_quanbu2.setCompoundDrawablesWithIntrinsicBounds(null, null, Right, null);
                        if (bean.getResult().getCheckIn().size() > 5) {
                            zhizuBeen1.clear();
                            for (int i = 0; i < 5; i++) {
                                zhizuBeen1.add(bean.getResult().getCheckIn().get(i));
                                adapter1.notifyDataSetChanged();
                            }
                        } else {
                            zhizuBeen1.clear();
                            zhizuBeen1.addAll(bean.getResult().getCheckIn());
                            adapter1.notifyDataSetChanged();
                        }
                    }
                }
            });
            //设施
            tv_quanbu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same toggle for the facility grid, driven by isfive.
                    if ("0".equals(isfive)) {
                        tv_quanbu.setText("展开全部");
                        Drawable Right = getResources().getDrawable(R.mipmap.tuoguan_iangyou);
                        tv_quanbu.setCompoundDrawablesWithIntrinsicBounds(null, null, Right, null);
                        isfive = "1";
                        zhizuBeen.clear();
                        zhizuBeen.addAll(bean.getResult().getFacility());
                        adapter.notifyDataSetChanged();
                    } else {
                        isfive = "0";
                        tv_quanbu.setText("收起");
                        Drawable Right = getResources().getDrawable(R.mipmap.zhaofangxia);
                        tv_quanbu.setCompoundDrawablesWithIntrinsicBounds(null, null, Right, null);
                        if (bean.getResult().getFacility().size() > 5) {
                            zhizuBeen.clear();
                            for (int i = 0; i < 5; i++) {
                                zhizuBeen.add(bean.getResult().getFacility().get(i));
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            zhizuBeen.clear();
                            zhizuBeen.addAll(bean.getResult().getFacility());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            // IsMyPush 1 marks the viewer's own listing: the owner bar replaces the public bar and
            // private messaging is hidden.
            if (bean.getResult().getIsMyPush() == 1) {
                tv_sixin.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
                bottom1.setVisibility(View.VISIBLE);
            }
            // bannerList1 gets absolute URLs for the banner and the edit screen; bannerList later
            // gets the raw paths for the full-screen viewer.
            bannerList.clear();
            bannerList1.clear();
            for (int index = 0; index < bean.getResult().getHousingImages().size(); index++) {
                if (bean.getResult().getHousingImages() != null && bean.getResult().getHousingImages().get(index).contains("http")) {
                   bannerList1.add(bean.getResult().getHousingImages().get(index));
                } else {
                    bannerList1.add("http://203.0.113.10:80/tenement/" + (bean.getResult().getHousingImages().get(index)));
                }
            }
            Log.e("aaaa","" +bean.getResult().getFacility().size());
            fangwulist.clear();
            // These id lists include every facility and check-in entry, not just the five shown,
            // so the editor receives the full selection.
            for (int i=0;i<bean.getResult().getFacility().size();i++) {
                fangwulist.add(bean.getResult().getFacility().get(i).getId());
            }
            ruzhulist.clear();
            for (int i=0;i<bean.getResult().getCheckIn().size();i++) {
                ruzhulist.add(bean.getResult().getCheckIn().get(i).getId());
            }
            // Sections with no entries are hidden.
            if (bean.getResult().getCheckIn().size()<1) {
                tv_ruzhuxuzhi.setVisibility(View.GONE);
            }
            if (bean.getResult().getFacility().size()<1) {
                tv_fangwusheshi.setVisibility(View.GONE);
            }
            bannerList.addAll(bean.getResult().getHousingImages());
            // The banner pages over the absolute URLs. It loops, shows a centred dot indicator,
            // scrolls between pages in 600 ms and turns automatically every 4000 ms.
            mXBanner.setPages(new CBViewHolderCreator() {
                @Override
                public ImageViewHolder2 createHolder() {
                    return new ImageViewHolder2();
                }
            }, bannerList1);
            mXBanner.setPageIndicator(new int[]{R.drawable.ponit_normal, R.drawable.point_select});
            mXBanner.setCanLoop(true);
            mXBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            mXBanner.setScrollDuration(600);
            mXBanner.startTurning(4000);
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Order number and server price kept from the reply handled by xiadan, for later use by
     * xiadan1; priceStr first holds the typed amount.
     */
    private String orderSn = "";
    private String priceStr = "";

    /**
     * Opens the payment screen with the order number and price from this reply. Request code 2
     * means that a returned result code of 1 shows the success dialog in onActivityResult.
     */
    private void xiadanzhifubao(Object obj) {
        ZhizuDingjinBean bean = (ZhizuDingjinBean) obj;
        if (bean.isSuccess()) {
            Intent intent = new Intent(this, PayDemoActivity.class);
            intent.putExtra("orderSn", bean.getResult().getOrserSn());
            intent.putExtra("price", bean.getResult().getPrice() + "");
            startActivityForResult(intent, 2);
            if (mPopWindowZhiFu != null) {
                mPopWindowZhiFu.dismiss();
            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Unlike xiadanzhifubao, this uses the orderSn and priceStr held from earlier: an empty
     * orderSn and the typed amount if xiadan has not run yet.
     */
    private void xiadan1(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            Intent intent = new Intent(this, PayDemoActivity.class);
            intent.putExtra("orderSn", orderSn);
            intent.putExtra("price", priceStr);
            startActivityForResult(intent, 2);
            if (mPopWindowZhiFu != null) {
                mPopWindowZhiFu.dismiss();
            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Stores the order number and the server's price, then passes them to WxinPayUtil with a fixed
     * description. The popup closes on success and stays open on failure.
     */
    private void xiadan(Object obj) {
        ZhizuDingjinBean bean = (ZhizuDingjinBean) obj;
        if (bean.isSuccess()) {
            orderSn = bean.getResult().getOrserSn();
            priceStr = bean.getResult().getPrice() + "";
            WxinPayUtil.wxinPay(this, "" + bean.getResult().getOrserSn(), bean.getResult().getPrice() + "", "定金支付");
            if (mPopWindowZhiFu != null) {
                mPopWindowZhiFu.dismiss();
            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * A successful take-down closes this screen.
     */
    private void xiajia(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("下架成功");
            finish();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The tap has already flipped the box, so success just reports its current state, and failure
     * flips it back to where it was.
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

    /**
     * Any failed request shows one generic message and closes the progress dialog. A failed
     * favourite (134) also undoes the flip caused by the tap.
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
     * Fades the header background in as the page scrolls. At or above the top it is transparent.
     * Within imageHeight the alpha grows linearly: with imageHeight 400 and y 100, scale is 0.25
     * and alpha 63.75, cast to 63. Beyond imageHeight it is opaque, and the colour channels never
     * change.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {   //设置标题的背景颜色
            topLinear.setBackgroundColor(Color.argb(0, 117, 143, 179));
        } else if (y > 0 && y <= imageHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            topLinear.setBackgroundColor(Color.argb((int) alpha, 117, 143, 179));
        }else {    //滑动到banner下面设置普通颜色
            topLinear.setBackgroundColor(Color.argb((int) 255, 117, 143, 179));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 200 dials tv_phone's number when the permission is granted. grantResults[0] is
        // read, so the result must hold at least one entry. Other codes go to the superclass.
        switch (requestCode) {
            case 200:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    tel = tv_phone.getText().toString();
                    Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.replaceAll("-", "")));
                    startActivity(intent1);
                } else {
                    Toast.makeText(this, "请允许拨打电话权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloads the detail on every resume, so returning from login, editing or payment shows
        // fresh data. access_id is read again first so a session stored while another screen was
        // in front is the one sent.
        super.onResume();
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        showDialog(null);
        mainPre.getlistxq(access_id, houseOwnerId);
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map must receive its pause, state-save and destroy calls in step with the activity.
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * 拼接谷歌地图服务请求的URL
     */
    UrlTileProvider tileProvider = new UrlTileProvider(256, 256) {
        // Returns 256 by 256 tile URLs built per request from one of three host templates.
        // Random.nextInt(3) yields 0, 1 or 2, so one case always matches. x, y and zoom fill the
        // three %d slots in that order. A malformed URL is logged, and null is returned.
        @Override
        public URL getTileUrl(int x, int y, int zoom) {
            URL url = null;
            try {
                //随机使用 mt0、mt1、mt2 服务器
                Random random =new Random();
                String urls="";
                switch (random.nextInt(3)) {
                    case 0:
                        urls="http://mt0.google.cn/vt/lyrs=m@142&hl=zh-CN&gl=cn&x=%d&y=%d&z=%d&s=Galil";
                        break;
                    case 1:
                        urls="http://mt1.google.cn/vt/lyrs=m@142&hl=zh-CN&gl=cn&x=%d&y=%d&z=%d&s=Galil";
                        break;
                    case 2:
                        urls="http://mt2.google.cn/vt/lyrs=m@142&hl=zh-CN&gl=cn&x=%d&y=%d&z=%d&s=Galil";
                        break;

                }
                String s = String.format(urls ,
                        x,y,zoom);
                url = new URL(s);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            return url;
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both payment paths use request code 2; a result code of 1 from the payment screen shows
        // the confirmation dialog. Every result is then passed to UMShareAPI so that share
        // callbacks can complete.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 1) {
            View view = View.inflate(this, R.layout.dialog_pay, null);
            TextView quedingBtn = (TextView) view.findViewById(R.id.quedingBtn);
            final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialogNoBg).setView(view).create();
            quedingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 自定义分享监听
     */
    private static class CustomShareListener implements UMShareListener {
        /**
         * Held weakly, so a share callback still pending does not keep a finished activity in
         * memory.
         */
        private WeakReference<ZhizuXqActivity> mActivity;

        private CustomShareListener(ZhizuXqActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * A WEIXIN_FAVORITE result, matched by enum name, reports a favourite. Otherwise a success
         * toast appears unless the platform is one of the twelve listed, which get no message.
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                UIUtils.showToastSafe("收藏成功啦");
            } else {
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
         * Uses the same twelve exclusions as onResult. For any other platform it asks the user to
         * check that the client is installed, and it logs the throwable's message when there is
         * one.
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
     * Closes the share board when this activity handles a configuration change itself.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mShareAction.close();
    }


    private ArrayList<View> vpCircleList;
    private int previousItem = 0;
    /**
     * Opens the full-screen viewer at the tapped position over the raw paths in bannerList.
     */
    private ImageCycleView2.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView2.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View imageView) {
            Intent intent = new Intent(ZhizuXqActivity.this, ImageView1Activity.class);
            intent.putExtra("imagePositionKey", position);
            intent.putStringArrayListExtra("images", bannerList);
            startActivity(intent);
        }
    };

    /**
     * Moves the selected-dot background from the previous page's indicator to the new page's.
     * vpCircleList must hold one view for each page index, and previousItem starts at 0.
     */
    private class OnPageChangeListenerClass implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            int size = arg0;
            size++;
            vpCircleList.get(previousItem).setBackgroundResource(R.drawable.circle_orange);
            vpCircleList.get(arg0).setBackgroundResource(R.drawable.circle_orange1);
            previousItem = arg0;
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }

    /**
     * Centres the map on the stored coordinates at zoom 15 and adds a fixed, flat marker using the
     * map_qmarker image, then opens its info window. It runs on every detail reply.
     */
    public void ditu_v() {
        LatLng  latLng = new LatLng(latitude, longitude);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));// 设置中心点
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(),
                        R.drawable.map_qmarker)));
        markerOptions.draggable(false);
        markerOptions.setFlat(true);
        final Marker marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();
    }

}
