/*
 * Shows a draggable grid of picture paths received in the intent's "data" bundle, lets the user
 * add more through an image selector, remove items through the OneCallBack delete callback and
 * preview one in a popup, then returns the list when "完成" is tapped. mphotoList is the shared
 * state: the grid, the selector's initial selection, deletions and the returned result all read or
 * change it. An empty-string entry in that list works as the "add" cell that opens the selector
 * when tapped. EventBus registration in onStart and onStop brackets onMessageEvent, which closes
 * the preview popup on zoom events.
 */
package com.dalvirex.dahaiqqz.myview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.callback.OneCallBack;
import com.dalvirex.dahaiqqz.myview.image.DragSortGridView;
import com.dalvirex.dahaiqqz.myview.image.MyZoomImageView;
import com.dalvirex.dahaiqqz.myview.image.PopLookPic;
import com.dalvirex.dahaiqqz.utils.BitmapUtil;
import com.dalvirex.dahaiqqz.utils.ImageUtilShuiyin;
import com.yanzhenjie.album.Album;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择图片查看
 */

public class AlbumPhoto1BaseActivity extends YizufangActivity implements OneCallBack, View.OnClickListener {
    @Bind(R.id.common_right_title)
    TextView tv_right;
    @Bind(R.id.btnBack)
    ImageView back;
    @Bind(R.id.drag_girdview)
    DragSortGridView photoGridview;//图片列表
    private PopLookPic popLookPic;
    /**
     * Tells selector results apart from the 1001 album results in onActivityResult.
     */
    private static final int REQUEST_CODE = 733; //请求码
    public String type;
    public ArrayList<String> mphotoList = new ArrayList<>();
    public ArrayList<String> newPathList = new ArrayList<>();
    public PicGridView1Adapter photoadapter = null;//图片
    /**
     * Stays -1 unless the starting intent carries a "count" extra.
     */
    private int offerCount = -1;//进入到这个界面传递过来的数值
    //选择图片最大的个数
    private int imgSize = 9;
    /**
     * Path to move to the front of the returned list; the empty string means no such path.
     */
    public String posPath = "";
    // 水印


