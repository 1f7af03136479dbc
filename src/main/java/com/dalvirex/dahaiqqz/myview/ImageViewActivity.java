/*
 * Full-screen viewer that pages through image paths passed in the launching Intent, with a caption
 * under each image, a current/total counter and a row of dots marking the page. onCreate binds the
 * views, then init reads the Intent extras and installs the inner pager adapter. initDot builds
 * one dot per image from the list that init stored, so it must run after init. initListener keeps
 * the counter and dots in step with page changes, and it is added before the jump to the requested
 * start page so that jump updates them too.
 */
package com.dalvirex.dahaiqqz.myview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.dalvirex.baseproject.BaseActivity;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.dahaiqqz.R;

import java.util.ArrayList;
import java.util.List;

public class ImageViewActivity extends BaseActivity{

    @Bind(R.id.image_view_pager)
    ViewPager image_view_pager;
    @Bind(R.id.ll_dot)
    LinearLayout ll_dot;
    @Bind(R.id.text)
    TextView text;

    /**
     * Index of the dot currently marked active; onPageSelected resets that dot before marking the
     * new one.
     */
    private int previousItem = 0;
    private ArrayList<View> vpCircleList;
    public static final String IMAGE_PATH_KEY = "imagePathKey";
    public static final String IMAGE_POSITION_KEY ="imagePositionKey";
    private ArrayList<String> mlist;
    /**
     * Last selected page index, set from the start-position extra in init and again on each page
     * change.
     */
    int size ;
    @Override
    public int setLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    List<String> list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        ButterKnife.bind(this);
        init();
        initDot();
        initListener();
        // Runs after the listener is added so a non-zero start fires onPageSelected: with 5 images
        // and start 2 the counter becomes 3/5 and dot 2 turns active. Start 0 fires nothing, which
        // is why initDot already shows 1/n with dot 0 active.
        image_view_pager.setCurrentItem(getIntent().getIntExtra(IMAGE_POSITION_KEY, 0));
    }

    /**
     * Bound to title_back by the generated binder; closes the viewer.
     */
    @OnClick(R.id.title_back)
    public void back(View v) {
        finish();
    }

    private void initListener() {

        image_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                size = position;
                    text.setText((position + 1) + "/" + mlist.size());
                // Dots are indexed by page, so the previous dot is reset before the new one is
                // set; when both indexes are the same, the active drawable wins because it is
                // applied last.
                vpCircleList.get(previousItem).setBackgroundResource(
                            R.drawable.dot_default);
                    vpCircleList.get(position).setBackgroundResource(
                            R.drawable.dot_active);
                    previousItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private void initDot() {
        // Without an image list no dots are built and vpCircleList stays null.
        if (mlist == null) {
            return;
        }
        text.setText("1"+"/"+mlist.size());
        vpCircleList = new ArrayList<View>();
        // The first dot starts active and has no left margin, while each later dot is 15x15 px
        // with a 15 px left gap, so 3 images give dots starting at 0, 30 and 60 px.
        View vpcircle = new View(this);
        LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(15,
            15);
        vpcircle.setLayoutParams(params11);
        vpcircle.setBackgroundResource(R.drawable.dot_active);

        ll_dot.addView(vpcircle);
        vpCircleList.add(vpcircle);
        for (int i = 1; i < mlist.size(); i++) {
             vpcircle = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15,
                    15);
            params.leftMargin = 15;
            vpcircle.setLayoutParams(params);
            vpcircle.setBackgroundResource(R.drawable.dot_default);

            ll_dot.addView(vpcircle);
            vpCircleList.add(vpcircle);
        }
    }
    private void init(){
        Intent i =getIntent();
        if(i!=null){
            // Images are read from the 'images' extra and captions from the 'wenziList' extra.
            mlist = i.getStringArrayListExtra("images");
            list=i.getStringArrayListExtra("wenziList");
            size = i.getIntExtra(IMAGE_POSITION_KEY, 0);
            // An adapter is installed only for a non-empty list; otherwise a long toast is shown
            // and the pager stays empty.
            if (mlist != null && mlist.size()!=0) {

                ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(mlist,list);
                image_view_pager.setAdapter(imagePagerAdapter);
            }else {
                Toast.makeText(this,"没有图片可以加载" ,Toast.LENGTH_LONG).show();
            }
        }else{
            Toast.makeText(this,"没有图片可以加载" ,Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Each page is a freshly inflated view returned as its own key object, which is why
     * isViewFromObject compares by identity and destroyItem removes that same object.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private List<String> mList;
        private List<String> mListWenZi;

        public ImagePagerAdapter(List<String> data, List<String> mListWenzi) {
            this.mList = data;
            this.mListWenZi = mListWenzi;
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (container != null)
                ((ViewPager) container).removeView((View) object);
        }

        @SuppressLint("InflateParams")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(ImageViewActivity.this, R.layout.layout_image_viewer, null);
            PhotoView imageView = (PhotoView) view.findViewById(R.id.drag_image_viewer);
            TextView tv_tishi = (TextView) view.findViewById(R.id.tv_tishi);
            // Captions are read at the same index as images, so the caption list needs an entry
            // for every image position.
            tv_tishi.setText(mListWenZi.get(position));
            imageView.enable();
            imageView.setAnimaDuring(1);
            float maxScale = imageView.getMaxScale();
            imageView.setMaxScale(maxScale);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // An empty path leaves the PhotoView without an image; any other path is appended to a
            // fixed server base and loaded through the image loader utility.
            if(!"".equals(mList.get(position))){
                ImagLoaderUtils.showImage("http://203.0.113.10:80/tenement/"+mList.get(position),imageView);
            }
            ((ViewPager)container).addView(view, 0);
            // Tapping the image itself closes the viewer, the same as the back button.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageViewActivity.this.finish();
                }
            });
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
