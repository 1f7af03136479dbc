/*
 * Builds a page made of a pull-to-refresh scroll view that holds a banner and a child
 * GuanjiaListFragment, under a top bar whose background alpha follows the scroll offset. initView
 * creates the presenters and reads the saved location, and initData then uses them to request the
 * banner and attach the child list. Pull gestures page the child list, and replies arrive in
 * success, keyed by request code. Choosing an address elsewhere, under request code ADDRESS, saves
 * it and passes it to fabucenterPre for lookup.
 */
package com.dalvirex.dahaiqqz.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.SousuoActivity;
import com.dalvirex.dahaiqqz.activity.shenghuo.GuanjiaListFragment;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.LatBean;
import com.dalvirex.dahaiqqz.bean.ShenghuofuwuBean;
import com.dalvirex.dahaiqqz.myview.ImageView1Activity;
import com.dalvirex.dahaiqqz.myview.MyListView;
import com.dalvirex.dahaiqqz.myview.ObservableScrollView;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.pre.ShenghuoPre;
import com.dalvirex.dahaiqqz.utils.ImageCycleView1;
import com.dalvirex.dahaiqqz.utils.LjUtils;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Home fragment that fades the top bar in as the page scrolls, shows the banner from response 120
 * and stores a geocoded country/province from response 161.
 */