    int color = Color.parseColor("#ffffff");

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop so each start has exactly one matching stop;
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_albumpic;
    }

    @Override
    public void initData() {
        setTitleText("选择照片");
        back.setOnClickListener(this);
        tv_right.setText("完成");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
        //接收传递过来的照片个数
        if (getIntent().hasExtra("count"))
            offerCount = getIntent().getIntExtra("count", -1);
        // The caller must supply a "data" bundle holding an "albums" string list; both are read
        // without a null check.
        Bundle bundle = getIntent().getBundleExtra("data");
        // This replaces the empty list created at field initialisation, so the adapter built next
        // works on the caller's list.
        mphotoList = bundle.getStringArrayList("albums");

        for (String s : mphotoList) {
            Log.e("aaaa", s);
        }
        // "add" makes new picks replace the list in onActivityResult; any other value makes them
        // extend it.
        type = bundle.getString("type");
        // Must run after mphotoList is set so the adapter is built on the received list.
        reinitializeAdapter();
    }

    @Override
    public void initView() {

    }

    private void reinitializeAdapter() {

        photoadapter = new PicGridView1Adapter(AlbumPhoto1BaseActivity.this, mphotoList, AlbumPhoto1BaseActivity.this, AlbumPhoto1BaseActivity.this);
        photoGridview.setDragModel(1);
        photoGridview.setAdapter(photoadapter);
        photoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The "" placeholder opens the selector; any other entry opens the preview at the
                // tapped position.
                if (mphotoList.get(position).equals("")) {
                    fromAlbum();
                } else {
                    // The popup is created and initialised once, then reused for later taps.
                    if (popLookPic == null) {
                        popLookPic = new PopLookPic(AlbumPhoto1BaseActivity.this);
                        popLookPic.init();
                    }
                    popLookPic.showPop(LayoutInflater.from(AlbumPhoto1BaseActivity.this).inflate(R.layout.activity_albumpic, null), mphotoList, position, new PopLookPic.MySaveOnClickListener() {
                        @Override
                        public void onSaveClick(int position) {

                        }
                    });
                }

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // For "add", the list becomes the "" placeholder followed by the picks; otherwise the
        // picks are appended as they are, so repeats are kept in this branch.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> takeSuss = Album.parseResult(data);
                if (type.equals("add")) {
                    mphotoList.clear();
                    mphotoList.add("");
                    mphotoList.addAll(takeSuss);
                } else {
                    mphotoList.addAll(takeSuss);
                }
            }
            // The grid is refreshed for request 1001 whatever the result code, including a cancel.
            photoadapter.notifyDataSetChanged();
        } else if (resultCode == RESULT_CANCELED) {
            Log.e("album", "取消了操作~");
        }

        // For "add", the selection replaces the list, because the selector was started with the
        // current list as its initial selection; otherwise only unseen paths are appended, e.g.
        // [a, b] plus picks [b, c] gives [a, b, c].
        if (requestCode == REQUEST_CODE) {


            if (resultCode == RESULT_OK) {
                ArrayList<String> takeSuss = data.getStringArrayListExtra("selector_results");
                if (type.equals("add")) {
                    mphotoList.clear();
                    mphotoList.add("");
                    mphotoList.addAll(takeSuss);
                } else {
                    for (String s : takeSuss) {
                        if (!mphotoList.contains(s)) {
                            mphotoList.add(s);
                        }
                    }
                }

            }
            photoadapter.notifyDataSetChanged();
        }

    }


    /**
     * Draws lAddress at the bottom right of the bitmap and writes the result over the file at
     * path; a failed save is only printed.
     */
    private void drawBitmap(String path, Bitmap watermarkBitmap, final String lAddress) {
        //地址
        Bitmap textBitmap = ImageUtilShuiyin.drawTextToRightBottom(this, watermarkBitmap, lAddress + "", 16, color, 5, 8);

        try {
            BitmapUtil.saveImage(textBitmap, path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * 系统相册
     */
    public void fromAlbum() {

        // mphotoList is passed as is, so any "" placeholder is part of the initial selection.
        Intent intent = new Intent(this, ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", 9);
        // min size of image which will be shown; to filter tiny images (mainly icons)
        intent.putExtra("selector_min_image_size", 100000);
        // show camera or not
        intent.putExtra("selector_show_camera", true);
        // pass current selected images as the initial value
        intent.putStringArrayListExtra("selector_initial_selected_list", mphotoList);
        // start the selector
        startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    public void oneOpera(int position) {//删除图片

        // Forgets posPath when that picture is the one being deleted, so it is not moved to the
        // front later.
        if (posPath.equals(mphotoList.get(position))) {
            posPath = "";
        }

        // With 28 entries and no trailing placeholder, a "" is appended before the removal, so the
        // add cell returns; e.g. 28 photos, delete one, gives 27 photos plus "". It goes at the
        // end, so position still points at the same item.
        if (mphotoList.size() == 28 && !"".equals(mphotoList.get(mphotoList.size() - 1))) {
            mphotoList.add(mphotoList.size(), "");
        }

        mphotoList.remove(position);
        photoadapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MyZoomImageView.ZoomEvent event) {
        // Any zoom event from the preview closes the popup.
        popLookPic.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.common_right_title:

                // The result is built as: copies of posPath first, then the whole list, then later
                // copies of posPath are dropped. Example: [a, p, b] with posPath p gives [p, a, p,
                // b]; the second p is removed at i = 2, leaving [p, a, b].
                ArrayList<String> mphotoList2 = new ArrayList<>();
                for (int i = 0; i < mphotoList.size(); i++) {
                    if (posPath.equals(mphotoList.get(i)) && !"".equals(posPath)) {//如果是向前台传递 则先把定位的图片添加到第一个，如果有，只取到不重复的
                        mphotoList2.add(mphotoList.get(i));
                    }
                }
                mphotoList2.addAll(mphotoList);

                int x = 0;
                for (int i = 0; i < mphotoList2.size(); i++) {
                    if (posPath.equals(mphotoList2.get(i)) && !"".equals(posPath)) {
                        // Only the first match is kept; x counts the matches seen so far.
                        if (x >= 1) {
                            mphotoList2.remove(i);
                        }
                        x++;
                    }
                }


                Intent intent = new Intent();
                intent.putStringArrayListExtra("list", mphotoList2);
                // The caller gets result code 111, not RESULT_OK, with the paths under "list".
                setResult(111, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);//解绑当前页面
    }
}
