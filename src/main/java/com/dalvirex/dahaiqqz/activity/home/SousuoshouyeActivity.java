/*
 * Runs a place search screen: the user types an address or taps a past search, the text goes to
 * fabucenterPre.getMapLatAndLng, and the answer arrives in success under request code 161. Past
 * searches live in one preferences string under "lishisousuo", joined by "#"; saveArray appends to
 * it, loadArray splits it into lishiList and chips in history_gridView on each resume, and
 * shanchu_v wipes it. The query text is kept in address1 before each request because success reads
 * it back. A found place writes country, province, city, query and coordinates to shared
 * preferences, broadcasts "shuaxin", returns the query with result code 2 and closes the screen.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.utils.DialogUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.LatBean;
import com.dalvirex.dahaiqqz.myview.FlowRadioGroup;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.dalvirex.dahaiqqz.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SousuoshouyeActivity extends YizufangActivity {

    /**
     * Holds one chip per stored search and is rebuilt from preferences by loadArray.
     */
    FlowRadioGroup history_gridView;
    private String number = "";
    private FabucenterPre fabucenterPre;
    /**
     * Mirrors the stored history after empty entries are dropped; loadArray refills it and
     * shanchu_v empties it.
     */
    private List<String> lishiList = new ArrayList<>();
    @Bind(R.id.search_edit)
    EditText search_edit;
    private String guojiaText = "";// 国家
    private String administrative_area_level_1 = "";// 省
    private String administrative_area_level_2 = "";// 市
    private String jiedaoText = "";// 街道
    private String gongyuEdit = "";
    private String hidMidCity = "";
    String address2 = "";
    /**
     * Text of the latest query, set just before each geocode request; on success it is saved as
     * "city1" and returned as the "address1" extra.
     */
    String address1 = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_sousuo;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume rebuilds the chips from the stored string each time the screen
        // comes back to the foreground.
        loadArray();
    }

    @Override
    public void initData() {

        // Focusing the field and forcing the keyboard visible lets the user type as soon as the
        // screen opens.
        search_edit.setFocusable(true);
        search_edit.setFocusableInTouchMode(true);
        search_edit.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        //点击回车执行搜索
        search_edit.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Enter triggers a search, so one press runs sousuo_v once
                // instead of on both the down and up events.
                if ((keyCode == KeyEvent.KEYCODE_ENTER)//如果为回车键
                        & (event.getAction() == KeyEvent.ACTION_UP)) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    sousuo_v();

                    // Returning false leaves the key event unconsumed, so the field still gets its
                    // default Enter handling.
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {
        fabucenterPre = new FabucenterPre(this);
        history_gridView = (FlowRadioGroup) findViewById(R.id.history_gridView);
        number = getIntent().getStringExtra("number");
    }

    //获取数组中元素，这些元素可能为""，即空字符串
    public void loadArray() {
        // split("#") on an empty store gives one empty element, and "##" leaves an empty one
        // between; both are skipped, so "a##b" yields [a, b].
        String[] aa = ((String) SharePreferencesUtils.get("lishisousuo", "")).split("#");
        lishiList.clear();
        for (int i = 0; i < aa.length; i++) {
            System.out.println("--" + aa[i]);
            if (!"".equals(aa[i])) {
                lishiList.add(aa[i]);
            }
        }
        // Old chips are removed first so that a reload does not show each entry twice.
        history_gridView.removeAllViews();
        for (int i = 0; i < lishiList.size(); i++) {
            addBlackView2(SousuoshouyeActivity.this, history_gridView, lishiList.get(i));
        }
    }

    //存入数组中元素
    public void saveArray(String content) {
        if (content.contains("#")) {
            // "#" separates stored entries, so such text cannot be kept in the history
            return;
        }
        String lishisousuo = (String) SharePreferencesUtils.get("lishisousuo", "");
        // An empty store takes the text alone; otherwise "#text" is appended unless the text is
        // already stored. For example, "a" plus "b" becomes "a#b", and saving "a" again leaves it
        // unchanged.
        if (lishisousuo.length() == 0) {
            //数组内容为空
            SharePreferencesUtils.put("lishisousuo", lishisousuo + content);
        } else {
            //否则判断seachtext中是否已经在数组中
            boolean is = isChongfu(content);
            if (is) {

            } else {
                SharePreferencesUtils.put("lishisousuo", lishisousuo + "#" + content);
            }
        }
    }

    //判断数组中是否已经存在seachText
    public boolean isChongfu(String xxStr) {
        // Reads the stored string again instead of using the field, and matches entries exactly,
        // case included, through String.equals.
        List<String> lishiList = new ArrayList<>();
        String[] aa = ((String) SharePreferencesUtils.get("lishisousuo", "")).split("#");
        lishiList.clear();
        for (int i = 0; i < aa.length; i++) {
            System.out.println("--" + aa[i]);
            if (!"".equals(aa[i])) {
                lishiList.add(aa[i]);
            }
        }
        //判断是否有相同项
        if (lishiList.contains(xxStr)) {
            //有相同项
            return true;
        } else {
            //无相同项
            return false;
        }
    }

    /**
     * Inflates one chip for a stored entry. Tapping it repeats that search without saving it
     * again, and sets address1 so success returns this text.
     */
    public void addBlackView2(Context context, FlowRadioGroup gridView, final String text) {
        final View view = View.inflate(context, R.layout.sousuosouye, null);
        TextView textView = (TextView) view.findViewById(R.id.textView);
        textView.setText(text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(null);
                fabucenterPre.getMapLatAndLng(text);
                address1 = text;
            }
        });
        gridView.addView(view);
    }

    @OnClick({R.id.quxiaoBtn, R.id.tv_search})
    public void quxiao(View v) {
        // Cancel just closes the screen; the search button hides the keyboard first, then runs the
        // same search as Enter.
        switch (v.getId()) {
            case R.id.quxiaoBtn:
                finish();
                break;
            case R.id.tv_search:
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

                sousuo_v();
                break;
        }
    }

    public void sousuo_v() {
        // Only an exactly empty field is refused; text made of spaces passes and is saved and
        // searched.
        if ("".equals(search_edit.getText().toString())) {
            UIUtils.showToastSafe("请输入搜索内容");
        } else {
            // History is saved before the request, so the entry stays even when no place is found
            // or the request fails.
            saveArray(search_edit.getText().toString());

            showDialog(null);
            fabucenterPre.getMapLatAndLng(search_edit.getText().toString());
            address1 = search_edit.getText().toString();
        }
    }

    @OnClick(R.id.shanchuImg)
    public void shanchu_v() {
        // Nothing is deleted until the user confirms, and both buttons close the dialog
        // themselves.
        DialogUtils.showDialog2(this,  "确定","取消","您确定要删除所有历史记录吗？", new DialogUtils.MyDialogOkOnclickListener() {
            @Override
            public void onClick(View v) {
                // Clears the preference, the list and the chips together, so the next loadArray
                // finds nothing to show.
                SharePreferencesUtils.put("lishisousuo", "");
                lishiList.clear();
                history_gridView.removeAllViews();

                DialogUtils.disMissDialog();
            }
        }, new DialogUtils.MyDialogCancelOnclickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.disMissDialog();
                    }
                }
        );
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // The progress dialog opened by showDialog is closed before the request code is checked,
        // whatever the code.
        dismissDialog();
        switch (requestCode) {
            case 161:
                // Code 161 carries the geocode answer for the text sent from sousuo_v or a history
                // chip.
                final LatBean latBean = (LatBean) obj;
                if (latBean.isSuccess()) {
                    // Only the first result is read; an empty list shows a not-found message and
                    // keeps the screen open.
                    if (latBean.getResult().getResults().size() > 0) {

                        //获取国家省市区街道四个元素
                        for (int b = 0; b < latBean.getResult().getResults().get(0).getAddress_components().size(); b++) {
                            // A component may list several types, and each match overwrites its
                            // field, so when two components share a type the later one wins.
                            for (int c = 0; c < latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().size(); c++) {
                                if ("country".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    guojiaText = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("administrative_area_level_2".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {

                                } else if ("locality".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    jiedaoText = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("route".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    gongyuEdit = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("neighborhood".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {

                                } else if ("administrative_area_level_1".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    administrative_area_level_1 = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                }
                            }
                        }

                        // Picks the stored province: hidMidCity if set, else
                        // administrative_area_level_2, else administrative_area_level_1, else the
                        // country. For example, a result with country "France" and locality
                        // "Paris" but no level-1 area stores "France" as both nation and province
                        // and "Paris" as city.
                        if ("".equals(hidMidCity)) {
                            // 没有市级名称时依次退回到省、国家
                            if ("".equals(administrative_area_level_2)) {
                                if ("".equals(administrative_area_level_1)) {
                                    administrative_area_level_1 = guojiaText;
                                    SharePreferenceUtil.setSharedStringData(this, "nation", guojiaText);
                                    SharePreferenceUtil.setSharedStringData(this, "province", administrative_area_level_1);
                                    SharePreferenceUtil.setSharedStringData(this, "city", jiedaoText);
                                } else {
                                    SharePreferenceUtil.setSharedStringData(this, "nation", guojiaText);
                                    SharePreferenceUtil.setSharedStringData(this, "province", administrative_area_level_1);
                                    SharePreferenceUtil.setSharedStringData(this, "city", jiedaoText);
                                }
                            } else {
                                SharePreferenceUtil.setSharedStringData(this, "nation", guojiaText);
                                SharePreferenceUtil.setSharedStringData(this, "province", administrative_area_level_2);
                                SharePreferenceUtil.setSharedStringData(this, "city", jiedaoText);
                            }
                        } else {
                            SharePreferenceUtil.setSharedStringData(this, "nation", guojiaText);
                            SharePreferenceUtil.setSharedStringData(this, "province", hidMidCity);
                            SharePreferenceUtil.setSharedStringData(this, "city", jiedaoText);
                        }
                        // The raw query is stored as "city1" whichever branch ran.
                        SharePreferenceUtil.setSharedStringData(this, "city1", address1);

                        Intent intent = new Intent();
                        intent.setAction("shuaxin");
                        // Broadcasts an intent with action "shuaxin" to any registered receiver,
                        // then hands the caller the query under "address1" with result code 2.
                        sendBroadcast(intent);

                        Intent intent2 = new Intent();
                        intent2.putExtra("address1", address1);
                        setResult(2, intent2);
                       finish();

                        // finish() only schedules the close, so these coordinate writes still run
                        // after it; both values are stored as text.
                        SharePreferenceUtil.setSharedStringData(this, "latitue1", String.valueOf(latBean.getResult().getResults().get(0).getGeometry().getLocation().getLat()));
                        SharePreferenceUtil.setSharedStringData(this, "longitude1", String.valueOf(latBean.getResult().getResults().get(0).getGeometry().getLocation().getLng()));

                    } else {
                        UIUtils.showToastSafe("没有找到此位置");
                    }
                } else {
                    // A failed answer shows the message carried in the bean.
                    UIUtils.showToastSafe(latBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Closes the progress dialog so it does not stay up after a failed request; the screen
        // stays open for another try.
        dismissDialog();
    }

}