public class GuanJiaFragment extends YizufangFragment implements ObservableScrollView.ScrollViewListener {

    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.topLinear)
    LinearLayout topLinear;
    @Bind(R.id.dingweiText)
    TextView dingweiText;
    @Bind(R.id.xbanner)
    XBanner mXBanner;
    /**
     * Current list page: reset to 1 on pull-down and incremented on pull-up.
     */
    private int pageNumber =1;
    MyListView listView;//列表
    GuanjiaListFragment guanjiaListFragment;
    /**
     * Height of rl, measured after its first layout; until then it stays 0.
     */
    private int imageHeight;

    private ImageCycleView1 mAdView;
    PullToRefreshScrollView scrollView;
    List<String> topList = new ArrayList<>();
    ShenghuoPre shenghuoPre;
    FabucenterPre fabucenterPre;
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Saved location sent with every list request; these stay empty strings when no nation was
     * saved.
     */
    private String nation="";
    private String province="";
    private String city="";
    private String number="1";
    private int number1=1;
    /**
     * Request code that onActivityResult pairs with result code 2.
     */
    private int ADDRESS=2;
    /**
     * Place names from the first geocoder result. They are instance fields that are never cleared,
     * so a type missing from a later reply keeps its earlier value.
     */
    private String guojiaText="";
    private String administrative_area_level_1="";
    private String jiedaoText="";
    private String gongyuEdit="";
    private String hidMidCity="";

    /**
     * homeimage holds full URLs built from bannerList, and it serves both as the banner's data and
     * as the list given to the image viewer on click.
     */
    private List<ShenghuofuwuBean.ResultBean.LunboBean> bannerList = new ArrayList<>();
    private ArrayList<String> homeimage = new ArrayList<>();


    @Override
    public int setLayoutId() {
        return R.layout.fragment_guanjia;
    }

    @Override
    public void initData(View view) {
        zhuangtai_v();
        setJiaodian(rl);
        initListeners();

        listView = (MyListView)view.findViewById(R.id.listView);
        scrollView = (PullToRefreshScrollView)view. findViewById(R.id.pullto0);
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);

        // The banner is the life banner (120); the butler list (172) is GuanjiaListFragment's,
        // which pages as the scroll view is pulled.
        shenghuoPre.getshenghuolist(nation,province,city,1,"10", "");
        guanjiaListFragment = new GuanjiaListFragment();
        // Added through the child fragment manager so the list lives inside this fragment's
        // lifecycle.
        getChildFragmentManager().beginTransaction().add(R.id.container_guanjia, guanjiaListFragment).commit();

        scrollView.setMode(PullToRefreshBase.Mode.DISABLED);

        scrollView.setMode(PullToRefreshBase.Mode.BOTH);

        // Each direction only asks the child list for a page and closes the indicator after a
        // fixed 1000 ms, whether or not loading has finished.
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                pageNumber = 1;
                guanjiaListFragment.toOnRefresh2(pageNumber);
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.onRefreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                // There is no upper bound; from page 3, a pull-up asks for page 4.
                pageNumber++;
                guanjiaListFragment.toOnRefresh2(pageNumber);
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.onRefreshComplete();
                    }
                }, 1000);
            }
        });


        // The viewer receives the whole URL list and the tapped index.
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                Intent intent = new Intent(getContext(), ImageView1Activity.class);
                intent.putExtra("imagePositionKey", position);
                intent.putStringArrayListExtra("images", homeimage);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initView(View view) {
        // Both presenters must exist before initData, which calls shenghuoPre right away.
        shenghuoPre=new ShenghuoPre(this);
        fabucenterPre=new FabucenterPre(this);

        mAdView = (ImageCycleView1)view. findViewById(R.id.ad_view);

        // The location is loaded only when a nation key exists, and the label shows the separate
        // city1 value.
        if(SharePreferenceUtil.getSharedStringData(getActivity(),"nation")!=null){
            nation=""+SharePreferenceUtil.getSharedStringData(getActivity(),"nation");
            province=""+SharePreferenceUtil.getSharedStringData(getActivity(),"province");
            city=""+SharePreferenceUtil.getSharedStringData(getActivity(),"city");
            dingweiText.setText(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads city1 on every resume, so a city saved while another screen was on top shows
        // here.
        dingweiText.setText(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));

    }

    /**
     * Paging entry point: swaps in a new ShenghuoPre, records the page and requests a page size of
     * "10" for the saved location.
     */
    public void toOnRefresh2(int pageNumber){
        shenghuoPre= new ShenghuoPre(this);
        this.pageNumber=pageNumber;
        shenghuoPre.getseszsy("2", nation,province,city, pageNumber, "10", "");
    }

    @OnClick({R.id.sousuoText})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.sousuoText://搜索框
                Intent intent=new Intent(getActivity(),SousuoActivity.class);
                // number is always "1" from this screen.
                intent.putExtra("number",number);
                startActivity(intent);
                break;

        }
    }

    private void initListeners() {
        rl.setLayoutParams(LjUtils.setWidth_v(getContext(), rl, 0, 56));
        ViewTreeObserver vto = rl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed on its first call, so imageHeight is read once, after rl
                // has its real size.
                rl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = rl.getHeight();
            }
        });

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Example: with imageHeight 200 and y 50, scale is 0.25 and alpha is 63.75, which casts to
        // 63; at y 200 alpha reaches 255. A y at or below 0 gives a fully transparent bar.
        if (y <= 0) {   //设置标题的背景颜色
            topLinear.setBackgroundColor(Color.argb(0, 255, 189, 76));
        } else if (y > 0 && y <= imageHeight ) { //滑动距离小于banner图的高度时，设置背景颜色透明度渐变
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            topLinear.setBackgroundColor(Color.argb((int) alpha, 255, 189, 76));

        } else {    //滑动到banner下面时设置普通颜色
            // Any y above 0 while imageHeight is still 0 also lands here, so the division above
            // never divides by zero.
            topLinear.setBackgroundColor(Color.argb((int) 255, 255, 189, 76));
        }

    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Runs for every request code, so any reply ends a pull gesture early.
        scrollView.onRefreshComplete();
        switch (requestCode){
            case 161:
                LatBean latBean = (LatBean) obj;
                if(latBean.isSuccess()){

                    if (latBean.getResult().getResults().size()>0){

                        // Scans every type of every address component in the first result only.
                        // When several components share a type, the last one wins.
                        for (int b = 0; b < latBean.getResult().getResults().get(0).getAddress_components().size(); b++) {
                            for (int c = 0; c < latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().size(); c++) {
                                if ("country".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {

                                    guojiaText = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();

                                } else if ("administrative_area_level_1".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {

                                    administrative_area_level_1 = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();

                                } else if ("locality".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {

                                    jiedaoText = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();

                                } else if ("route".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {

                                    gongyuEdit = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();

                                } else if ("neighborhood".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {

                                    hidMidCity = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();

                                }
                            }
                        }

                        // Province is chosen in this order: neighborhood, then
                        // administrative_area_level_1, then the country name. Example:
                        // neighborhood empty, level-1 "B" and country "A" store nation A and
                        // province B.
                        if(!"".equals(hidMidCity)){
                            SharePreferenceUtil.setSharedStringData(getActivity(),"nation",guojiaText);
                            SharePreferenceUtil.setSharedStringData(getActivity(),"province",hidMidCity);
                        }else if(!"".equals(administrative_area_level_1)){
                            SharePreferenceUtil.setSharedStringData(getActivity(),"nation",guojiaText);
                            SharePreferenceUtil.setSharedStringData(getActivity(),"province",administrative_area_level_1);
                        }else{
                            administrative_area_level_1=guojiaText;
                            SharePreferenceUtil.setSharedStringData(getActivity(),"nation",guojiaText);
                            SharePreferenceUtil.setSharedStringData(getActivity(),"province",administrative_area_level_1);
                        }

                    }

                }else{
                    UIUtils.showToastSafe(latBean.getMsg());
                }
                break;
            case 120:
                ShenghuofuwuBean bean= (ShenghuofuwuBean) obj;
                if(bean.isSuccess()){
                    // Each successful reply appends to bannerList and then turns bannerList's
                    // contents into URLs by prefixing each image path with a fixed server base.
                    bannerList.addAll(bean.getResult().getLunbo());
                    for (int i = 0; i <bannerList.size() ; i++) {
                        homeimage.add("http://203.0.113.10:80/tenement/"+bannerList.get(i).getImagePath());
                    }

                    // loadBanner reads homeimage by position and ignores the model argument, so
                    // the URL list alone decides which image appears.
                    mXBanner.setData(homeimage, null);
                    mXBanner.setmAdapter(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            Glide.with(getActivity())
                                    .load(homeimage.get(position))
                                    .centerCrop()
                                    .into((ImageView) view);
                        }
                    });
                }else{
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Unlike success, this path does not close the pull indicator, which is left to the 1000
        // ms timer.
        dismissDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The label is set from the stored city1 before the new "address1" value replaces it; the
        // new address then goes to getMapLatAndLng.
        if(resultCode==2&&requestCode==ADDRESS){
            String address=data.getStringExtra("address1");
            dingweiText.setText(SharePreferenceUtil.getSharedStringData(getActivity(),"city1"));
            SharePreferenceUtil.setSharedStringData(getActivity(),"city1",address);
            fabucenterPre.getMapLatAndLng(data.getStringExtra("address1"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
