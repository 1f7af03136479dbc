/*
 * Shows one post's author, date, text and image grid, all taken from intent extras, together with
 * a paged comment list that is loaded and posted through HaiwaiPre. Every server call reports back
 * through success or onFaild. Both close the dialog and the pull-to-refresh, and success then
 * routes by request code to gsxq, pinglun, huifupinglun or deletepinglun. pageNumber and dataList
 * are the shared paging state: page 1 clears the list, later pages append, and a failed load steps
 * pageNumber back. Tapping a comment switches the input and send button into reply mode, and the
 * right title button opens a share board that shares a web link built from guanshuiid.
 */
package com.dalvirex.dahaiqqz.activity.guanshui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.adapter.Img2Adapter;
import com.dalvirex.dahaiqqz.adapter.Jiaoliu3Adapter;
import com.dalvirex.dahaiqqz.adapter.PinglunAdapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.GspinglunBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.CircleImageView;
import com.dalvirex.dahaiqqz.myview.ClearEditText;
import com.dalvirex.dahaiqqz.myview.ImageView1Activity;
import com.dalvirex.dahaiqqz.myview.MyGridView;
import com.dalvirex.dahaiqqz.myview.MyListView;
import com.dalvirex.dahaiqqz.pre.HaiwaiPre;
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

public class GuanshuiXqActivity extends YizufangActivity implements ShXqCallBack {
    /**
     * Adapter over dataList; gsxq notifies it after each change to that list.
     */
    PinglunAdapter adapterP;

