/*
 * Shows one post's details, loaded by the lifeId extra and the stored access_id, and lets the user
 * favourite, share or view its images. Each request goes through shenghuoPre with a loading
 * dialog; replies come back to success keyed by a request code, and onFaild only closes the
 * dialog. The detail reply fills the text, the avatar, the favourite checkbox, the share fields
 * and two image lists, one raw and one of full addresses. The status field from that reply gates
 * both sharing and favouriting. The top bar's background fades in as the page scrolls through the
 * height of rl.
 */
package com.dalvirex.dahaiqqz.activity.shenghuo;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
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

import com.bumptech.glide.Glide;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.login.LoginActivity;
import com.dalvirex.dahaiqqz.adapter.BannerAdapter;
import com.dalvirex.dahaiqqz.adapter.SheshiAdapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.ShfwXqBean;
import com.dalvirex.dahaiqqz.myview.CircleImageView;
import com.dalvirex.dahaiqqz.myview.ImageView1Activity;
import com.dalvirex.dahaiqqz.myview.ObservableScrollView;
import com.dalvirex.dahaiqqz.pre.ShenghuoPre;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.ImagePanDuanUtils;
import com.dalvirex.dahaiqqz.utils.ImageCycleView2;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The scroll listener is registered only after rl has been laid out, so onScrollChanged always
 * sees a measured imageHeight.
 */
