/*
 * Full-screen pager of zoomable images taken from the intent's "images" string list, with an
 * "n/total" counter and one dot per image that tracks the current page. onCreate's order matters:
 * init reads the extras and sets the adapter, initDot builds the dots from the same list,
 * initListener keeps counter and dots in step, and the pager then jumps to the IMAGE_POSITION_KEY
 * page. Tapping an image, the comment count or the back button closes the activity.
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
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 图片查看器 <br>
 */
public class ImageView1Activity extends YizufangActivity {
    public static final String IMAGE_PATH_KEY = "imagePathKey";
    /**
     * Intent key for the index of the page shown first; 0 when absent.
     */
    public static final String IMAGE_POSITION_KEY = "imagePositionKey";
    @Bind(R.id.image_view_pager)
    ViewPager image_view_pager;
    @Bind(R.id.ll_dot)
    LinearLayout ll_dot; //小圆点

    @Bind(R.id.text)
    TextView text;
    private ArrayList<View> vpCircleList; //小圆点
    /**
     * Index of the lit dot, so onPageSelected can switch it off; 0 matches initDot lighting the
     * first dot.
     */
    private int previousItem = 0;
    private ArrayList<String> mlist;
    /**
     * Current page index, seeded from the intent and updated on each page change.
     */
    int size;
    /**
     * Caption from "wenziList", shown on every page.
     */
    String list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first because init and initDot use the bound views.
        ButterKnife.bind(this);
        init();
        initDot();
        initListener();
        // Setting a page other than the current one fires onPageSelected, which is why the
        // listener is added first; e.g. position 2 of 5 shows "3/5" and lights the third dot.
        int position = getIntent().getIntExtra(IMAGE_POSITION_KEY, 0);
        image_view_pager.setCurrentItem(position);
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_image_viewer;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.title_back)
    public void back(View view) {
        finish();
    }

    private void initListener() {
        image_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                size = position;
                // Pages are 0-based and the counter is 1-based, so page 0 of 4 reads "1/4".
                text.setText((position + 1) + "/" + mlist.size());
                // The old dot is dimmed before the new one is lit; for the same page both calls
                // hit one dot and it ends lit.
                vpCircleList.get(previousItem).setBackgroundResource(R.drawable.dot_default);
                vpCircleList.get(position).setBackgroundResource(R.drawable.dot_active);
                previousItem = position;

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Adds one 15x15 dot per image, spaced by a 15 left margin, with the first one lit. Returns
     * early when the list is missing or empty.
     */
    private void initDot() {
        if (mlist == null || mlist.isEmpty()) {
            return;
        }
        text.setText("1/" + mlist.size());
        vpCircleList = new ArrayList<>();

        View first = new View(this);//第一个小点设置亮点
        LinearLayout.LayoutParams firstparams = new LinearLayout.LayoutParams(15, 15);
        first.setLayoutParams(firstparams);
        first.setBackgroundResource(R.drawable.dot_active);
        ll_dot.addView(first);
        vpCircleList.add(first);
        // Starts at 1 because the first dot was added above without a left margin.
        for (int i = 1; i < mlist.size(); i++) {
            View vpcircle = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    15, 15);
            params.leftMargin = 15;
            vpcircle.setLayoutParams(params);
            vpcircle.setBackgroundResource(R.drawable.dot_default);
            ll_dot.addView(vpcircle);
            vpCircleList.add(vpcircle);
        }


    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing or empty "images" list shows a toast and leaves the pager without an
            // adapter; the activity stays open.
            mlist = intent.getStringArrayListExtra("images");
            list = intent.getStringExtra("wenziList");
            String state = intent.getStringExtra("state");
            size = intent.getIntExtra(IMAGE_POSITION_KEY, 0);
            if (mlist == null || mlist.size() == 0) {
                Toast.makeText(this, "没有图片可以加载", Toast.LENGTH_LONG).show();
                return;
            }
            // Every page gets the same caption and state.
            ImagePagerAdapter adapter = new ImagePagerAdapter(mlist, list, state);
            image_view_pager.setAdapter(adapter);
        } else {
            Toast.makeText(this, "没有图片可以加载", Toast.LENGTH_LONG).show();
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {

        private List<String> mList;
        private String mListWenZi;
        private String state;

        public ImagePagerAdapter(List<String> data, String mListWenZi, String state) {
            this.mList = data;
            this.mListWenZi = mListWenZi;
            this.state = state;
        }

        @SuppressLint("InflateParams")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is inflated fresh, with no reuse of earlier views.
            final View view = View.inflate(ImageView1Activity.this, R.layout.layout_image_viewer,
                    null);
            PhotoView imageView = (PhotoView) view
                    .findViewById(R.id.drag_image_viewer);

            TextView textView = (TextView) view.findViewById(R.id.tv_tishi);
            TextView pinglunNum = (TextView) view.findViewById(R.id.pinglunNum);
            textView.setText(mListWenZi);
            imageView.enable();
            imageView.setAnimaDuring(1);
            final float max = imageView.getMaxScale();
            imageView.setMaxScale(max);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            //显示评论数
            if ("1".equals(state)) {
                pinglunNum.setVisibility(View.VISIBLE);
                pinglunNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ImageView1Activity.this.finish();
                    }
                });

            }
            // An empty path leaves the page without an image; paths containing "http" load as they
            // are, others are appended to the server base address.
            if (!"".equals(mList.get(position))) {
                if (mList.get(position) != null && mList.get(position).contains("http")) {
                    ImagLoaderUtils.showImage(mList.get(position), imageView);
                } else {
                    ImagLoaderUtils.showImage("http://203.0.113.10:80/tenement/" + mList.get(position), imageView);
                }

            }
            ((ViewPager) container).addView(view, 0);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageView1Activity.this.finish();
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned, since that view is the page's
            // key.
            if (container != null) {
                ((ViewPager) container).removeView((View) object);
            }
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own view, so only identity is compared.
            return view == object;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
