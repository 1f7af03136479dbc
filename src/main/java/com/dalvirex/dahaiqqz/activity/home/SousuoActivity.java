/*
 * A search screen that keeps a history of past terms and opens one of two result screens. The
 * intent extra "number" picks the mode. "2" selects the second-hand preference key, hint and
 * SousuoListActivity, and any other value selects the other key and SousuoGuanJiactivity. The
 * history is a single preferences string joined by "#": saveArray appends to it, isChongfu rejects
 * duplicates, loadArray splits it into clickable chips on each resume, and shanchu_v empties it.
 * Separately, success turns a request-161 location response into stored nation, province, city and
 * coordinates, then returns a result and finishes.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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

public class SousuoActivity extends YizufangActivity {

    @Bind(R.id.search_edit)
    EditText search_edit;

    /**
     * Holds the mode flag. "2" means second-hand, and any other value, including null when the
     * extra is absent, means the other mode. Putting the literal first in the comparisons keeps a
     * null from throwing.
     */
    private String number = "";
    FlowRadioGroup history_gridView;
    /**
     * An in-memory copy of the shown entries, refilled by loadArray and emptied by the clear
     * action. saveArray and isChongfu read preferences instead of this list.
     */
    private List<String> lishiList = new ArrayList<String>();
    private FabucenterPre fabucenterPre;

    /**
     * These address parts start empty and are filled only by success. Because they are fields, a
     * value set by an earlier 161 response stays set if a later response lacks that component.
     */
    private String guojiaText="";//国家
    private String administrative_area_level_1="";//省
    private String administrative_area_level_2="";//市
    private String jiedaoText="";//地区
    private String gongyuEdit="";//小区
    private String hidMidCity="";
    String address2="";
    @Override
    public int setLayoutId() {
        return R.layout.activity_sousuo;
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadArray();
    }

    @Override
    public void initData() {
        if ("2".equals(number)) {
            search_edit.setHint("请输入二手物品名");
        } else {
            search_edit.setHint("可搜索区域");
        }

        search_edit.setFocusable(true);
        search_edit.setFocusableInTouchMode(true);
        search_edit.requestFocus();
        // Keeps the keyboard visible when the screen opens, so the user can type into the focused
        // field at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        search_edit.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // The search runs only on the key-up of Enter, so the key-down of the same press
                // does not start a second search.
                if ((i == KeyEvent.KEYCODE_ENTER) & (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
                    //执行搜索
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    sousuo_v();
                }
                // Returning false leaves every key event unconsumed, so the EditText still does
                // its default handling.
                return false;
            }
        });

    }

    @Override
    public void initView() {
        fabucenterPre=new FabucenterPre(this);
        history_gridView = (FlowRadioGroup) findViewById(R.id.history_gridView);
        // number is set here. loadArray and initData both branch on it to pick the preference key
        // and the hint.
        number = getIntent().getStringExtra("number");
    }


    //读取搜索历史并显示
    public void loadArray() {
        String lishisousuo = "";
        if ("2".equals(number)) {
            lishisousuo = (String) SharePreferencesUtils.get("ershoulishi", "");
        } else {
            lishisousuo = (String) SharePreferencesUtils.get("guanjialishi", "");
        }

        // split drops trailing empty strings but keeps leading and inner ones: "#a##b" gives ["",
        // "a", "", "b"], and the check below skips the empties. An empty store gives [""], so no
        // chips are shown.
        String[] aa = lishisousuo.split("#");
        lishiList.clear();
        for (int i = 0; i < aa.length; i++) {
            System.out.println("--" + aa[i]);
            if (!"".equals(aa[i])) {
                lishiList.add(aa[i]);
            }
        }
        // Removing the old chips first stops repeated resumes from stacking duplicate views.
        history_gridView.removeAllViews();
        for (int i = 0; i < lishiList.size(); i++) {
            addBlackView2(SousuoActivity.this, history_gridView, lishiList.get(i));
        }
    }


    public void saveArray(String content) {
        if (content.contains("#")) {
            // "#" separates stored entries, so such text cannot be kept in the history
            return;
        }
        String lishisousuo = "";
        if ("2".equals(number)) {
            lishisousuo = (String) SharePreferencesUtils.get("ershoulishi", "");
        } else {
            lishisousuo = (String) SharePreferencesUtils.get("guanjialishi", "");
        }
        // The first entry is stored without a separator, so saving "a" then "b" yields "a#b", not
        // "#a#b". The duplicate check is skipped only in this empty case.
        if (lishisousuo.length() == 0) {
            if ("2".equals(number)) {
                SharePreferencesUtils.put("ershoulishi", lishisousuo + content);
            } else {
                SharePreferencesUtils.put("guanjialishi", lishisousuo + content);
            }

        } else {
            // A duplicate leaves the stored string untouched, so each term keeps the position of
            // its first search.
            if (isChongfu(content)) {
            } else {
                if ("2".equals(number)) {
                    SharePreferencesUtils.put("ershoulishi", lishisousuo + "#" + content);
                } else {
                    SharePreferencesUtils.put("guanjialishi", lishisousuo + "#" + content);
                }

            }
        }
    }


    /**
     * 判断是否重复
     */
    public boolean isChongfu(String xxStr) {
        // Re-reads the stored string rather than lishiList, so it sees entries saved since the
        // last loadArray. Matching uses List.contains and is therefore exact and case-sensitive.
        List<String> lishiList2 = new ArrayList<>();
        String lishisousuo = "";
        if ("2".equals(number)) {
            lishisousuo = (String) SharePreferencesUtils.get("ershoulishi", "");
        } else {
            lishisousuo = (String) SharePreferencesUtils.get("guanjialishi", "");
        }
        String[] aa = lishisousuo.split("#");
        lishiList2.clear();
        for (int i = 0; i < aa.length; i++) {
            System.out.println("--" + aa[i]);
            if (!"".equals(aa[i])) {
                lishiList2.add(aa[i]);
            }
        }
        if (lishiList2.contains(xxStr)) {
            return true;
        }
        return false;
    }

    /**
     * Each chip captures its text and, when clicked, starts the same result screen that sousuo_v
     * would start for the current mode. It does not call saveArray, because the term is already
     * stored.
     */
    public void addBlackView2(Context context, FlowRadioGroup gridView, final String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setBackground(context.getResources().getDrawable(R.drawable.shape_hui));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(number)) {
                    Intent intent = new Intent(SousuoActivity.this, SousuoListActivity.class);
                    intent.putExtra("sousuo", text);
                    intent.putExtra("number", number);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SousuoActivity.this, SousuoGuanJiactivity.class);
                    intent.putExtra("sousuo", text);
                    intent.putExtra("number", number);
                    startActivity(intent);
                }
            }
        });
        // setPadding takes raw pixels, so the chip size varies with screen density.
        textView.setPadding(40, 20, 40, 20);
        gridView.addView(textView);
    }


    @OnClick(R.id.quxiaoBtn)
    public void quxiao() {
        finish();
    }

    public void sousuo_v() {
        // Empty input only shows a mode-specific toast. Whitespace-only text counts as non-empty
        // and is saved and searched as it is.
        if ("".equals(search_edit.getText().toString())) {
            if ("2".equals(number)) {
                UIUtils.showToastSafe("请输入二手物品名");
            } else {
                UIUtils.showToastSafe("请输入可搜索区域");
            }

        } else {
            // Saving before the result screen starts means the term appears among the chips when
            // this screen resumes.
            saveArray(search_edit.getText().toString());
            if ("2".equals(number)) {
                Intent intent = new Intent(SousuoActivity.this, SousuoListActivity.class);
                intent.putExtra("sousuo", search_edit.getText().toString());
                intent.putExtra("number", number);
                startActivity(intent);
            } else {
                Intent intent = new Intent(SousuoActivity.this, SousuoGuanJiactivity.class);
                intent.putExtra("sousuo", search_edit.getText().toString());
                intent.putExtra("number", number);
                startActivity(intent);
            }

        }
    }


    @OnClick(R.id.shanchuImg)
    public void shanchu_v() {
        DialogUtils.showDialog2(SousuoActivity.this, "确定", "取消", "您确定要删除所有历史记录吗？",
                new DialogUtils.MyDialogOkOnclickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only the current mode's key is cleared; the other mode's history is
                        // kept.
                        if ("2".equals(number)) {
                            SharePreferencesUtils.put("ershoulishi", "");
                        } else {
                            SharePreferencesUtils.put("guanjialishi", "");
                        }
                        // Clearing the list and the views updates the screen at once, without
                        // waiting for the next loadArray.
                        lishiList.clear();
                        history_gridView.removeAllViews();
                        DialogUtils.disMissDialog();
                    }
                }, new DialogUtils.MyDialogCancelOnclickListener() {
                    @Override
                    public void onClick(View v) {

                        DialogUtils.disMissDialog();
                    }
                });
    }




    /**
     * Handles completed requests. Only request code 161, a location lookup holding address
     * components and a geometry, is processed; any other code just closes the progress dialog.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode){
            case 161:
                LatBean latBean=(LatBean)obj;
                if (latBean.isSuccess()) {
                    if (latBean.getResult().getResults().size()>0) {
                        // Resets the stored nation, province and city before recomputing them from
                        // the first result.
                        SharePreferenceUtil.setSharedStringData(SousuoActivity.this,"nation","");
                        SharePreferenceUtil.setSharedStringData(SousuoActivity.this,"province","");
                        SharePreferenceUtil.setSharedStringData(SousuoActivity.this,"city","");
                        // Scans every type of every component of the first result only. country,
                        // locality, route and administrative_area_level_1 fill fields, while
                        // administrative_area_level_2 and neighborhood match but store nothing. If
                        // a type appears in several components, the last one wins.
                        for (int b=0; b<latBean.getResult().getResults().get(0).getAddress_components().size();b++){
                            for (int c=0; c<latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().size(); c++){

                                if ("country".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))){
                                    guojiaText=latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                }else if ("administrative_area_level_2".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))){
                                }else if ("locality".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))){
                                    jiedaoText=latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();

                                }else if ("route".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))){
                                    gongyuEdit=latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                }else if ("neighborhood".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))){
                                }else if ("administrative_area_level_1".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))){
                                    administrative_area_level_1=latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                }
                            }
                        }
                        // Fallbacks fill the gaps in order: province falls back to the country,
                        // hidMidCity to the province, and the city (jiedaoText) to hidMidCity. For
                        // example, a result holding only country "X" ends with province,
                        // hidMidCity and city all equal to "X".
                        if ("".equals(administrative_area_level_1)){
                            administrative_area_level_1=guojiaText;
                        }



                        if ("".equals(hidMidCity)) {
                            hidMidCity = administrative_area_level_1;
                        }
                        if ("".equals(jiedaoText)){
                            jiedaoText=hidMidCity;
                        }

                        // After the fallbacks, hidMidCity can be empty only when the country was
                        // empty as well; then the nested branches store the parts as they are.
                        // Otherwise province is stored from hidMidCity.
                        if ("".equals(hidMidCity)){
                            if ("".equals(administrative_area_level_2)) {
                                if ("".equals(administrative_area_level_1)) {
                                    administrative_area_level_1 = guojiaText;
                                    SharePreferenceUtil.setSharedStringData(SousuoActivity.this, "nation", guojiaText);
                                    SharePreferenceUtil.setSharedStringData(SousuoActivity.this, "province", administrative_area_level_1);
                                    SharePreferenceUtil.setSharedStringData(SousuoActivity.this, "city", jiedaoText);
                                } else {
                                    SharePreferenceUtil.setSharedStringData(SousuoActivity.this, "nation", guojiaText);
                                    SharePreferenceUtil.setSharedStringData(SousuoActivity.this, "province", administrative_area_level_1);
                                    SharePreferenceUtil.setSharedStringData(SousuoActivity.this, "city", jiedaoText);
                                }
                            }else {
                                SharePreferenceUtil.setSharedStringData(SousuoActivity.this, "nation", guojiaText);
                                SharePreferenceUtil.setSharedStringData(SousuoActivity.this, "province", administrative_area_level_2);
                                SharePreferenceUtil.setSharedStringData(SousuoActivity.this, "city", jiedaoText);
                            }
                        }else {
                            SharePreferenceUtil.setSharedStringData(SousuoActivity.this, "nation", guojiaText);
                            SharePreferenceUtil.setSharedStringData(SousuoActivity.this, "province", hidMidCity);
                            SharePreferenceUtil.setSharedStringData(SousuoActivity.this, "city", jiedaoText);
                        }




                        // Latitude and longitude come from the first result's geometry and are
                        // stored as strings next to address1 under city1.
                        SharePreferenceUtil.setSharedStringData(SousuoActivity.this,"latitue1",String.valueOf(latBean.getResult().getResults().get(0).getGeometry().getLocation().getLat()));
                        SharePreferenceUtil.setSharedStringData(SousuoActivity.this,"longitude1",String.valueOf(latBean.getResult().getResults().get(0).getGeometry().getLocation().getLng()));
                        SharePreferenceUtil.setSharedStringData(SousuoActivity.this,"city1",address1);
                        Intent intent01 = new Intent();
                        // The "shuaxin" action broadcast tells any registered receiver to refresh.
                        // Result code 2, carrying address1, is then returned to the caller before
                        // the screen finishes.
                        intent01.setAction("shuaxin");
                        sendBroadcast(intent01);
                        Intent intent = new Intent();
                        intent.putExtra("address1", address1);
                        setResult(2, intent);
                        finish();
                    }else {
                        // An empty result list leaves the screen open and shows a not-found toast.
                        UIUtils.showToastSafe("没有找到此位置");
                    }
                }else{
                    // An unsuccessful response shows the message returned in the bean.
                    UIUtils.showToastSafe(latBean.getMsg());
                }
                break;
        }
    }

    /**
     * On failure, only the progress dialog is dismissed after the base handling.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }


    /**
     * Read by success for the city1 preference and the address1 result extra.
     */
    String address1="";
}