public class GuanJiaXqActivity
        extends
            YizufangActivity implements ObservableScrollView.ScrollViewListener {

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
    SheshiAdapter adapter;
    List<ShfwXqBean.ResultBean> dataSource = new ArrayList<ShfwXqBean.ResultBean>();
    private String dataList = "";
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.iv_xqimage)
    ImageView iv_xqimage;
    @Bind(R.id.iv_touxiang)
    CircleImageView iv_touxiang;
    @Bind(R.id.tv_miaoshu)
    TextView tv_miaoshu;
    @Bind(R.id.scImg)
    CheckBox scImg;
    ShfwXqBean bean;
    ShenghuoPre shenghuoPre;
    private String lifeId = "";
    private String access_id = "";
    private String tel = "";
    /**
     * Copy of the favourite flag from the last detail reply; "0" means not favourited.
     */
    private String shoucang = "0";

    @Bind(R.id.vp_banner)
    ViewPager vp_banner;
    @Bind(R.id.home_vp_yuandian_ll)
    LinearLayout home_vp_yuandian_ll;
    private ArrayList<View> vpCircleList;
    /**
     * Index of the page the auto-advance loop shows next; it wraps back to 0 after the last index
     * of bannerList.
     */
    private int vp_item = 0;
    private ArrayList<String> bannerList = new ArrayList<>();
    private ArrayList<String> bannerList1 = new ArrayList<>();
    /**
     * Auto-advance loop: each message moves vp_banner one page and queues the next after 3000 ms.
     * The loop starts only in getBanner. With 3 entries in bannerList, vp_item runs 1, 2, 0, 1
     * and so on.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 1.下一次显示的条目加1
            if (vp_item < bannerList.size() - 1) {
                vp_item++;
            } else {
                vp_item = 0;
            }
            // 2.ViewPager显示下一个对应条目的页面
            vp_banner.setCurrentItem(vp_item);

            // Re-posting from inside handleMessage is what keeps the loop running; onDestroy
            // removes any pending message with what 0.
            mhandler.sendEmptyMessageDelayed(0, 3000);
        }
    };
    @Bind(R.id.tv_delete)
    TextView tv_delete;
    @Bind(R.id.xbanner)
    XBanner mXBanner;

    //友盟分享
    private UMShareListener mShareListener;
    private ShareAction mShareAction;
    private String fenxiangtitle = "";
    private String fenxiangcontent = "";
    private String fenxiangimage = "";
    /**
     * Only "1" allows sharing and favouriting. It stays empty until the first detail reply, so
     * taps made before that reply are refused.
     */
    private String status = "";

    /**
     * Index of the highlighted dot; it starts at 0 to match the first dot, which addCircle creates
     * already highlighted.
     */
    private int previousItem = 0;

    @Override
    public int setLayoutId() {
        return R.layout.activity_guanjia_xq;
    }


    @Override
    public void initData() {
        //设置状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        zhuangtai_v();

        // shenghuoPre is created in initView, so that method must already have run when this one
        // calls getlistxq.
        initListeners();
        // lifeId is used as given, with no check, in every request and in the shared page address.
        lifeId = getIntent().getStringExtra("lifeId");
        access_id = SharePreferenceUtil.getSharedStringData(GuanJiaXqActivity.this, "access_id");
        // The dialog is closed in success or onFaild, whichever the request ends in.
        showDialog(null);
        shenghuoPre.getlistxq(access_id, lifeId);
        tv_delete.setVisibility(View.GONE);
        // Long-pressing the description copies its full text. Returning false leaves the event
        // unconsumed, so other long-click handling still runs.
        tv_miaoshu.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(tv_miaoshu.getText().toString());
                Toast toast = Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads access_id so that a login finished in LoginActivity is picked up on return. The
        // refetch also resets the checkbox to the server's favourite state.
        access_id = SharePreferenceUtil.getSharedStringData(GuanJiaXqActivity.this, "access_id");
        showDialog(null);
        shenghuoPre.getlistxq(access_id, lifeId);
    }

    @Override
    public void initView() {
        scrollView = (ObservableScrollView) findViewById(R.id.scrollview);
        shenghuoPre = new ShenghuoPre(this);
        mAdView = (ImageCycleView2) findViewById(R.id.ad_view);
        userSq = new UserSq(this);


        mShareListener = new CustomShareListener(this);
        // The share board offers five platforms. On a click, the page is built from lifeId and the
        // fenxiang fields at that moment, so it reflects the latest detail reply.
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                , SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web = new UMWeb("http://203.0.113.10:80/tenement/news/lifeInfo/" + lifeId);
                        web.setTitle("【大海管家】 " + fenxiangtitle);//标题
                        web.setDescription(fenxiangcontent);//描述
                        // fenxiangimage is still "" if the post had no images when the share is
                        // made.
                        web.setThumb(new UMImage(GuanJiaXqActivity.this, fenxiangimage));
                        new ShareAction(GuanJiaXqActivity.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(mShareListener)
                                .share();
                    }
                });

        // The viewer receives the raw paths in bannerList1 and the tapped index, not the full
        // addresses shown in the banner.
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                Intent intent = new Intent(GuanJiaXqActivity.this, ImageView1Activity.class);
                intent.putExtra("imagePositionKey", position);
                intent.putStringArrayListExtra("images", bannerList1);

                startActivity(intent);
            }
        });
    }

    /**
     * One method handles all three ids; the binder wraps each of them in a debouncing listener.
     */
    @OnClick({R.id.btnBack, R.id.shareImg, R.id.scImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.shareImg:
                if (!"1".equals(status)) {//如果没有审核成功，提示不能分享
                    UIUtils.showToastSafe("审核成功的信息才能分享");
                    return;
                }
                mShareAction.open();
                break;
            case R.id.scImg:
                // An empty stored access_id means no login, so the user is sent to log in. The tap
                // has already toggled the checkbox; the refetch in onResume later sets it back
                // from the server.
                if ("".equals(SharePreferenceUtil.getSharedStringData(GuanJiaXqActivity.this, "access_id"))) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (!"1".equals(status)) {//如果没有审核成功，提示不能收藏
                        UIUtils.showToastSafe("审核成功的信息才能收藏");
                        // Undoes the toggle the tap has already made, since a post that isn't
                        // approved can't be favourited.
                        scImg.setChecked(false);
                        return;
                    }
                    showDialog(null);
                    // The checkbox now shows the requested state; the reply, code 134, is handled
                    // in shenghuoshoucang.
                    shenghuoPre.getshenghuoshoucang(access_id,
                            "1", lifeId);
                }
                break;
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Code 133 answers getlistxq and 134 answers getshenghuoshoucang. Code 158 reports a
        // delete, and on success the screen closes.
        switch (requestCode) {
            case 133:
                shenghuofuwulistxq(obj);
                break;
            case 134:
                shenghuoshoucang(obj);
                break;
            case 158:
                BaseBean baseBean = (BaseBean) obj;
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
     * Fills the screen from the detail reply. On a failed reply, only the server message is shown
     * and the previous screen state is kept.
     */
    private void shenghuofuwulistxq(Object obj) {
        bean = (ShfwXqBean) obj;
        /**添加数据**/
        if (bean.isSuccess()) {
            tv_name.setText(bean.getResult().getNickName());
            tv_miaoshu.setText(bean.getResult().getContent());
            status = bean.getResult().getStatus();
            fenxiangtitle = bean.getResult().getTitle();
            fenxiangcontent = bean.getResult().getContent();
            // A first path containing "http" is used as-is; any other path gets the server root
            // prepended. With no images, fenxiangimage keeps its earlier value.
            if (bean.getResult().getImages().size() > 0) {
                if (bean.getResult().getImages().get(0) != null && (bean.getResult().getImages().get(0).contains("http"))) {
                    fenxiangimage = bean.getResult().getImages().get(0);
                } else {
                    fenxiangimage = "http://203.0.113.10:80/tenement/" + bean.getResult().getImages().get(0);
                }
            }
            // Clearing both lists first makes each refetch from onResume replace the images
            // instead of appending to them.
            bannerList.clear();
            ImagLoaderUtils.showImage(bean.getResult().getHeadImage(), iv_touxiang);
            shoucang = bean.getResult().getIsCololect();
            // Any value other than "0", including null, shows the post as favourited.
            if ("0".equals(bean.getResult().getIsCololect())) {
                scImg.setChecked(false);
            } else {
                scImg.setChecked(true);
            }
            bannerList1.clear();
            // bannerList1 keeps the paths exactly as returned and is what the image viewer
            // receives. bannerList holds the same paths as full addresses, for XBanner.
            bannerList1.addAll(bean.getResult().getImages());
            for (int i = 0; i < bean.getResult().getImages().size(); i++) {
                bannerList.add(ImagePanDuanUtils.getUrl(bean.getResult().getImages().get(i)));
            }
            mXBanner.setData(bannerList, null);
            mXBanner.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // The image address is read from bannerList at load time, by the position
                    // XBanner passes in.
                    Glide.with(GuanJiaXqActivity.this).load(bannerList.get(position)).centerCrop().into(((ImageView) view));
                }
            });
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Sets up the older ViewPager banner, its dots and the auto-advance loop. The adapter counts
     * bannerList1 while the dots and the loop count bannerList; both are filled from the same
     * image list, so their sizes match.
     */
    public void getBanner() {
        //图片轮播
        vp_banner.setAdapter(new BannerAdapter(this, bannerList1));
        addCircle();
        vp_banner.addOnPageChangeListener(new OnPageChangeListenerClass());
        mhandler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * The checkbox already holds the requested state, so on success its value picks the message,
     * and on failure it is flipped back.
     */
    private void shenghuoshoucang(Object obj) {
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

    private class OnPageChangeListenerClass implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            int nextPosition = position + 1;
            // Moves the highlight from the old dot to the new one. vpCircleList needs a dot for
            // every page index that can be selected.
            vpCircleList.get(previousItem).setBackgroundResource(R.drawable.circle_orange);
            vpCircleList.get(position).setBackgroundResource(R.drawable.circle_orange1);
            previousItem = position;
        }
    }

    /**
     * 添加圆点
     */
    private void addCircle() {
        // Old dots are removed first so repeated calls don't stack them.
        home_vp_yuandian_ll.removeAllViews();
        vpCircleList = new ArrayList<>();
        View v = new View(this);
        // The first dot is created apart from the loop because it has no left margin and starts
        // highlighted. LayoutParams take pixels, so each dot is 15 by 15 px. With three images,
        // this gives one highlighted dot and two plain ones; with none, there is still the single
        // first dot.
        LinearLayout.LayoutParams vls = new LinearLayout.LayoutParams(
                15, 15);
        v.setLayoutParams(vls);
        v.setBackgroundResource(R.drawable.circle_orange1);
        home_vp_yuandian_ll.addView(v);
        vpCircleList.add(v);
        for (int i = 1; i < bannerList.size(); i++) {
            View vpcircle = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            params.leftMargin = 15;
            vpcircle.setLayoutParams(params);
            vpcircle.setBackgroundResource(R.drawable.circle_orange);
            home_vp_yuandian_ll.addView(vpcircle);
            vpCircleList.add(vpcircle);
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // A failed request only closes the dialog here, so the screen keeps whatever it showed
        // before.
        dismissDialog();

    }

    private ObservableScrollView scrollView;
    private int imageHeight; // 要对应要标题栏颜色的标准高度
    private ImageCycleView2 mAdView;
    UserSq userSq;

    private void initListeners() {
        rl.setLayoutParams(LjUtils.setWidth_v(this, rl, 0, 64));

        //获取标题栏要改变颜色时的图片的高度(这里也是滑动高度的一个标准)(std_height,标准高度)
        ViewTreeObserver vto = rl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on its first call means the height is measured once and
                // the scroll listener is registered once.
                rl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = rl.getHeight();
                scrollView.setScrollViewListener(GuanJiaXqActivity.this);
            }
        });
    }

    /**
     * Alpha grows linearly through the height of rl. With imageHeight 200 and y 50, scale is 0.25
     * and alpha is 63 after truncating 63.75; from y 201 on, the bar is fully opaque.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        if (y <= 0) { // 滑动距离小于0，top永远透明
            topLinear.setBackgroundColor(Color.argb(0, 117, 143, 179));
        } else if (y > 0 && y <= imageHeight) { // 滑动距离小于图片要改变颜色的标准高度，则表示在渐变区域
            // 计算比例
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            // 设置标题栏背景的alpha值
            topLinear.setBackgroundColor(Color.argb((int) alpha, 117, 143, 179));
        } else {    // 滑动到了透明度要为1的区域
            topLinear.setBackgroundColor(Color.argb(255, 117, 143, 179));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For code 200, a refusal shows a toast; every other code goes to the superclass.
        switch (requestCode) {
            case 200:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请允许拨打电话权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops the auto-advance loop from touching vp_banner after the
        // activity is destroyed.
        mhandler.removeMessages(0);
        mhandler = null;
    }

    /**
     * 图片查看器监听器,进入图片查看器的监听事件
     */
    private ImageCycleView2.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView2.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View imageView) {
            Intent intent = new Intent(GuanJiaXqActivity.this,
                    ImageView1Activity.class);
            intent.putExtra("imagePositionKey", position);
            intent.putStringArrayListExtra("images", bannerList1);
            startActivity(intent);


        }
    };

    /**
     * Being static, it holds no hidden reference to the activity; the activity is kept only
     * through the weak reference.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<GuanJiaXqActivity> mActivity;

        private CustomShareListener(GuanJiaXqActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The platform is matched by its enum name string rather than by a constant.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                UIUtils.showToastSafe("收藏成功啦");
            } else {

                // The platforms listed here get no success toast; every other platform does.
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

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The same list of platforms suppresses the failure toast and the log line.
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
                UIUtils.showToastSafe("分享失败啦");
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Unlike onResult and onError, a cancel shows its toast for every platform.
            UIUtils.showToastSafe("分享取消了");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share library so it can finish a share and call
        // mShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board whenever a configuration change is delivered to this activity.
        mShareAction.close();
    }

}
