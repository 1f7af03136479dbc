/*
 * Shows a draggable grid of photo paths. The user can add photos through the Album picker, preview
 * them in a popup, delete them, and return the list to the caller. initData reads the "count"
 * extra and the "data" bundle (size, albums, type), then reinitializeAdapter binds mphotoList to
 * the grid. The adapter, the picker result and the delete callback all work on that one list, and
 * an empty-string entry is the slot that opens the picker. EventBus stays registered from onStart
 * to onStop so zoom events can close the preview.
 */
package com.dalvirex.dahaiqqz.myview.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dalvirex.dahaiqqz.utils.BitmapUtil;
import com.dalvirex.dahaiqqz.utils.ImageUtilShuiyin;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumPhotoBaseActivity extends YizufangActivity implements OneCallBack, View.OnClickListener {
    public ArrayList<String> mphotoList = new ArrayList<>();

    public ArrayList<String> newPathList = new ArrayList<>();
    public PicGridViewAdapter photoadapter = null;
    @Bind(R.id.common_right_title)
    TextView tv_right;
    @Bind(R.id.btnBack)
    ImageView back;
    @Bind(R.id.drag_girdview)
    DragSortGridView photoGridview;
    @Bind(R.id.iv_fenmian)
    ImageView iv_fenmian;
    /**
     * Takes the "count" extra when the intent has one; otherwise it stays -1.
     */
    private int offerCount = -1;
    private PopLookPic popLookPic;
    /**
     * Largest number of picks passed to the picker: 9 by default, 1 when the bundle has a
     * non-empty size.
     */
    private int imgSize = 9;
    /**
     * Empty means no path is singled out. onClick moves a matching non-empty path to the front of
     * the result, and oneOpera resets this when that entry is deleted.
     */
    public String posPath = "";
    public String size = "";
    public String type;
    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so the activity is never registered twice, which
        // EventBus rejects.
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
        if (getIntent().hasExtra("count")) {
            offerCount = getIntent().getIntExtra("count", -1);
        }
        Bundle bundle = getIntent().getBundleExtra("data");
        size = bundle.getString("size");
        // Only emptiness matters here; any non-empty size limits the picker to one photo.
        if (!TextUtils.isEmpty(size)) {
            imgSize = 1;
        }
        System.out.println("size:" + size);
        mphotoList = bundle.getStringArrayList("albums");
        for (String str : mphotoList){
            Log.e("aaaa",str);
        }

        type = bundle.getString("type");
        reinitializeAdapter();
    }
    @Override
    public void initView() {

    }

    public void setFengMian(String posPath){
        iv_fenmian.setVisibility(View.VISIBLE);
        if (posPath.contains("http://") || posPath.contains("https://")){
            Picasso.with(this).load(posPath).into(iv_fenmian);
        }else{
            Picasso.with(this).load(Uri.fromFile(new File(posPath))).fit().centerInside().into(iv_fenmian);
        }
    }

    /**
     * 重新设置适配器
     */
    private void reinitializeAdapter() {
        photoadapter = new PicGridViewAdapter(this, mphotoList, this, this);
        photoGridview.setDragModel(1);
        photoGridview.setAdapter(photoadapter);
        photoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // An empty string marks the add slot and opens the picker. Any other entry
                    // opens the preview at that position.
                    if (mphotoList.get(position).equals("")) {
                        fromAlbum();
                    } else {
                        // The popup is built on first use and reused for later taps.
                        if (popLookPic == null) {
                            popLookPic = new PopLookPic(AlbumPhotoBaseActivity.this);
                            popLookPic.init();
                        }

                        popLookPic.showPop(LayoutInflater.from(AlbumPhotoBaseActivity.this).inflate(R.layout.activity_albumpic, null), mphotoList, position, new PopLookPic.MySaveOnClickListener() {
                            @Override
                            public void onSaveClick(int a) {

                            }
                        });
                    }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only Request_Album results change the list. With type "add" the list is rebuilt as the
        // add slot plus the picks, so picks [a, b] give ["", a, b]; otherwise picks are appended.
        if (requestCode == CodeNum.Request_Album) {
            if (resultCode == RESULT_OK) {// 有图片
                ArrayList<String> takeSuss = Album.parseResult(data);
                if (type.equals("add")){
                    mphotoList.clear();
                    mphotoList.add("");
                    mphotoList.addAll(takeSuss);
                }else{
                    mphotoList.addAll(takeSuss);
                }
            }
            // Refreshes the grid even when the picker was cancelled.
            photoadapter.notifyDataSetChanged();
        } else if (resultCode == RESULT_CANCELED) {// 取消
            Log.e("album","取消了操作~");
        }
    }

    int color = Color.parseColor("#ffffff");
    /**
     * 图片上添加水印
     */
    private void drawBitmap(final String posPath, final Bitmap bitmap, final String userName) {
        // Overwrites the file at posPath with the watermarked copy in white text. A
        // FileNotFoundException is only printed.
        Bitmap bitmap1 = ImageUtilShuiyin.drawTextToRightBottom(AlbumPhotoBaseActivity.this, bitmap, "" + userName, 16, color, 5, 8);
        try {
            BitmapUtil.saveImage(bitmap1, posPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }


    }


    /**
     * 从相册选择图片
     */
    public void fromAlbum() {
        // With type "add" the current list is pre-checked in the picker, because onActivityResult
        // then replaces the list instead of appending to it.
        if (type.equals("add")){
            Album.album(this)
                    .selectCount(imgSize)
                    .columnCount(3)
                    .camera(true)
                    .toolBarColor(getResources().getColor(R.color.color_main))
                    .statusBarColor(getResources().getColor(R.color.color_main))
                    .checkedList(mphotoList)
                    .start(CodeNum.Request_Album);
        }else{
            Album.album(this)
                    .selectCount(imgSize)
                    .columnCount(3)
                    .toolBarColor(getResources().getColor(R.color.color_main))
                    .statusBarColor(getResources().getColor(R.color.color_main))
                    .camera(true)
                    .start(CodeNum.Request_Album);
        }

    }

    /**
     * Deletes the entry at position. At CodeNum.picCount (28) entries with no add slot at the end,
     * an empty slot is appended first so it reappears. For example, deleting index 3 from 28
     * photos gives 29 entries, then 28 with "" last.
     */
    @Override
    public void oneOpera(int position) {
        if (posPath.equals(mphotoList.get(position))){
            posPath = "";
        }
        if (mphotoList.size() == CodeNum.picCount) {
            if (!"".equals(mphotoList.get(mphotoList.size() - 1))) {
                mphotoList.add(mphotoList.size(), "");
            }
        }
        mphotoList.remove(position);
        photoadapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread and relies on the popup already created by a grid tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MyZoomImageView.ZoomEvent zoomEvent) {
        popLookPic.dismiss();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.common_right_title:
                // Puts the singled-out path first, then the whole list, then drops the later copy.
                // For example, ["", a, b] with posPath b gives [b, "", a, b], then [b, "", a].
                ArrayList<String> mphotoList2 = new ArrayList<>();
                for (int i=0;i<mphotoList.size();i++){
                   if (posPath.equals(mphotoList.get(i))&&!"".equals(posPath)){
                       mphotoList2.add(mphotoList.get(i));
                   }
                }
                mphotoList2.addAll(mphotoList);
                int qq = 0;
                for (int i=0;i<mphotoList2.size();i++){
                    if (posPath.equals(mphotoList2.get(i))&&!"".equals(posPath)){
                        qq++;
                        // The first match, the copy moved to the front, is kept.
                        if (qq>=2){
                            mphotoList2.remove(i);
                        }
                    }
                }

                Intent intent = new Intent();
                intent.putStringArrayListExtra("list", mphotoList2);
                // Result code 111 with the list under "list". Any empty add-slot entry stays in
                // it.
                setResult(111, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
