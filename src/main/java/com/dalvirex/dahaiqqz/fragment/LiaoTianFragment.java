/*
 * Runs the chat tab, which has three parts: a RongIM conversation list in a child container, a row
 * previewing the newest system message with an unread badge, and a tabbed pager of three
 * OrderFragment pages. initView builds the pager, and initData creates the MainPre presenter,
 * registers a receiver for the "shezhiId" broadcast and shows the conversation list; onDestroy
 * unregisters that receiver. Each onResume reconnects with the stored ryToken and, when an
 * access_id is stored, requests the system message list, whose result comes back through success
 * under flag 168.
 */
package com.dalvirex.dahaiqqz.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.dalvirex.dahaiqqz.MyApp;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.MessageSystemDetailActivity;
import com.dalvirex.dahaiqqz.activity.my.OrderFragment;
import com.dalvirex.dahaiqqz.adapter.GrouponListFragmentPagerAdapter;
import com.dalvirex.dahaiqqz.adapter.MyViewPagerAdapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.HuoquziliaoBean;
import com.dalvirex.dahaiqqz.bean.XTXXListBean;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.rongyun.ConversationListAdapterEx;
import com.dalvirex.dahaiqqz.utils.ChangeFragmentHelper;
import com.dalvirex.dahaiqqz.utils.ImagePanDuanUtils;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//聊天
public class LiaoTianFragment extends YizufangFragment {

    @Bind(R.id.container_linear)
    LinearLayout container_linear;
    @Bind(R.id.linear_xitong_xiaoxi)
    LinearLayout linear_xitong_xiaoxi;
    @Bind(R.id.item_message_info1)
    TextView item_message_info1;
    @Bind(R.id.item_message_date1)
    TextView item_message_date1;
    /**
     * Created in initData and used by onResume, so initData has to run before the first resume.
     */
    MainPre mainPre;

    /**
     * Not changed anywhere in this class, so every resume asks for page 1 with 10 items.
     */
    int pageNumber = 1;
    @Bind(R.id.tv_red)
    TextView tv_red;

