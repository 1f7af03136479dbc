/*
 * Shows one listing's detail screen and lets the user act on it. Each onResume sends a detail
 * request, and success() routes the reply by request code to shenghuofuwulistxq. That method fills
 * the text views, the banner and the ad block, and stores status, tel, coordinates and share
 * fields. onClick and toClick read those stored values later, when the user copies text, dials,
 * opens the map or image viewer, favorites or shares. The share and favorite actions work only
 * when status is "1". The favorite checkbox changes its state before the request is sent, and the
 * reply handlers switch it back if the request fails.
 */
package com.dalvirex.dahaiqqz.activity.shenghuo;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.HomeWeb2Activity;
import com.dalvirex.dahaiqqz.activity.login.LoginActivity;
import com.dalvirex.dahaiqqz.adapter.SheshiAdapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.ShfwXqBean;
import com.dalvirex.dahaiqqz.gaodeditu.GdZhizuxqMapActivity;
import com.dalvirex.dahaiqqz.myview.ImageView1Activity;
import com.dalvirex.dahaiqqz.myview.ObservableScrollView;
import com.dalvirex.dahaiqqz.pre.ShenghuoPre;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.DateUtils;
import com.dalvirex.dahaiqqz.utils.ImageCycleView2;
import com.dalvirex.dahaiqqz.utils.ImageViewHolder2;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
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

public class ShfwXqActivity extends YizufangActivity implements ObservableScrollView.ScrollViewListener{

    List<ShfwXqBean.ResultBean> dataSource = new ArrayList<>();
    ShenghuoPre shenghuoPre;
    SheshiAdapter adapter;
    private String dataList = "";
    private String lifeId = "";
    private String access_id="";
    private String tel="";
    /**
     * Holds the isCololect value from the most recent detail reply. It starts as "0".
     */
    private String shoucang="0";
    private int vp_item=0;
    /**
     * Last detail reply, replaced on every successful detail load.
     */
    ShfwXqBean bean ;
    /**
     * Banner image URLs made absolute, shown in the banner and passed to the full-screen viewer
     * from tv_bc. It is cleared and rebuilt on each detail load.
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    /**
     * The same image entries as returned by the server, without the base-path prefix.
     * mAdCycleViewListener passes these to the image viewer.
     */
    private ArrayList<String> bannerList1 = new ArrayList<>();

    @Bind(R.id.topLinear)//头部线性布局
    LinearLayout topLinear;
    @Bind(R.id.title)//标题
    TextView title;
    @Bind(R.id.tv_wx)//微信
    TextView tv_wx;
    @Bind(R.id.tv_phone)//手机号
    TextView tv_phone;
    @Bind(R.id.tv_yx)//邮箱
    TextView tv_yx;
    @Bind(R.id.tv_name)//昵称
    TextView tv_name;
    @Bind(R.id.tv_miaoshu)//描述
    TextView tv_miaoshu;
    @Bind(R.id.scImg)//收藏
    CheckBox scImg;
    @Bind(R.id.tv_denglu)//登录
    TextView tv_denglu;
    @Bind(R.id.ll_lianxi)//联系
    LinearLayout ll_lianxi;
    @Bind(R.id.tv_address)//地址
    TextView tv_address;
    @Bind(R.id.tv_delete)//删除
    TextView tv_delete;
    @Bind(R.id.xbanner)//轮播图
    ConvenientBanner mXBanner;
    @Bind(R.id.tv_sixin)//私信
    TextView tv_sixin;
    @Bind(R.id.tv_guanggao_neirong)//广告内容
    TextView tv_guanggao_neirong;
    @Bind(R.id.iv_guanggao)//广告图片
            ImageView iv_guanggao;
    @Bind(R.id.tv_lilanliang)//浏览量
    TextView tv_lilanliang;
    @Bind(R.id.time)//时间
    TextView time;
    /**
     * The ad's link, title and id are copied from the detail reply and read by toClick. link stays
     * null until the first detail load succeeds.
     */
    String link;
    String guanggaoTitle;
    String avdId;
    private ObservableScrollView scrollView;
    /**
     * Reset to the banner's current height on every scroll event, so a banner resize is picked up.
     */
    private int imageHeight;
    String longitude;
    String latitude;
    UserSq userSq ;
    private String fenxiangtitle="";

