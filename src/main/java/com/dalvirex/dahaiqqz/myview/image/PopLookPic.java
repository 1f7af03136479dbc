/*
 * Shows one or more images full screen in a swipeable pager, with an "n/total" page counter. Each
 * show method stores its inputs in fields, inflates a new layout, wires it up through initView and
 * setListener, and shows the popup centred on the anchor view. The inner adapter builds its pages
 * from the shared quiz and dataSource fields: a list gives one page per path, and otherwise there
 * is one page for quiz. Page changes update the counter, and the save button passes the current
 * pager index to the caller's listener.
 */
package com.dalvirex.dahaiqqz.myview.image;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PopLookPic extends PopupWindow implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Activity used to measure the screen, to inflate every layout and as the context passed to
     * the image loader.
     */
    YizufangActivity mContext;

    /**
     * Set once in init: width and height make the popup cover the whole screen, and statusHeight
     * sizes the spacer view.
     */
    int screenWidth, screenHeight, statusHeight;
    View view_empty;

    VPagerAdapter adapter;
    ViewPager viewpager;
    TextView page, save;

    private MySaveOnClickListener listener;


    private List<String> dataSource;
    /**
     * 0-based index of the page to open. initView raises it by one when it writes the counter, and
     * showPop1 never sets it, so that variant starts from whatever an earlier call left here.
     */
    private int position = 0;
    private String quiz;
    List<String> list = new ArrayList<>();

    public PopLookPic(YizufangActivity context) {
        super();
        this.mContext = context;
        init();
    }

    /**
     * Called from the constructor, so the popup's size is the screen size at the time it was
     * created.
     */
    public void init() {
        screenWidth = ScreenUtils.getScreenWidth(mContext);
        screenHeight = ScreenUtils.getScreenHeight(mContext);
        statusHeight = ScreenUtils.getStatusBarHeight(mContext);
        setWidth(screenWidth);
        setHeight(screenHeight);
    }

    /**
     * Single-image variant. dataSource is not cleared here, so a list from an earlier call still
     * decides the page count.
     */
    public void showPop(View view, String quiz, int position, MySaveOnClickListener listener) {
        this.quiz = quiz;
        this.listener = listener;
        this.position = position;

        // A new layout is inflated on every show, so initView builds a new adapter and new view
        // references each time.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.pop_look_pic, null);
        setContentView(layout);
        initView(layout);
        setListener(layout);

        setOutsideTouchable(true);
        setFocusable(false);

        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void showPop(View view, List<String> dataSource, int position, MySaveOnClickListener listener) {
        this.dataSource = dataSource;
        this.listener = listener;
        this.position = position;

        View layout = LayoutInflater.from(mContext).inflate(R.layout.pop_look_pic, null);
        setContentView(layout);
        initView(layout);
        setListener(layout);

        setOutsideTouchable(true);
        setFocusable(false);

        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Uses the pop_look_pic2 layout and sets no image source, so pages come from whatever quiz and
     * dataSource still hold. With dataSource null there is one page.
     */
    public void showPop1(View view, MySaveOnClickListener listener) {
        this.listener = listener;

        View layout = LayoutInflater.from(mContext).inflate(R.layout.pop_look_pic2, null);
        setContentView(layout);
        initView(layout);
        setListener(layout);

        setOutsideTouchable(true);
        setFocusable(false);

        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * The back key dismisses the popup and consumes the event; every other key is passed on.
     */
    private void setListener(View layout) {
        layout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    private void initView(View layout) {
        view_empty = layout.findViewById(R.id.view_empty);
        // The spacer takes the status bar's height, so the content of this full-screen popup
        // starts below the status bar.
        ViewGroup.LayoutParams layoutParams = view_empty.getLayoutParams();
        layoutParams.height = statusHeight;
        view_empty.setLayoutParams(layoutParams);

        save = (TextView) layout.findViewById(R.id.tv_pop_save);
        page = (TextView) layout.findViewById(R.id.tv_pop_page);
        save.setVisibility(View.INVISIBLE);

        viewpager = (ViewPager) layout.findViewById(R.id.viewpager);

        layout.findViewById(R.id.img_pop_back).setOnClickListener(this);
        layout.findViewById(R.id.ll_pop_back).setOnClickListener(this);
        save.setOnClickListener(this);

        adapter = new VPagerAdapter();
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(this);
        // The adapter has to be attached before setCurrentItem, or the pager has no pages to move
        // to.
        viewpager.setCurrentItem(position);
        // The pre-increment turns the stored index into a 1-based label: position 2 with 5 pages
        // shows "3/5", and the field holds 3 afterwards.
        page.setText((++position) + "/" + adapter.getCount());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_pop_back:
            case R.id.ll_pop_back:
                dismiss();
                break;
            case R.id.tv_pop_save:
                // The listener gets the 0-based pager index, which is one less than the counter
                // shows: on "3/5" it receives 2.
                if (listener != null) listener.onSaveClick(viewpager.getCurrentItem());
                break;

        }
    }

    public class VPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Without a list there is exactly one page, filled from quiz if quiz is set.
            return dataSource != null ? dataSource.size() : 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Expects item_showbigimg to have a LinearLayout root; the cast throws for any other
            // root type.
            container.removeView((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false and added to the container by hand below, then
            // returned as the object that isViewFromObject matches by identity.
            View view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_showbigimg, container, false);
            MyZoomImageView imageView = (MyZoomImageView) view.findViewById(R.id.image_showBigImg);
            // A path containing "Public" is passed as a string to showImageNoCrop. Any other path
            // is opened as a File and passed with camera_no_pictures.
            if (quiz != null && !quiz.isEmpty()) {
                if (quiz.contains("Public")) {
                    ImageUtils1.showImageNoCrop(mContext, quiz, imageView);
                } else {
                    ImageUtils1.showNoCropFile(mContext, new File(quiz), imageView, R.drawable.camera_no_pictures);
                }
                imageView.setVisibility(View.VISIBLE);
            }

            // Neither field is cleared between shows. When both are set, both branches run and
            // this load is issued after the quiz one.
            if (dataSource != null) {
                String path = dataSource.get(position);
                if (path.contains("Public")) {
                    ImageUtils1.showImageNoCrop(mContext, path, imageView);
                } else {
                    ImageUtils1.showNoCropFile(mContext, new File(path), imageView, R.drawable.camera_no_pictures);
                }
                imageView.setVisibility(View.VISIBLE);
            }

            container.addView(view);
            return view;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Turns the 0-based index into the label: index 0 of 4 pages shows "1/4".
        page.setText((position + 1) + "/" + adapter.getCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Caller's hook for the save button; it receives the 0-based index of the page on screen.
     */
    public interface MySaveOnClickListener {
        void onSaveClick(int position);
    }
}
