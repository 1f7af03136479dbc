/*
 * Shows a four-page portrait guide without a title bar, marks first launch as done in the wzcx
 * preferences and leads to Main1Activity. onPageSelected keeps the radio-button indicator on the
 * current page and hides it on the last one, and a tap on the last page's view opens Main1Activity
 * and finishes. getaddress starts an AMap location request configured for a single fix, whose
 * listener saves country, province, city and coordinates to shared preferences; onDestroy stops
 * and releases that client if it exists.
 */
package com.dalvirex.dahaiqqz.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dalvirex.dahaiqqz.Main1Activity;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.zzti.fengyongge.imagepicker.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements View.OnClickListener, ViewPager.OnPageChangeListener {


    private ViewPager viewpager;
    private Button guide_start_btn;
    private List<View> views;
    private int currentIndex;
    private RadioGroup rg_group;
    /**
     * Page indicator buttons, indexed by pager position 0 to 3.
     */
    List<RadioButton> rbs = new ArrayList<>();
    FabucenterPre fabucenterPre;

    /**
     * Order here is page order; index 3 is the last page, which gets the exit tap.
     */
    private int[] imgResource = {R.mipmap.yd1_1080_1920, R.mipmap.yd2_1080_1920,
            R.mipmap.yd3_1080_1920, R.mipmap.yd_1080_1920};
    /**
     * Receives the four decoded and compressed images in initView, indexed like imgResource.
     */
    private Bitmap[] bitmaps = new Bitmap[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_guide);
        initView();
    }


    private void initView() {

        // The fixed bound of 4 must match imgResource, bitmaps and the indicator buttons; a fifth
        // image would need all of them extended.
        for(int i=0;i<4;i++){
            Bitmap bitmap= BitmapFactory.decodeResource(getResources(),imgResource[i]);
            bitmap= ImageUtils.comp(bitmap);
            bitmaps[i]=bitmap;
        }
        viewpager = (ViewPager) findViewById(R.id.guide_welcome_vp);
        rg_group = (RadioGroup) findViewById(R.id.rg_group);
        rbs.add((RadioButton) findViewById(R.id.page1));
        rbs.add((RadioButton) findViewById(R.id.page2));
        rbs.add((RadioButton) findViewById(R.id.page3));
        rbs.add((RadioButton) findViewById(R.id.page4));
        // The pager does not report its initial page through onPageSelected, so the first
        // indicator is checked by hand.
        rbs.get(0).setChecked(true);
        views = new ArrayList<View>();
        for (int i = 0; i < 4; i++) {
            // Inflated without a parent; the adapter attaches and detaches these views as pages
            // come and go.
            View view = View.inflate(this, R.layout.item_guide_layout, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            imageView.setImageResource(imgResource[i]);


            views.add(view);

        }
        viewpager.setAdapter(new viewPagerAdapter());
        viewpager.setOnPageChangeListener(this);
        viewpager.setOnClickListener(this);
        // Written every time the guide opens, and commit saves synchronously, so isFirst is false
        // before the user leaves this screen.
        SharedPreferences spa = this.getSharedPreferences("wzcx", MODE_PRIVATE);
        //Editor负责写数据
        SharedPreferences.Editor editor = spa.edit();
        editor.putBoolean("isFirst", false);
        editor.commit();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_welcome_vp:
                Log.e("-------currentIndex--->", "-------currentIndex--->" + currentIndex);
                if (currentIndex == 3) {
                    startActivity(new Intent(this, Main1Activity.class));
                    finish();


                }
                break;
            case R.id.guide_start_btn:
                // Finishing removes the guide from the back stack, so back from the main screen
                // does not return here.
                startActivity(new Intent(this, Main1Activity.class));
                finish();
                break;
        }
    }


    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Empty and without a call to super, so the back key is ignored and the user can only leave
     * through the last page.
     */
    @Override
    public void onBackPressed() {

    }


    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Only error code 0 is treated as a fix; any other code is logged with its error
                // info and nothing is saved.
                if (amapLocation.getErrorCode() == 0) {


                    SharePreferenceUtil.setSharedStringData(GuideActivity.this, "nation", amapLocation.getCountry());
                    SharePreferenceUtil.setSharedStringData(GuideActivity.this, "province", amapLocation.getProvince());
                    SharePreferenceUtil.setSharedStringData(GuideActivity.this, "city", amapLocation.getCity());
                    // Coordinates are stored as strings under the keys latitue and longitude.
                    SharePreferenceUtil.setSharedStringData(GuideActivity.this, "latitue", String.valueOf(amapLocation.getLatitude()));
                    SharePreferenceUtil.setSharedStringData(GuideActivity.this, "longitude", String.valueOf(amapLocation.getLongitude()));
                    // The keys ending in 1 get the same country and province, but city1 always
                    // gets the fixed text below, whatever the fix says.
                    SharePreferenceUtil.setSharedStringData(GuideActivity.this, "nation1", amapLocation.getCountry());
                    SharePreferenceUtil.setSharedStringData(GuideActivity.this, "province1", amapLocation.getProvince());
                    SharePreferenceUtil.setSharedStringData(GuideActivity.this, "city1", "墨尔本");


                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.e("-------------------->", "-------------------->" + position);
        rbs.get(position).setChecked(true);
        // The indicator is hidden on the last page and shown again when the user swipes back.
        if (position == 3) {
            rg_group.setVisibility(View.GONE);

        } else {
            rg_group.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The first options object only sets the SignIn purpose and is applied with a stop and start.
     * The second, with high accuracy, one latest fix, address lookup and a 20000 ms HTTP timeout,
     * then replaces it, and location starts again; fixes reach mLocationListener.
     */
    public void getaddress() {
        // 初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        // 初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption
                .setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(aMapLocationClientOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

        // 设置定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setHttpTimeOut(20000);
        mLocationClient.setLocationOption(mLocationOption);

        // 启动定位
        mLocationClient.startLocation();

    }


    /**
     * Serves the prebuilt page views; since instantiateItem returns the view itself,
     * isViewFromObject compares by identity.
     */
    private class viewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {

            // Removes the view at that position in the list, the same one added in
            // instantiateItem.
            container.removeView(views.get(position));

        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(views.get(position));
            switch (position) {
                case 3:
                    // Set each time the last page is instantiated; setting it again replaces the
                    // earlier listener, so only one exists.
                    views.get(3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(GuideActivity.this, Main1Activity.class));
                            finish();
                        }
                    });
                    break;

            }
            return views.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        // mLocationClient is null unless getaddress ran, and is cleared after release so a second
        // pass skips this block.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
}