    @Bind(R.id.listView)
    RecyclerView recyclerView;
    @Bind(R.id.listViewP)
    MyListView listViewP;
    @Bind(R.id.search_edit)
    ClearEditText search_edit;
    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;
    @Bind(R.id.pinglunBtn)
    TextView pinglunBtn;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.touxiang)
    CircleImageView touxiang;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.gridView)
    MyGridView gridView;
    Jiaoliu3Adapter adapter;
    HaiwaiPre haiwaiPre;

    /**
     * Comments loaded so far across all pages. gsxq clears it for page 1 and appends otherwise,
     * and its size drives the end-of-list check in onPullUpToRefresh.
     */
    List<GspinglunBean.ResultBean> dataList = new ArrayList<>();
    List<String> dataSourceP = new ArrayList<>();
    private String guanshuiid = "";
    private String headImage = "";
    private String nickName = "";
    private String createDate = "";
    private String content1 = "";
    /**
     * Reply target: the tapped comment's memberId and content. Both are overwritten on each
     * comment tap and sent with sethuifupinglun.
     */
    private String bMemberId, beContent;
    /**
     * Image URLs for the grid, replaced in initData by the "images" extra.
     */
    ArrayList<String> list = new ArrayList<>();
    ArrayList<String> list1;
    private String access_id = "";
    /**
     * 1-based number of the page last requested. Every full reload resets it to 1, pull-up
     * advances it, and onFaild steps it back when a page load fails.
     */
    private int pageNumber = 1;
    /**
     * Passed to the presenter as a string; onPullUpToRefresh multiplies by a literal 10 rather
     * than reading this value.
     */
    private String pageSize = "10";
    private String fenxiangimage = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_dongtai_xq;
    }

    @Override
    public void initData() {
        setTitleText("详情");
        setRightText("分享");
        haiwaiPre = new HaiwaiPre(this);
        // All post details come from intent extras; the only request made here is for the post's
        // comments.
        guanshuiid = getIntent().getStringExtra("guanshuiid");
        headImage = getIntent().getStringExtra("headImage");
        nickName = getIntent().getStringExtra("nickName");
        createDate = getIntent().getStringExtra("createDate");
        content1 = getIntent().getStringExtra("content");
        list = getIntent().getStringArrayListExtra("images");

        ImagLoaderUtils.showImage(headImage, touxiang);
        name.setText(nickName);
        time.setText(createDate + "");
        content.setText(content1);

        // The grid shows the post's images three per row; this local adapter is separate from the
        // Jiaoliu3Adapter field.
        Img2Adapter adapter = new Img2Adapter(list);
        gridView.setNumColumns(3);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes a fresh copy of the image list and the tapped position, so the viewer
                // opens on the tapped image, with the post text alongside.
                Intent intent = new Intent(GuanshuiXqActivity.this, ImageView1Activity.class);
                list1 = new ArrayList<>();
                list1.addAll(list);
                intent.putStringArrayListExtra("images", list1);
                intent.putExtra("imagePositionKey", position);
                intent.putExtra("wenziList", content1);
                intent.putExtra("state", "1");
                startActivity(intent);
            }
        });

        // First load of page 1; success or onFaild closes the dialog.
        pageNumber = 1;
        showDialog(null);
        haiwaiPre.getlistguanshuipinglun(guanshuiid, pageNumber, pageSize);

        // BOTH enables pull-down to reload from page 1 and pull-up to fetch the next page.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        //设置下拉刷新和上拉的回调事件
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                showDialog(null);
                pageNumber = 1;
                showDialog(null);
                haiwaiPre.getlistguanshuipinglun(guanshuiid, pageNumber, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A short list is treated as the end. With pageNumber 2 and 17 comments, 17 < 20,
                // so no request is sent and the spinner stops after 1000 ms. With 20 comments,
                // pageNumber becomes 3 and page 3 is requested.
                if (dataList.size() < pageNumber * 10) {
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    pageNumber = pageNumber + 1;
                    showDialog(null);
                    haiwaiPre.getlistguanshuipinglun(guanshuiid, pageNumber, pageSize);
                }
            }
        });

        // The list sits inside the pull-to-refresh scroll view, so its own nested scrolling is
        // turned off and it is disabled; the outer view does the scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //禁止嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setEnabled(false);

        adapterP = new PinglunAdapter(dataList);
        listViewP.setAdapter(adapterP);

        listViewP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a comment switches the input to reply mode for that comment's author.
                // The listeners set below replace the button's top-level comment handler. Later
                // taps overwrite bMemberId and beContent, and the handler is restored once a reply
                // succeeds.
                search_edit.setFocusable(true);
                search_edit.setFocusableInTouchMode(true);
                search_edit.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(search_edit, 0);

                // Reads the tapped row from dataList by position, so the list must still match
                // what the adapter displays.
                search_edit.setHint("回复" + dataList.get(position).getNickName());
                bMemberId = dataList.get(position).getMemberId();
                beContent = dataList.get(position).getContent();

                search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the IME send action submits; returning false leaves the event
                        // unconsumed, so the editor's default handling still runs.
                        if (actionId == EditorInfo.IME_ACTION_SEND) {//发送键

                            if ("".equals(search_edit.getText().toString().trim())) {
                                UIUtils.showToastSafe("请输入评论内容");
                            } else {
                                // No progress dialog is shown before this request, unlike in
                                // pinglun_v.
                                haiwaiPre.sethuifupinglun(guanshuiid, SharePreferenceUtil.getSharedStringData(getApplication(), "access_id"), search_edit.getText().toString()
                                        , bMemberId, // 被评论人的memberID
                                        beContent);// 被评论人的评论内容

                            }
                        }
                        return false;
                    }
                });
                // Replaces the debounced handler bound in GuanshuiXqActivity$$ViewBinder, so
                // repeated taps are not filtered while reply mode is active.
                pinglunBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("".equals(search_edit.getText().toString().trim())) {
                            UIUtils.showToastSafe("请输入评论内容");
                        } else {
                            haiwaiPre.sethuifupinglun(guanshuiid, SharePreferenceUtil.getSharedStringData(getApplication(), "access_id"), search_edit.getText().toString()
                                    , bMemberId, // 被评论人的memberID
                                    beContent);// 被评论人的评论内容
                        }
                    }
                });
            }
        });

        // Built once and reused for whichever platform is picked on the share board.
        mShareListener = new GuanshuiXqActivity.CustomShareListener(this);

        // The board lists five platforms. Picking one calls onclick, which builds the web link and
        // shares it to that platform only.
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web = new UMWeb("http://203.0.113.10:80/tenement/news/lifeInfo/" + guanshuiid);
                        web.setTitle("求职互帮");//标题
                        web.setDescription(content1);//描述
                        // The thumbnail comes from the imagefenxiang extra when it is present and
                        // from the bundled logo drawable otherwise; both branches then share the
                        // same way.
                        fenxiangimage = getIntent().getStringExtra("imagefenxiang");
                        if (fenxiangimage != null) {
                            web.setThumb(new UMImage(GuanshuiXqActivity.this, fenxiangimage));
                            new ShareAction(GuanshuiXqActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        } else {
                            //没有分享图时显示默认图
                            web.setThumb(new UMImage(GuanshuiXqActivity.this, R.drawable.logo_512));
                            new ShareAction(GuanshuiXqActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        }
                    }

                });
    }

    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    /**
     * 自定义自己的Listener继承UMShareListener，重写onStart，onResult,onError,onCancel方法
     * 通过构造函数传递Activity,利用弱引用保持对它的引用
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<GuanshuiXqActivity> mActivity;

        private CustomShareListener(GuanshuiXqActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // Compares by enum name. A favourites save gets its own toast, every platform not
            // excluded below gets the success toast, and the excluded ones get no toast.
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

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Errors are only logged; the user sees no toast.
            Log.d("throw", "throw:" + t.getMessage());

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            UIUtils.showToastSafe("分享取消了");

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume resets paging and reloads page 1, so the comment list is rebuilt whenever
        // the screen returns to the foreground.
        pageNumber = 1;
        showDialog(null);
        haiwaiPre.getlistguanshuipinglun(guanshuiid, pageNumber, pageSize);
    }

    @Override
    public void initView() {
        // Cached here, but the posting calls read access_id from SharePreferenceUtil again at send
        // time.
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");

    }

    @OnClick(R.id.pinglunBtn)
    public void pinglun_v() {
        // Blank or whitespace-only input is rejected with a toast and nothing is sent; the
        // reply-mode handlers apply the same check.
        if ("".equals(search_edit.getText().toString().trim())) {
            UIUtils.showToastSafe("请输入评论内容");
        } else {
            showDialog(null);
            // Posts a top-level comment. After a list item has been tapped, the button's click
            // listener is replaced and this does not run until a reply succeeds.
            haiwaiPre.setlistguanshuipinglun(guanshuiid, SharePreferenceUtil.getSharedStringData(this, "access_id"), search_edit.getText().toString());
        }
    }

    @OnClick(R.id.common_right_title)
    public void fenxiang() {
        // Opens the share board configured in initData; picking a platform runs its onclick
        // callback.
        mShareAction.open();
    }

    /**
     * Required by ShXqCallBack; does nothing on this screen.
     */
    @Override
    public void shxq(int position) {

    }

    @Override
    public void success(Object obj, int requestCode) {
        // The dialog and pull-to-refresh are closed for every result before dispatch, including
        // request codes with no case below, which get no further handling.
        super.success(obj, requestCode);
        dismissDialog();
        scrollView.onRefreshComplete();
        switch (requestCode) {

            case 163:
                deletepinglun(obj);
                break;

            case 108:
                gsxq(obj);
                break;

            case 109:
                pinglun(obj);
                break;

            case 112:
                huifupinglun(obj);
                break;
        }
    }

    private void gsxq(Object obj) {
        GspinglunBean bean = (GspinglunBean) obj;
        if (bean.isSuccess()) {
            if (pageNumber == 1) {
                // Page 1 replaces the list and later pages append. For example, the reload after a
                // new comment clears the old rows before adding the fresh first page.
                dataList.clear();
            }
            dataList.addAll(bean.getResult());
            adapterP.notifyDataSetChanged();
            // Shows the number of comments in this response, not the running length of dataList.
            tvNumber.setText(bean.getResult().size() + "");
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void pinglun(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("评论成功!");
            // Clears the input and restores the default hint, then reloads page 1 so the new
            // comment appears.
            search_edit.setText("");
            search_edit.setHint("您想说些什么....");
            pageNumber = 1;
            showDialog(null);
            haiwaiPre.getlistguanshuipinglun(guanshuiid, pageNumber, pageSize);

        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void deletepinglun(Object obj) {
        BaseBean bean = (BaseBean) obj;
        // A successful delete also reloads the list from page 1.
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("删除成功!");
            pageNumber = 1;
            showDialog(null);
            haiwaiPre.getlistguanshuipinglun(guanshuiid, pageNumber, pageSize);
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void huifupinglun(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("评论成功!");
            search_edit.setText("");
            search_edit.setHint("您想说些什么....");
            // Leaves reply mode. The send-key handler is removed and the button gets a handler
            // that calls pinglun_v, so the next submit is a top-level comment again.
            search_edit.setOnEditorActionListener(null);
            pinglunBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pinglun_v();
                }
            });
            pageNumber = 1;
            showDialog(null);
            haiwaiPre.getlistguanshuipinglun(guanshuiid, pageNumber, pageSize);

        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // A failure gets the same cleanup as success, so the dialog closes and the pull-to-refresh
        // spinner stops.
        dismissDialog();
        scrollView.onRefreshComplete();
        // A failed page load returns to the last page that was loaded.
        if (requestCode == 108 && pageNumber > 1) {
            pageNumber = pageNumber - 1;
        }
    }

    //完成回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so it can deliver share outcomes to mShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board on configuration changes such as rotation.
        mShareAction.close();
    }
}