    @Bind(R.id.tab_layout)
    XTabLayout tabLayout;
    @Bind(R.id.viewPage)
    ViewPager viewPage;
    List<String> titeList;
    List<Fragment> fragmentList;
    Fragment fragment = null;
    Fragment conversationList;
    private MyViewPagerAdapter adapter2;
    private GrouponListFragmentPagerAdapter adapter;
    private ChangeFragmentHelper helper;
    private List<Fragment> dataSource = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.fragment_liaotian;
    }

    @Override
    public void initData(View view) {
        mainPre = new MainPre(this);
        // This registration pairs with the unconditional unregister in onDestroy; skipping it
        // would make onDestroy fail on an unregistered receiver.
        getActivity().registerReceiver(receiver1, new IntentFilter("shezhiId"));
        // The helper swaps fragments inside container_linear through the child fragment manager,
        // so the conversation list lives and dies with this fragment.
        helper = new ChangeFragmentHelper(getChildFragmentManager(), R.id.container_linear);
        // initConversationList returns the same cached instance on later calls, so running
        // initData again shows the existing list instead of building a new one.
        conversationList = initConversationList();
        helper.changeFragment(conversationList);
    }

    @Override
    public void initView(View view) {
        titeList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        adapter2 = new MyViewPagerAdapter(getChildFragmentManager());
        viewPage.setAdapter(adapter2);
        tabLayout.setupWithViewPager(viewPage);
        titeList.add("全部");
        titeList.add("待完成");
        titeList.add("已失效");

        // Each page gets its position as "index" (0 for the first title, 1 for the second, 2 for
        // the third); titles and fragments line up because both lists are filled in the same order
        // before bind.
        for (int i = 0; i < titeList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            OrderFragment orderHomeFragment = new OrderFragment();
            orderHomeFragment.setArguments(bundle);
            fragmentList.add(orderHomeFragment);

        }
        adapter2.bind(fragmentList, titeList);
    }


    /**
     * Holds the last profile parsed in findUserById and is overwritten by each response that
     * arrives.
     */
    HuoquziliaoBean bean;

    public LiaoTianFragment() {
    }

    private FragmentManager manager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData.
        getActivity().unregisterReceiver(receiver1);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }

    };
    BroadcastReceiver receiver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The current user is built from the stored access_id and nickName and from the stored
            // touxiang value passed through ImagePanDuanUtils.getUrl. Only then is the user named
            // by the broadcast's userId extra looked up.
            String userId = intent.getStringExtra("userId");
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(SharePreferenceUtil.getSharedStringData(getContext(), "access_id"), SharePreferenceUtil.getSharedStringData(getContext(), "nickName"), Uri.parse(ImagePanDuanUtils.getUrl(SharePreferenceUtil.getSharedStringData(getContext(), "touxiang")))));
            findUserById(userId);
        }

    };

    public void findUserById(String userId) {
        RequestParams paramas = new RequestParams("https://203.0.113.10/tenement/api/member/getMemberInfo");
        // Replaces the scheme and host of the request URI with the server_url string resource
        // while keeping the path, so the server can be changed in resources alone.
        paramas.setUri(paramas.getUri().replaceFirst("^https?://[^/]+", x.app().getString(R.string.server_url)));
        paramas.addBodyParameter("access_id", userId);
        x.http().post(paramas, new Callback.ProgressCallback<String>() {

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                bean = gson.fromJson(result, HuoquziliaoBean.class);
                // The cache is refreshed only when the server reports success; error, cancel and
                // the other callbacks are empty, so a failed lookup leaves the cached user as it
                // was.
                if (bean.isSuccess()) {
                    // The refreshed entry carries the returned access_id, nickname and head image,
                    // so RongIM shows that user's latest name and picture.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getResult().getAccess_id(), bean.getResult().getNickName(), Uri.parse(bean.getResult().getHeadImage())));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    public static void getList() {
        List<Conversation> conversationList = RongIM.getInstance().getRongIMClient().getConversationList();
        if (conversationList != null && conversationList.size() > 0) {
            for (Conversation conversation : conversationList) {
                if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {

                }
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reconnects with the stored token on every hide or show change, whatever the value of
        // hidden.
        String ryToken = SharePreferenceUtil.getSharedStringData(getContext(), "ryToken");
        MyApp.getMyApp().connect(ryToken);
    }

    /**
     * Connects again with the stored token each time the fragment resumes, and asks for the
     * latest system message when logged in.
     */
    @Override
    public void onResume() {
        super.onResume();
        String ryToken = SharePreferenceUtil.getSharedStringData(getContext(), "ryToken");
        MyApp.getMyApp().connect(ryToken);
        String access_id = SharePreferenceUtil.getSharedStringData(getContext(), "access_id");
        // An empty access_id skips the request, and the preview row then keeps whatever text it
        // already had.
        if (!"".equals(access_id)) {
            mainPre.getMyMsgList(access_id, pageNumber, 10, "0");
        }
    }

    @OnClick(R.id.linear_xitong_xiaoxi)
    public void toXiTong() {
        // Opens the system message detail screen with an empty bundle; the binder routes clicks on
        // the linear_xitong_xiaoxi row here.
        gotoActivity(MessageSystemDetailActivity.class, new Bundle());
    }

    @Override
    public void success(Object obj, int flag) {
        super.success(obj, flag);
        // Only flag 168 is handled here; results with any other flag go to the base class alone.
        switch (flag) {
/**
 * 获取系统信息 1列表
 */
            case 168:
                getSystemMsgListSuccess(obj);
                break;

        }
    }

    /**
     * 获取系统信息
     *
     * @param obj
     */
    private void getSystemMsgListSuccess(Object obj) {
        // Only the first entry is shown as a preview. An empty list or an empty content string
        // shows the placeholder text, and the date is shown only when an entry exists.
        XTXXListBean bean = (XTXXListBean) obj;
        if (bean.isSuccess()) {
            int size = bean.getResult().size();
            if (size > 0) {
                if ("".equals(bean.getResult().get(0).getContent())) {
                    item_message_info1.setText("暂无系统消息");
                } else {
                    item_message_info1.setText(bean.getResult().get(0).getContent());
                }

                // The badge follows only the first entry's unread count: for example, 3 shows
                // tv_red and 0 hides it.
                if (bean.getResult().get(0).getUnRead() > 0) {
                    tv_red.setVisibility(View.VISIBLE);
                } else {
                    tv_red.setVisibility(View.GONE);
                }
                item_message_date1.setText(bean.getResult().get(0).getCreateDate());
            } else {
                item_message_info1.setText("暂无系统消息");
                tv_red.setVisibility(View.GONE);
                item_message_date1.setText("");
            }
        } else {
            // On a failed response the server's message is shown and the preview keeps its
            // previous text, badge and date.
            Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onFaild(int flag, boolean b, Throwable e) {
        // Adds nothing to the base handling, so on a failed request the preview row is left
        // unchanged.
        super.onFaild(flag, b, e);
    }

    private ConversationListFragment mConversationListFragment = null;
    private Conversation.ConversationType[] mConversationsTypes = null;

    private Fragment initConversationList() {
        // Built once and cached in mConversationListFragment, so every later call returns the same
        // fragment with its adapter and URI.
        if (mConversationListFragment == null) {
            ConversationListFragment listFragment = new ConversationListFragment();
            listFragment.setAdapter(new ConversationListAdapterEx(RongContext.getInstance()));
            Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话聚合显示
                    .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
                    .build();
            mConversationsTypes = new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP,Conversation.ConversationType.PUBLIC_SERVICE,
                    Conversation.ConversationType.APP_PUBLIC_SERVICE,Conversation.ConversationType.SYSTEM};
            listFragment.setUri(uri);
            // Caches and returns the new fragment in one step.
            return mConversationListFragment = listFragment;
        } else {
            return mConversationListFragment;
        }
    }
}