    private String fenxiangcontent="";
    private String fenxiangimage="";
    /**
     * Listing status from the detail reply. Only "1" allows sharing and favoriting; the empty
     * starting value blocks both until the reply arrives.
     */
    private String status="";
    @Override
    public int setLayoutId() {
        return R.layout.activity_shfw_xq;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void initData() {
        // lifeId identifies the listing in the detail, favorite and delete requests and in the
        // share URL.
        lifeId = getIntent().getStringExtra("lifeId");
        access_id= SharePreferenceUtil.getSharedStringData(this,"access_id");
        // The progress dialog is closed by dismissDialog in success or onFaild. onResume also
        // opens one, so two showDialog calls can happen before the first reply.
        showDialog(null);
        tv_delete.setVisibility(View.GONE);
        // The delete button appears only when the launching intent carries extra "fabu" equal to
        // "delete". Otherwise it stays hidden.
        if("delete".equals(getIntent().getStringExtra("fabu"))){
            tv_delete.setVisibility(View.VISIBLE);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(null);
                    // userSq is created in initView, so initView must have run before this button
                    // can be clicked. The reply is handled under request code 158 in success.
                    userSq.getdeletemyfabuzhizu(access_id,lifeId,"2");
                }
            });
        }else{
            tv_delete.setVisibility(View.GONE);
        }
        //描述长按复制
        tv_miaoshu.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里
                cm.setText(tv_miaoshu.getText().toString());
                Toast toast = Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // Returning false leaves the long press unconsumed, so the view's own long-click
                // handling can still run after the copy.
                return false;
            }
        });
        //宽
        int displayWidth =  UIUtils.getDisplayWidth(ShfwXqActivity.this);
        //高
        ViewGroup.LayoutParams para = iv_guanggao.getLayoutParams();
        para.width=displayWidth;
        // Gives the ad image a 160:90 aspect at full screen width. For example, with a width of
        // 1080 px, 1080*90 = 97200, and 97200/160 = 607 after integer division.
        para.height = displayWidth*90/160;
        iv_guanggao.setLayoutParams(para);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // access_id is re-read because the user may have logged in through LoginActivity while
        // this screen was paused. Re-requesting the detail then refreshes the contact and favorite
        // state.
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        showDialog(null);
        // shenghuoPre is created in initView, so initView must run before the first onResume.
        shenghuoPre.getlistxq(access_id, lifeId);
    }

    @Override
    public void initView() {
        scrollView= (ObservableScrollView) findViewById(R.id.scrollview);
        scrollView.setScrollViewListener(this);
        shenghuoPre = new ShenghuoPre(this);
        userSq=new UserSq(this);
        // An empty access_id is treated as logged out. In that case the contact block is hidden
        // and a prompt links to LoginActivity.
        if("".equals(SharePreferenceUtil.getSharedStringData(this,"access_id"))){
            ll_lianxi.setVisibility(View.GONE);
            tv_denglu.setVisibility(View.VISIBLE);
            // Only the first word is wrapped in a font tag, so Html.fromHtml colors it and leaves
            // the rest in the view's normal text color.
            String content_zhi = "<font color='"+ "#3D527B"  +"'>"+ "登录" + "</font>";
            String content_zhu = "查看全部联系方式";
            content_zhi += content_zhu;
            tv_denglu.setText(Html.fromHtml(content_zhi));
            tv_denglu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(ShfwXqActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            });
        }else{
            ll_lianxi.setVisibility(View.VISIBLE);
            tv_denglu.setVisibility(View.GONE);
        }
        // The listener is created before the share panel, because each platform click in that
        // panel passes it to the share call.
        mShareListener = new CustomShareListener(this);
        /** 分享面板 */
        mShareAction = new ShareAction(this).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                SHARE_MEDIA.SINA)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The shared page is addressed by lifeId. The title, description and
                        // thumbnail come from fields set by the latest detail load, so they are
                        // empty strings if no load has succeeded yet.
                        UMWeb web = new UMWeb("http://203.0.113.10:80/tenement/news/lifeInfo/"+lifeId);
                        // The title prefix depends on the intent extra "type": "1", "2" and "3"
                        // each get their own bracketed label, and any other value, including none,
                        // gets a fourth.
                        if("1".equals(getIntent().getStringExtra("type"))){
                            web.setTitle("【生活服务】 " + fenxiangtitle);//标题
                        }else if("2".equals(getIntent().getStringExtra("type"))){
                            web.setTitle("【大海二手】 "+fenxiangtitle);
                        }else if("3".equals(getIntent().getStringExtra("type"))){
                            web.setTitle("【找室友】 "+fenxiangtitle);
                        }else{
                            web.setTitle("【大海APP】 "+fenxiangtitle);
                        }

                        web.setDescription(fenxiangcontent);//描述
                        web.setThumb(new UMImage(ShfwXqActivity.this, fenxiangimage));
                        new ShareAction(ShfwXqActivity.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(mShareListener)
                                .share();
                    }
                });
    }
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    /**
     * 自定义分享的回调
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<ShfwXqActivity> mActivity;

        private CustomShareListener(ShfwXqActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE is matched by enum name and reported as a favorite rather than a
            // share.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                UIUtils.showToastSafe("收藏成功啦");
            } else {
                // The twelve platforms named here get no success toast. Every other platform does.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                    UIUtils.showToastSafe("分享成功啦");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failures use the same twelve exclusions as onResult. When a cause is given, its
            // message is also logged.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                UIUtils.showToastSafe("分享失败啦");
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel shows a toast for every platform, with no exclusions.
            UIUtils.showToastSafe("分享取消了");
        }
    }

//联系方式弹框
    private void lianXi() {
        View view = View.inflate(this, R.layout.dialog_lianxi, null);
        TextView quedingBtn = (TextView) view.findViewById(R.id.quedingBtn);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        final ImageView iv_guanbi = (ImageView) view.findViewById(R.id.iv_guanbi);
        tv_phone.setText("" + tel);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialogNoBg).setView(view).create();
        //关闭窗口
        iv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //拨打电话
        quedingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if("".equals(tel)){
                  UIUtils.showToastSafe("暂无电话拨打");
              }else{
                  // Hyphens are removed before building the URI; for example, "010-1234" becomes
                  // "tel:0101234". ACTION_DIAL opens the dialer with the number filled in and does
                  // not place the call.
                  Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.replaceAll("-", "")));
                  startActivity(intent);
                      dialog.dismiss();

              }
            }
        });
        dialog.show();
    }

    /**
     * One handler serves every id bound to onClick and branches on the clicked view's id. An id
     * not listed in the switch does nothing.
     */
    @OnClick({R.id.fuzhiText1, R.id.fuzhiText2, R.id.btnBack, R.id.shareImg, R.id.scImg, R.id.callPhone, R.id.tv_yiwan, R.id.tv_sixin,R.id.tv_bc,R.id.ll_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fuzhiText1:
                ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里
                cm1.setText(tv_wx.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
            case R.id.fuzhiText2:
                ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里
                cm2.setText(tv_yx.getText().toString());
                UIUtils.showToastSafe("复制成功");

                break;
            case R.id.btnBack:
                finish();
                break;
            case R.id.shareImg:
                // Sharing is refused until the detail reply sets status to "1".
                if("1".equals(status)){
                    mShareAction.open();
                }else{
                    UIUtils.showToastSafe("审核成功的信息才能分享");
                }
             //分享
                break;
            case R.id.scImg:
                // Logged-out users are sent to LoginActivity. onResume reloads the detail when
                // they return.
                if ("".equals(SharePreferenceUtil.getSharedStringData(this, "access_id"))) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }else{
                        if("1".equals(status)){
                            showDialog(null);
                            // The CheckBox has already switched its checked state when this runs.
                            // shenghuoshoucang reads that new state to pick its message, and the
                            // failure paths switch it back.
                            shenghuoPre.getshenghuoshoucang(access_id, "1", lifeId);
                        }else{
                            UIUtils.showToastSafe("审核成功的信息才能收藏");
                            // Unchecking here undoes the change the tap just made, so the box
                            // keeps showing not-favorited.
                            scImg.setChecked(false);
                        }

                }
                break;
            case R.id.callPhone:
                    // The number is taken from the visible tv_phone text rather than from tel, and
                    // tel is updated to match. Hyphens are stripped as in lianXi.
                    if("".equals(tv_phone.getText().toString())){
                        UIUtils.showToastSafe("暂无电话拨打");
                    }else{
                        tel=tv_phone.getText().toString();
                        Intent callIntent =new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tel.replaceAll("-", "")));
                        startActivity(callIntent);
                    }
                break;
            case R.id.tv_bc:
                // The viewer opens at the banner's current page, so the position indexes into
                // bannerList, the same list the banner was built from.
                if(mXBanner!=null){
                    if (bannerList != null) {
                        //查看大图
                        Intent intent = new Intent(this, ImageView1Activity.class);
                        intent.putExtra("imagePositionKey", mXBanner.getCurrentItem());
                        intent.putStringArrayListExtra("images", bannerList);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_map:
                Intent mapIntent = new Intent (this,GdZhizuxqMapActivity.class);
                // The coordinates are passed as strings built by concatenation. They come from the
                // latest detail reply.
                mapIntent.putExtra("latitude",""+latitude);
                mapIntent.putExtra("longitude",""+longitude);
                startActivity(mapIntent);
                break;
            case R.id.tv_yiwan://弹出layout布局
                // The dialog has three copy buttons, one for each tvWx text view. Each copies its
                // own text and closes the dialog.
                View dialogView = View.inflate(this,R.layout.dialog_yiwen, null);
                TextView fuzhiText1 = (TextView) dialogView.findViewById(R.id.fuzhiText1);
                TextView fuzhiText2 = (TextView) dialogView.findViewById(R.id.fuzhiText2);
                TextView fuzhiText3 = (TextView) dialogView.findViewById(R.id.fuzhiText3);
                ImageView iv_guanbi = (ImageView) dialogView.findViewById(R.id.iv_guanbi);
                final TextView tvWx1 = (TextView) dialogView.findViewById(R.id.tvWx1);
                final TextView tvWx2 = (TextView) dialogView.findViewById(R.id.tvWx2);
                final TextView tvWx3 = (TextView) dialogView.findViewById(R.id.tvWx3);



                final AlertDialog dialog=new AlertDialog.Builder(this,R.style.dialogNoBg).setView(dialogView).create();
                //关闭窗口
                iv_guanbi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                //复制
                fuzhiText1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里
                        cm1.setText(tvWx1.getText().toString());
                        UIUtils.showToastSafe("复制成功");
                        dialog.dismiss();
                    }
                });
                //复制
                fuzhiText2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里
                        cm2.setText(tvWx2.getText().toString());
                        UIUtils.showToastSafe("复制成功");
                        dialog.dismiss();
                    }
                });
                //复制
                fuzhiText3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm3 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里
                        cm3.setText(tvWx3.getText().toString());
                        UIUtils.showToastSafe("复制成功");
                        dialog.dismiss();
                    }

                });
                dialog.show();
                break;
            case R.id.tv_sixin://弹出dialog
                // Private message opens the contact dialog, which shows tel.
                lianXi();
                break;
        }
    }
    /**
     * avdId is passed along with the link and title so the web screen receives the ad's id.
     */
    @OnClick({R.id.ll_guanggao})
    public void toClick(){
        // A null or empty link means the ad has no target, so nothing opens.
        if(link!=null&&!"".equals(link)){
            //查看广告
        Intent intent=new Intent(this,HomeWeb2Activity.class);
            intent.putExtra("homeurl",link);
            intent.putExtra("hometitle",guanggaoTitle);
            intent.putExtra("avdId",avdId);
        startActivity(intent);
        }
    }

    private ArrayList<View> vpCircleList;
    /**
     * This listener takes the clicked position and opens the image viewer with bannerList1, the
     * unprefixed image entries.
     */
    private ImageCycleView2.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView2.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View imageView) {
                Intent intent = new Intent(ShfwXqActivity.this, ImageView1Activity.class);
                intent.putExtra("imagePositionKey", position);
                intent.putStringArrayListExtra("images", bannerList1);
                startActivity(intent);


        }

    };
    /**
     * Every reply closes the progress dialog first and is then routed by request code. 133 is the
     * detail, 134 is the favorite toggle, and 158 is the delete, which closes the screen on
     * success. Any other code is left to the base class only.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case 133://详情
                shenghuofuwulistxq(obj);
                break;
            case 134://收藏
                shenghuoshoucang(obj);
                break;
            case 158:
                BaseBean baseBean158 = (BaseBean) obj;
                if(baseBean158.isSuccess()){
                    UIUtils.showToastSafe("删除成功");
                    finish();
                }else{
                    UIUtils.showToastSafe(baseBean158.getMsg());
                }
                break;
        }
    }
    /**
     * Called only for request 133. On success it fills every view from bean.getResult() and stores
     * tel, coordinates, status, the share fields and the ad fields for the click handlers. On
     * failure it shows only the server message, and fields from an earlier load stay as they were.
     */
    private void shenghuofuwulistxq(Object obj) {
        bean = (ShfwXqBean) obj;
        if(bean.isSuccess()){
            tv_phone.setText(bean.getResult().getPhone());
            tel=bean.getResult().getPhone();
            tv_wx.setText(bean.getResult().getWechat());
            tv_name.setText(bean.getResult().getNickName());
            tv_yx.setText(""+bean.getResult().getEmail());
            title.setText(bean.getResult().getTitle());
            // The address joins nation, province and city with two spaces between each part.
            tv_address.setText(bean.getResult().getHidNation()+"  "+bean.getResult().getHidProvince()+"  "+bean.getResult().getHidCity());
            latitude = bean.getResult().getLatitude();
            longitude = bean.getResult().getLongitude();
            tv_miaoshu.setText(bean.getResult().getContent());
            status=(bean.getResult().getStatus());
            fenxiangtitle=bean.getResult().getTitle();
            fenxiangcontent=bean.getResult().getContent();
            // The first image becomes the share thumbnail. Entries that already contain "http" are
            // used as-is; others get the server's base path prepended. With no images,
            // fenxiangimage keeps its previous value.
            if(bean.getResult().getImages().size()>0){
                if(bean.getResult().getImages().get(0)!=null&&bean.getResult().getImages().get(0).contains("http")){
                    fenxiangimage=bean.getResult().getImages().get(0);
                }else{
                    fenxiangimage="http://203.0.113.10:80/tenement/"+bean.getResult().getImages().get(0);
                }
            }
            // Clearing first keeps repeated onResume reloads from adding the same images again.
            bannerList.clear();
            tv_lilanliang.setText(""+bean.getResult().getViewNum());
            time.setText("发布于"+ DateUtils.getTimeFormatText(bean.getResult().getCreateDate()));

            //设置广告
            if(bean.getResult().getAdvInfo().getImagePath()!=null&& bean.getResult().getAdvInfo().getImagePath().contains("http")){
                ImagLoaderUtils.showImage5(bean.getResult().getAdvInfo().getImagePath(),iv_guanggao);
            }else{
                ImagLoaderUtils.showImage5("http://203.0.113.10:80/tenement/"+bean.getResult().getAdvInfo().getImagePath(),iv_guanggao);
            }
            // An empty or null ad title shows placeholder text instead. guanggaoTitle still stores
            // the raw value for toClick.
            if("".equals(bean.getResult().getAdvInfo().getTitle())||null==bean.getResult().getAdvInfo().getTitle()){
                tv_guanggao_neirong.setText("广告首选 虚位以待");
            }else{
                tv_guanggao_neirong.setText(bean.getResult().getAdvInfo().getTitle());
            }

            link=bean.getResult().getAdvInfo().getLink();
            guanggaoTitle=bean.getResult().getAdvInfo().getTitle();
            avdId=""+bean.getResult().getAdvInfo().getId();
            //没有登录值显示登录
            if("".equals(SharePreferenceUtil.getSharedStringData(this,"access_id"))){
                ll_lianxi.setVisibility(View.GONE);
                tv_denglu.setVisibility(View.VISIBLE);
                String content_zhi = "<font color='"+ "#3D527B"  +"'>"+ "登录" + "</font>";
                String content_zhu = "查看全部联系方式";
                content_zhi += content_zhu;
                tv_denglu.setText(Html.fromHtml(content_zhi));
                tv_denglu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(ShfwXqActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
            }else{
                // The private-message button is hidden when the stored access_id equals the
                // listing's memberId, and shown otherwise.
                if(access_id.equals(bean.getResult().getMemberId())){
                    tv_sixin.setVisibility(View.GONE);
                }else{
                    tv_sixin.setVisibility(View.VISIBLE);
                }
                ll_lianxi.setVisibility(View.VISIBLE);
                tv_denglu.setVisibility(View.GONE);
            }
            //轮播图
            bannerList1.clear();
            // bannerList1 keeps the entries exactly as received. The loop below builds the
            // absolute URLs in bannerList.
            bannerList1.addAll(bean.getResult().getImages());
            // For example, an entry "upload/a.jpg" becomes the base path followed by
            // "upload/a.jpg", while an entry starting with "http" is copied unchanged.
            for(int i = 0;i<bean.getResult().getImages().size();i++){
                if(bean.getResult().getImages().get(i)!=null&&bean.getResult().getImages().get(i).contains("http")){
                    bannerList.add(bean.getResult().getImages().get(i));
                }else{
                    bannerList.add("http://203.0.113.10:80/tenement/"+bean.getResult().getImages().get(i));
                }
            }
            // 初始化ConvenientBanner
            mXBanner.setPages(
                    new CBViewHolderCreator() {
                        @Override
                        public ImageViewHolder2 createHolder() {
                            return new ImageViewHolder2();
                        }
                    }, bannerList)
                    //设置指示器，默认无指示器
                    .setPageIndicator(new int[]{R.drawable.ponit_normal, R.drawable.point_select})
                            //设置是否可以轮播，默认可以轮播
                    .setCanLoop(true)
                            //指示器对齐方式
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // Each page change animates over 600 ms, and startTurning advances a page every 4000
            // ms.
            mXBanner.setScrollDuration(600);
            mXBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
            mXBanner.startTurning(4000);
            shoucang=bean.getResult().getIsCololect();
            // Only "0" leaves the box unchecked. Any other value, null included, checks it.
            if("0".equals(bean.getResult().getIsCololect())){
                scImg.setChecked(false);
            }else{
                scImg.setChecked(true);
            }
        }else{
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    //收藏
    private void shenghuoshoucang(Object obj) {
        BaseBean bean=(BaseBean)obj;
        if(bean.isSuccess()){
            if(scImg.isChecked()){
                UIUtils.showToastSafe("收藏成功");
            }else{
                UIUtils.showToastSafe("取消成功");
            }
        }else{
            scImg.setChecked(!scImg.isChecked());
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // A failed favorite request also undoes the checkbox change made by the tap. Other failed
        // requests only close the progress dialog.
        if (requestCode == 134) {
            scImg.setChecked(!scImg.isChecked());
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The top bar fades in as the banner scrolls away. For example, with a 600 px banner at y
        // = 150, scale is 0.25 and alpha is int(63.75) = 63. At y ≤ 0 it is fully transparent, and
        // past the banner it is opaque. If the banner height is 0, any y > 0 takes the opaque
        // branch, so the division never runs.
        imageHeight = mXBanner.getHeight();
        if (y <= 0) {   //设置标题的背景颜色
            topLinear.setBackgroundColor(Color.argb(0, 255, 255,255));
        } else if (y > 0 && y <= imageHeight) { //滑动距离小于banner图的高度时，背景透明度渐变
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            // 只是layout背景透明
            topLinear.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {    //滑动到banner下面设置普通颜色
            topLinear.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // A result of 0 is PackageManager.PERMISSION_GRANTED. The number is then dialed
                // exactly as in the callPhone case.
                if (grantResults[0] == 0) {
                    tel=tv_phone.getText().toString();
                    Intent intent =new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tel.replaceAll("-", "")));
                    startActivity(intent);
                }else{
                    Toast.makeText(ShfwXqActivity.this, "请允许拨打电话权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 友盟分享
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the share SDK so it receives the reply from the platform app
        // the share went through.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share panel when the configuration changes, such as on rotation.
        mShareAction.close();
    }
    private int previousItem=0;
}
