/*
 * Collects a rental listing in a form. It then either forwards the listing to
 * SelectAddressActivity as the next publishing step, or saves it directly through
 * FabucenterPre.saveHouseOwner. initView starts the option-list request, and initData prefills the
 * form when the intent marks edit mode. Results arrive in success keyed by an api code and fill
 * the lists behind the selection dialogs. The image list pathList keeps an empty placeholder at
 * index 0, so at least one real picture exists only when its size is above one. Country, province
 * and city must be picked in that order, because each lookup sends the id chosen in the one
 * before.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.widget.WheelView;

import com.bumptech.glide.Glide;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.DialogUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.MyApp;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.NKLTakePhotoActivity;
import com.dalvirex.dahaiqqz.bean.FabuzhizuBean;
import com.dalvirex.dahaiqqz.bean.GuojiaBean;
import com.dalvirex.dahaiqqz.bean.ShengzhouBean;
import com.dalvirex.dahaiqqz.bean.ShiBean;
import com.dalvirex.dahaiqqz.gaodeditu.StoreAddressActivity1;
import com.dalvirex.dahaiqqz.myview.ActionSheetDialog;
import com.dalvirex.dahaiqqz.myview.MyAreaSelectPopupWindow22;
import com.dalvirex.dahaiqqz.myview.image.AlbumPhotoBaseActivity;
import com.dalvirex.dahaiqqz.myview.wheeldialog.BirthDateDialog;
import com.dalvirex.dahaiqqz.myview.wheeldialog.BirthDatebuxianDialog;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.utils.BitmapUtil;
import com.dalvirex.dahaiqqz.utils.ImageUtilShuiyin;
import com.dalvirex.dahaiqqz.utils.LjUtils;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 发布出租单元界面
 */
public class FabuZhizuActivity extends NKLTakePhotoActivity {

    /**
     * Shows one picture of the listing. That is the first URL in edit mode, the last watermarked
     * bitmap after the album returns, or the photo from takeSuccess. Tapping it opens the album
     * screen.
     */
    @Bind(R.id.iv_zhizu)
    ImageView iv_zhizu;//出租房源图片
    @Bind(R.id.chuzuText)
    TextView chuzuText;//出租方式
    @Bind(R.id.fangyuanEdit)
    EditText fangyuanEdit;//房源所在位置或小区名称
    /**
     * Declared as an EditText, but a click opens the country list. A name typed by hand does not
     * set AllNationvalue.
     */
    @Bind(R.id.guojiaText)
    EditText guojiaText; //国家
    @Bind(R.id.zhoushengText)
    TextView zhoushengText; //洲省
    @Bind(R.id.cityText)
    EditText cityText; //城市或地区
    @Bind(R.id.jiedaoText)
    EditText jiedaoText; //具体街道地址
    @Bind(R.id.gongyuEdit)
    EditText gongyuEdit; //具体公寓或门牌号
    @Bind(R.id.fwleixingText)
    TextView fwleixingText; //房屋类型
    @Bind(R.id.startTime)
    TextView startTime; //起租日期
    @Bind(R.id.endTime)
    TextView endTime;  //结束日期
    @Bind(R.id.zujinText)
    EditText zujinText;    //租金
    /**
     * Other fees. istijiao requires it to be non-empty, like the rent.
     */
    @Bind(R.id.qitaPrice)
    EditText qitaPrice;
    @Bind(R.id.faburenText)
    TextView faburenText; //发布人身份
    @Bind(R.id.userName)
    EditText userName; //联系人
    @Bind(R.id.phoneEdit)
    EditText phoneEdit; //手机号
    @Bind(R.id.weixinEdit)
    EditText weixinEdit; //微信
    @Bind(R.id.youxiangEdit)
    EditText youxiangEdit;  //邮箱
    /**
     * Holds integer text only. onClick parses this text and wsjNumber on every click before it
     * switches, which is why initData routes prefilled counts through count.
     */
    @Bind(R.id.woshiText)
    TextView woshiText; //卧室数量
    @Bind(R.id.wsjNumber)
    TextView wsjNumber; //卫生间数量
    @Bind(R.id.tv_rmb)
    TextView tv_rmb; //货币
    @Bind(R.id.tv_zhou)
    TextView tv_zhou; //租金单位
    /**
     * The minus and plus buttons for the bedroom and bathroom counters.
     */
    @Bind(R.id.woMinBtn)
    ImageView woMinBtn;
    @Bind(R.id.woMaxBtn)
    ImageView woMaxBtn;
    @Bind(R.id.weiMinBtn)
    ImageView weiMinBtn;
    @Bind(R.id.weiMaxBtn)
    ImageView weiMaxBtn;
    /**
     * Opens the currency and rent-unit wheels in leixing_v.
     */
    @Bind(R.id.ll_rmb)
    LinearLayout llRmb;
    @Bind(R.id.quedingBtn)
    TextView quedingBtn;

    /**
     * Created in initView. Every server request here goes through it, and its results come back to
     * success or onFaild.
     */
    FabucenterPre fabucenterPre;
    private String access_id = "";
    private String headpath = "";
    /**
     * Holds the label of the chosen rent type, not its code. In edit mode it comes from the
     * intent. It is sent on as "rentType".
     */
    private String rentTypeListvalue = "";
    /**
     * Hold the codes of the chosen house type and publisher type. The dialogs still show the
     * labels.
     */
    private String houseTypeListvalue = "";
    private String publisherTypeListvalue = "";
    /**
     * The id of the picked country. The province request sends it, so it stays empty until a
     * country is picked from the list.
     */
    private String AllNationvalue = "";
    /**
     * The id of the picked province. The city request sends it.
     */
    private String AllProvince = "";
    private String CityByProvinceId = "";

    /**
     * The rent-type, house-type and publisher-type options. fabuzhizuxinxi fills them from the api
     * 119 result, and the three selection dialogs read them.
     */
    List<FabuzhizuBean.ResultBean.RentTypeListBean> fabuzhizuBeen = new ArrayList<>();
    List<FabuzhizuBean.ResultBean.HouseTypeListBean> fabuzhizuBeen1 = new ArrayList<>();
    List<FabuzhizuBean.ResultBean.PublisherTypeListBean> fabuzhizuBeen2 = new ArrayList<>();
    /**
     * The country, province and city choices. Each lookup result clears its list and refills it
     * before opening its dialog.
     */
    List<GuojiaBean.ResultBean> guojiaean = new ArrayList<>();
    List<ShengzhouBean.ResultBean> shegnzhoubean = new ArrayList<>();
    List<ShiBean.ResultBean> shibean = new ArrayList<>();
    /**
     * The currency and rent-unit options from the 119 result. string_jiazhao and string_jiazhao2
     * hold their labels for the two wheels.
     */
    private List<FabuzhizuBean.ResultBean.MoneyTypeListBean> leixingList = new ArrayList<>();
    private List<FabuzhizuBean.ResultBean.MoneyUnitListBean> leixing2List = new ArrayList<>();
    private List<String> string_jiazhao = new ArrayList<>();
    private List<String> string_jiazhao2 = new ArrayList<>();
    /**
     * Taken from the popup in leixing_v. Its confirm listener reads the selected items from them.
     */
    private WheelView wheelView_province;
    private WheelView wheelView_province2;

    /**
     * A snapshot of the form. It is rewritten from the views each time the user publishes or
     * saves, and then sent on.
     */
    private String title = "";
    private String nation = "";
    private String province = "";
    private String city = "";
    private String county = "";
    private String address = "";
    /**
     * These defaults are replaced by the values saved in preferences in initView, and again by the
     * map picker's lat and lon.
     */
    private String longitude = "12.00";
    private String latitude = "12.11";
    private String houseType = "";
    private String bedroomNum = "";
    private String washroomNum = "";
    private String startDate = "";
    private String endDate = "";
    private String money = "";
    private String moneyType = "";
    private String moneyUnit = "";
    private String otherFea = "";
    private String publisherType = "";
    private String contact = "";
    private String contactPhone = "";
    private String wechat = "";
    private String email = "";
    /**
     * Always sent as empty strings from this screen.
     */
    private String facility = "";
    private String checkIn = "";
    /**
     * Comes from the intent in edit mode and is forwarded when publishing. The save dialog resets
     * it to "" before saving.
     */
    private String addContent = "";
    /**
     * The id of the listing being edited, taken from the intent. It stays "" for a new listing.
     */
    private String houseOwnerId = "";
    private String chuzufangshi = "";
    /**
     * Request code for the map address picker. Its result is used only when the result code is
     * also 2.
     */
    private int ADDRESSLL = 2;
    /**
     * Index 0 is always the placeholder "". For example, one chosen picture gives ["", picPath],
     * with size 2.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    /**
     * Taken from the intent in edit mode and passed unchanged to SelectAddressActivity.
     */
    private ArrayList<String> fangwulist = new ArrayList<>();
    private ArrayList<String> ruzhulist = new ArrayList<>();
    private String zhizu = "";

    /**
     * Supplies the layout for the base activity to inflate.
     */
    @Override
    public int setLayoutId() {
        return R.layout.activity_fabu_zhizu;
    }

    /**
     * Sets the title and the image placeholder. When the intent marks edit mode, it also fills
     * every view from the intent extras.
     */
    @Override
    public void initData() {
        setTitleText("房源发布");
        // Adds the index-0 placeholder that istijiao's size check and the album screen expect.
        pathList.add("");
        // The watcher only logs. Typing in the street field has no other effect here.
        jiedaoText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");
            }
        });


        // Edit mode applies only when the extra "zhizucxq" equals "xiugai". Any other value, or no
        // value, leaves the form empty.
        if ("xiugai".equals(getIntent().getStringExtra("zhizucxq"))) {
            // Replaces the list with the intent's images and then puts the placeholder in front.
            // An intent list [a, b] becomes ["", a, b].
            pathList = getIntent().getStringArrayListExtra("images");
            pathList.add(0, "");
            fangwulist = getIntent().getStringArrayListExtra("fangwulist");
            ruzhulist = getIntent().getStringArrayListExtra("ruzhulist");
            addContent = getIntent().getStringExtra("addContent");
            houseOwnerId = getIntent().getStringExtra("houseOwnerId");
            rentTypeListvalue = getIntent().getStringExtra("rentType");
            fangyuanEdit.setText(getIntent().getStringExtra("title"));
            guojiaText.setText(getIntent().getStringExtra("nation"));
            zhoushengText.setText(getIntent().getStringExtra("province"));
            cityText.setText(getIntent().getStringExtra("city"));
            jiedaoText.setText(getIntent().getStringExtra("county"));
            gongyuEdit.setText(getIntent().getStringExtra("address"));
            fwleixingText.setText(getIntent().getStringExtra("houseType"));
            // Passing the counts through count keeps the counter text numeric, so the parse at the
            // start of onClick succeeds.
            woshiText.setText(count(getIntent().getStringExtra("bedroomNum")));
            wsjNumber.setText(count(getIntent().getStringExtra("washroomNum")));
            startTime.setText(getIntent().getStringExtra("startDate"));
            endTime.setText(getIntent().getStringExtra("endDate"));
            zujinText.setText(getIntent().getStringExtra("money"));
            tv_rmb.setText(getIntent().getStringExtra("renminbi"));
            tv_zhou.setText(getIntent().getStringExtra("moneyUnit"));
            qitaPrice.setText(getIntent().getStringExtra("otherFea"));
            faburenText.setText(getIntent().getStringExtra("publisherType"));
            userName.setText(getIntent().getStringExtra("contact"));
            phoneEdit.setText(getIntent().getStringExtra("contactPhone"));
            weixinEdit.setText(getIntent().getStringExtra("wechat"));
            youxiangEdit.setText(getIntent().getStringExtra("email"));
            chuzuText.setText(getIntent().getStringExtra("rentType"));
            // Overwrites the "renminbi" value set above, so moneyType is what the currency view
            // shows.
            tv_rmb.setText(getIntent().getStringExtra("moneyType"));


            // In edit mode the listing's pictures come as URLs; the first one after the placeholder
            // is shown.
            if (pathList.size() > 1) {
                Glide.with(FabuZhizuActivity.this).load(pathList.get(1)).into(iv_zhizu);
            }
        }
    }

    /**
     * Reads access_id and the coordinates stored in preferences, shows the progress dialog, asks
     * the presenter for the option lists, and registers this activity with MyApp under its name.
     */
    @Override
    public void initView() {
        fabucenterPre = new FabucenterPre(FabuZhizuActivity.this);
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        // Uses the preference keys exactly as they were stored.
        longitude = SharePreferenceUtil.getSharedStringData(this, "longitude1");
        latitude = SharePreferenceUtil.getSharedStringData(this, "latitue1");
        // The dialog shown here is dismissed in success or in onFaild, whichever receives the
        // result.
        showDialog(null);
        fabucenterPre.getzhizuxinxi();
        MyApp.addDestoryActivity(FabuZhizuActivity.this, "FabuZhizuActivity");//保存到MyApp类中的队列
    }


    /**
     * A single handler serves every bound click. It tells the sources apart by view id.
     */
    @OnClick({R.id.iv_zhizu, R.id.chuzuText, R.id.guojiaText, R.id.zhoushengText,
            R.id.fwleixingText, R.id.faburenText, R.id.common_right_title, R.id.cityText, R.id.quedingBtn,
            R.id.woMinBtn, R.id.woMaxBtn, R.id.weiMinBtn, R.id.weiMaxBtn, R.id.ll_rmb, R.id.startTime,
            R.id.endTime, R.id.jiedaoBtn})
    public void onClick(View view) {
        // Both counters are parsed before the switch, for every click. The counter cases change
        // these copies and write them back. Other cases ignore them.
        String woshi = woshiText.getText().toString();
        int woshiInt = Integer.parseInt(woshi);
        String weisheng = wsjNumber.getText().toString();
        int weishengInt = Integer.parseInt(weisheng);
        switch (view.getId()) {
            case R.id.quedingBtn: //发布到下一页
                // Publishing does not upload here. It validates, then passes every field and the
                // image list on to SelectAddressActivity.
                if (istijiao()) {
                    // Runs only after istijiao passes, so every required field is non-empty. The
                    // views are read into the snapshot fields.
                    title = fangyuanEdit.getText().toString();
                    nation = guojiaText.getText().toString();
                    province = zhoushengText.getText().toString();
                    city = cityText.getText().toString();
                    county = jiedaoText.getText().toString();
                    address = gongyuEdit.getText().toString();
                    houseType = fwleixingText.getText().toString();
                    bedroomNum = woshiText.getText().toString();
                    washroomNum = wsjNumber.getText().toString();
                    startDate = startTime.getText().toString();
                    endDate = endTime.getText().toString();
                    money = zujinText.getText().toString();
                    moneyType = tv_rmb.getText().toString();
                    moneyUnit = tv_zhou.getText().toString();
                    otherFea = qitaPrice.getText().toString();
                    publisherType = faburenText.getText().toString();
                    contact = userName.getText().toString();
                    contactPhone = phoneEdit.getText().toString();
                    wechat = weixinEdit.getText().toString();
                    email = youxiangEdit.getText().toString();
                    facility = "";
                    checkIn = "";

                    // The hid values repeat the visible names, and hidMidCity is always empty.
                    Intent intent = new Intent(this, SelectAddressActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("nation", nation);
                    Log.e("aaaa", headpath);
                    // The list is sent with the placeholder still at index 0.
                    intent.putStringArrayListExtra("images", pathList);
                    intent.putExtra("rentType", rentTypeListvalue);
                    intent.putExtra("province", province);
                    intent.putExtra("city", city);
                    intent.putExtra("county", county);
                    intent.putExtra("address", address);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("houseType", houseType);
                    intent.putExtra("bedroomNum", bedroomNum);
                    intent.putExtra("washroomNum", washroomNum);
                    intent.putExtra("startDate", startDate);
                    intent.putExtra("endDate", endDate);
                    intent.putExtra("money", money);
                    intent.putExtra("moneyType", moneyType);
                    intent.putExtra("moneyUnit", moneyUnit);
                    intent.putExtra("otherFea", otherFea);
                    intent.putExtra("publisherType", publisherType);
                    intent.putExtra("contact", contact);
                    intent.putExtra("contactPhone", contactPhone);
                    intent.putExtra("wechat", wechat);
                    intent.putExtra("email", email);
                    intent.putExtra("facility", facility);
                    intent.putExtra("checkIn", checkIn);
                    intent.putExtra("addContent", addContent);
                    intent.putExtra("houseOwnerId", houseOwnerId);
                    intent.putStringArrayListExtra("fangwulist", fangwulist);
                    intent.putStringArrayListExtra("ruzhulist", ruzhulist);
                    intent.putExtra("hidNation", nation);
                    intent.putExtra("hidProvince", province);
                    intent.putExtra("hidCity", city);
                    intent.putExtra("hidMidCity", "");

                    startActivity(intent);
                }
                break;
            // Adds the placeholder back if the list was emptied, for example after a successful
            // save cleared it. The album result comes back with result code 111.
            case R.id.iv_zhizu: {
                if (pathList.size() == 0) {
                    pathList.add("");
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("albums", pathList);
                bundle.putString("type", "add");
                gotoActivityForResult(AlbumPhotoBaseActivity.class, bundle, 100);
                break;
            }
            // The country list opens when the api 121 result arrives, through guojia and
            // huoquguojia.
            case R.id.guojiaText: //国家
                fabucenterPre.getguojia();
                break;
            case R.id.zhoushengText: //洲省
                // If no country was picked from the list, this sends "".
                fabucenterPre.getshengzhou(AllNationvalue);
                break;
            case R.id.cityText: //城市
                // Sends the province id, or "" if no province was picked from the list.
                fabucenterPre.getshi(AllProvince);
                break;
            case R.id.chuzuText: //出租方式
                chuzufangshi();
                break;
            case R.id.fwleixingText://房屋类型
                fangwuleixing();
                break;
            case R.id.faburenText: //发布人身份
                faburenshenfen();
                break;
            case R.id.ll_rmb: //货币选择
                leixing_v();
                break;
            case R.id.woMinBtn: //卧室数量
                // The counter stops at 0. For example, 0 shows a toast and stays 0, and 2 becomes
                // 1. The plus button has no upper limit.
                if (woshiInt == 0) {
                    UIUtils.showToastSafe("已是最小值");
                    break;
                }
                woshiInt = woshiInt - 1;
                woshiText.setText("" + woshiInt);
                break;
            case R.id.woMaxBtn:
                woshiInt = woshiInt + 1;
                woshiText.setText("" + woshiInt);
                break;
            case R.id.weiMinBtn://卫生间数量
                if (weishengInt == 0) {
                    UIUtils.showToastSafe("已是最小值");
                    break;
                }
                weishengInt = weishengInt - 1;
                wsjNumber.setText("" + weishengInt);
                break;
            case R.id.weiMaxBtn:
                weishengInt = weishengInt + 1;
                wsjNumber.setText("" + weishengInt);
                break;
            case R.id.startTime://起租日期
                // The end date is cleared so that it is checked again against the new start. This
                // happens even if the picker is closed without a choice.
                getDate();
                endTime.setText("");
                break;
            case R.id.endTime://结束日期
                // The end picker needs a start date first, because its check reads startYmd,
                // which the start picker sets, or else the prefilled start date.
                if ("".equals(startTime.getText().toString())) {
                    UIUtils.showToastSafe("请先选择开始日期");
                    break;
                }
                getDateend();
                break;
            case R.id.common_right_title: //右上角保存
                // The save dialog asks for confirmation first. Only "是" runs the save. The other
                // button only closes the dialog.
                DialogUtils.showDialog2(this, "是", "否",
                        "信息尚未发布，是否保存？", new DialogUtils.MyDialogOkOnclickListener() {
                            @Override
                            public void onClick(View view) {
                                title = fangyuanEdit.getText().toString();
                                nation = guojiaText.getText().toString();
                                province = zhoushengText.getText().toString();
                                city = cityText.getText().toString();
                                county = jiedaoText.getText().toString();
                                address = gongyuEdit.getText().toString();
                                houseType = fwleixingText.getText().toString();
                                bedroomNum = woshiText.getText().toString();
                                washroomNum = wsjNumber.getText().toString();
                                startDate = startTime.getText().toString();
                                endDate = endTime.getText().toString();
                                money = zujinText.getText().toString();
                                moneyType = tv_rmb.getText().toString();
                                moneyUnit = tv_zhou.getText().toString();
                                otherFea = qitaPrice.getText().toString();
                                publisherType = faburenText.getText().toString();
                                contact = userName.getText().toString();
                                contactPhone = phoneEdit.getText().toString();
                                wechat = weixinEdit.getText().toString();
                                email = youxiangEdit.getText().toString();
                                // Unlike the publish path, the save reads the rent type from
                                // chuzuText's label.
                                chuzufangshi = chuzuText.getText().toString();
                                facility = "";
                                checkIn = "";
                                // Cleared here, so a save does not send the addContent that came
                                // from the intent.
                                addContent = "";
                                SharePreferenceUtil.getSharedStringData(FabuZhizuActivity.this, "nation1");
                                SharePreferenceUtil.getSharedStringData(FabuZhizuActivity.this, "province1");
                                SharePreferenceUtil.getSharedStringData(FabuZhizuActivity.this, "city1");
                                // Like the publish path, the hid values repeat the visible names.
                                String hidNation = nation;
                                String hidProvince = province;
                                String hidCity = city;

                                // Shows progress until the result arrives. baocunzhizu handles api
                                // 125 and closes the screen when the save succeeds.
                                showDialog(null);
                                fabucenterPre.saveHouseOwner(access_id, pathList, chuzufangshi, title, nation, province, city, county, address, longitude, latitude,
                                        houseType, bedroomNum, washroomNum, startDate, endDate,
                                        money, moneyType, moneyUnit, otherFea, publisherType, contact, contactPhone, wechat, email, facility, checkIn, addContent, houseOwnerId,
                                        hidNation, hidProvince, hidCity, "");
                            }
                        }, new DialogUtils.MyDialogCancelOnclickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogUtils.disMissDialog();
                            }
                        });
                break;
            // Opens the map picker. onActivityResult handles the address it returns.
            case R.id.jiedaoBtn:
                Intent intent = new Intent(FabuZhizuActivity.this, StoreAddressActivity1.class);
                startActivityForResult(intent, ADDRESSLL);
                break;
        }
    }

    //获取起租日期
    public void getDate() {
        // The screen size is passed to the dialog constructor.
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        /**
         * 设置初始化日期
         */
        startdate = LjUtils.getYMDArray("", "-");
        // Opens at the year, month and day in startdate. The callback either accepts the pick or
        // shows a toast.
        BirthDateDialog birthDiolog = new BirthDateDialog(FabuZhizuActivity.this,
                new BirthDateDialog.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(String sYear, String sMonth,
                                                  String sDay) {
                        // The pick and today are compared as "yyyy-MM-dd" strings. A positive
                        // result means today sorts after the pick, so the pick is rejected. Today
                        // itself gives 0 and is accepted. String order matches date order only
                        // when month and day are two digits.
                        String picked = sYear + "-" + sMonth + "-" + sDay;
                        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String date = sDateFormat.format(new java.util.Date()); /*Date()为获取当前系统时间*/
                        Log.e("aaaa", date.compareTo(picked) + "");

                        if (date.compareTo(picked) > 0) {
                            UIUtils.showToastSafe("请选择正确的日期");
                        } else {
                            // startYmd keeps the same date as digits without dashes, which
                            // getDateend needs for its comparison.
                            startTime.setText(sYear + "-" + sMonth + "-" + sDay);
                            startYmd = sYear + sMonth + sDay;
                        }
                    }
                }, startdate[0], startdate[1], startdate[2], width, height, "起租日期");
        // Shows the dialog at the bottom of the screen with the dialogstyle animation.
        Window window = birthDiolog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle); //添加动画
        birthDiolog.setCancelable(true);
        birthDiolog.show();
    }

    /**
     * Stays null until a start date is picked in this session. getDateend then falls back to the
     * start date's text.
     */
    String startYmd;

    /**
     * Handles two results: the album's image list, and the map picker's address.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks only the result code, whatever the request code. The list is rebuilt with the
        // placeholder and the empty entries are dropped. For example, ["", a, "", b] becomes ["",
        // a, b].
        if (resultCode == 111) {
            pathList.clear();
            pathList.add("");
            ArrayList<String> list = data.getStringArrayListExtra("list");
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).equals("")) {
                    // The path is added before decoding. An image that fails to load still counts
                    // in pathList.
                    pathList.add(list.get(i));
                    String pic = list.get(i);//这里的path为图片的绝对路径
                    try {
                        // Decodes the file, closes the stream, then passes the bitmap to
                        // drawBitmap, which writes the watermarked version back to the same path.
                        FileInputStream fis = new FileInputStream(String.valueOf(new File(pic)));
                        Bitmap bitmap = BitmapFactory.decodeStream(fis);
                        fis.close();
                        drawBitmap(list.get(i), bitmap, "大海全球租");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The address comes back only when both the result code and the request code are 2. The
        // new lat and lon replace the coordinates sent later.
        if (resultCode == 2 && requestCode == ADDRESSLL) {
            String address = data.getStringExtra("address");
            String city = data.getStringExtra("city");
            latitude = data.getStringExtra("lat");
            longitude = data.getStringExtra("lon");
            String jiedao = data.getStringExtra("jiedao");


            // Keys and views do not match by name. "address" goes to the street field, and
            // "jiedao" goes to the apartment field.
            jiedaoText.setText(address);
            cityText.setText(city);
            gongyuEdit.setText(jiedao);
        }
    }

    /**
     * White text colour for the watermark.
     */
    private int color = Color.parseColor("#ffffff");

    //在bitmap的右下角画出水印文字并保存到path
    private void drawBitmap(String path, Bitmap watermarkBitmap, String lAddress) {
        // Draws the fixed text at the bottom-right corner and shows the result in iv_zhizu. With
        // several images, the last one processed stays on screen.
        Bitmap textBitmap = ImageUtilShuiyin.drawTextToRightBottom(FabuZhizuActivity.this, watermarkBitmap, ""
                + lAddress, 16, color, 5, 8);
        iv_zhizu.setImageBitmap(textBitmap);

        try {
            // The list entry keeps its path, which now holds the watermarked image. If the save
            // fails, the error is printed and the preview still shows the watermark.
            BitmapUtil.saveImage(textBitmap, path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    //获取结束日期
    public void getDateend() {
        // Same layout as getDate, but this dialog also offers a choice with no end date.
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        /**
         * 设置初始化日期
         */
        int[] dateend = LjUtils.getYMDArray("", "-");
        // Opens at the year, month and day that LjUtils returns.
        BirthDatebuxianDialog birthDiolog = new BirthDatebuxianDialog(FabuZhizuActivity.this,
                new BirthDatebuxianDialog.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(String sYear, String sMonth,
                                                  String sDay) {
                        // "yyyyMMdd" matches the undashed form of startYmd.
                        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
                        String date = sDateFormat.format(new java.util.Date()); /*Date()为获取当前系统时间*/
                        // The fallback strips the dashes from the start date's text. This covers a
                        // start date that was prefilled in edit mode.
                        if (startYmd == null) {
                            startYmd = startTime.getText().toString().replace("-", "");
                        }
                        Log.e("aaaaaaaaa", "" + date.compareTo(startYmd) + "====" + startYmd + "----------" + date);

                        if (date.compareTo(startYmd) == 1) {
                            UIUtils.showToastSafe("请选择正确的日期");
                            return;
                        } else {
                            // Both dates are compared as yyyyMMdd integers. An end before the
                            // start is rejected, and an end equal to the start is accepted.
                            // startYmd must hold only digits here.
                            int starttime = Integer.parseInt(startYmd);
                            int endtime = Integer.parseInt(sYear + sMonth + sDay);
                            if (starttime > endtime) {
                                UIUtils.showToastSafe("请选择正确的日期");
                            } else {
                                endTime.setText(sYear + "-" + sMonth + "-" + sDay);
                            }
                        }
                    }

                    @Override
                    public void refreshPriorityUIEnd(String dd) {
                        // The no-end choice stores the literal text "不限". It counts as filled in
                        // istijiao and skips the order check against the start.
                        endTime.setText("不限");
                    }
                }, dateend[0], dateend[1], dateend[2], width, height, "结束日期");
        Window window = birthDiolog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle); //添加动画
        birthDiolog.setCancelable(true);
        birthDiolog.show();
    }

    /**
     * Set by getDate each time the start picker opens.
     */
    int[] startdate;

    /** A room count from the intent, 0 when the listing has none. */
    private static String count(String number) {
        // Non-digit input becomes "0". For example, null gives "0", "3" gives "3", "" gives "0",
        // and "2.5" gives "0".
        return number == null || !number.matches("\\d+") ? "0" : number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler through the generated ViewBinder, after
        // the base class has set up the activity.
        ButterKnife.bind(this);
    }

    @Override
    public void success(Object bean, int api) {
        // Every result first closes the progress dialog. The api code then chooses the handler.
        super.success(bean, api);
        dismissDialog();
        switch (api) {
            case 119: //获取信息
                fabuzhizuxinxi(bean);
                break;
            case 121:
                guojia(bean);
                break;
            case 123:
                shengzhou(bean);
                break;
            case 124:
                shi(bean);
                break;
            case 125:
                baocunzhizu(bean);
                break;
            case 160:
                // For api 160, only a failure shows its message.
                BaseBean bean1 = (BaseBean) bean;
                if (!bean1.isSuccess()) {
                    UIUtils.showToastSafe(bean1.getMsg());
                }
                break;
        }
    }

    private void fabuzhizuxinxi(Object bean) {
        // On success, the three option lists are appended. The currency and unit lists are cleared
        // and rebuilt, each with its label list.
        FabuzhizuBean bean1 = (FabuzhizuBean) bean;
        if (bean1.isSuccess()) {
            fabuzhizuBeen.addAll(bean1.getResult().getRentTypeList());
            fabuzhizuBeen1.addAll(bean1.getResult().getHouseTypeList());
            fabuzhizuBeen2.addAll(bean1.getResult().getPublisherTypeList());

            leixingList.clear();
            leixingList.addAll(bean1.getResult().getMoneyTypeList());
            string_jiazhao.clear();

            for (FabuzhizuBean.ResultBean.MoneyTypeListBean province : leixingList) {
                string_jiazhao.add(province.getLabel());
            }
            // The empty entry is one more wheel item. Picking it and confirming leaves tv_rmb
            // showing empty text.
            string_jiazhao.add("");
            leixing2List.clear();
            leixing2List.addAll(bean1.getResult().getMoneyUnitList());
            string_jiazhao2.clear();
            for (FabuzhizuBean.ResultBean.MoneyUnitListBean province : leixing2List) {
                string_jiazhao2.add(province.getLabel());
            }
            string_jiazhao2.add("");

        } else {
            UIUtils.showToastSafe(bean1.getMsg());
        }
    }

    private void guojia(Object bean) {
        // Replaces the country list and opens the picker. A failed request only shows the server
        // message.
        GuojiaBean bean1 = (GuojiaBean) bean;
        if (bean1.isSuccess()) {
            guojiaean.clear();
            guojiaean.addAll(bean1.getResult());
            huoquguojia();
        } else {
            UIUtils.showToastSafe(bean1.getMsg());
        }
    }

    private void shengzhou(Object bean) {
        // Replaces the province list for the country sent in the request and opens its picker.
        ShengzhouBean bean1 = (ShengzhouBean) bean;
        if (bean1.isSuccess()) {
            shegnzhoubean.clear();
            shegnzhoubean.addAll(bean1.getResult());
            huoqushengzhou();
        } else {
            UIUtils.showToastSafe(bean1.getMsg());
        }
    }

    private void shi(Object bean) {
        // Replaces the city list for the province sent in the request and opens its picker.
        ShiBean bean1 = (ShiBean) bean;
        if (bean1.isSuccess()) {
            shibean.clear();
            shibean.addAll(bean1.getResult());
            huoqushi();
        } else {
            UIUtils.showToastSafe(bean1.getMsg());
        }
    }

    //保存租屋
    private void baocunzhizu(Object bean) {
        // On success, clears pathList, closes the confirmation dialog and finishes the screen. On
        // failure, the form stays and the message is shown.
        BaseBean bean1 = (BaseBean) bean;
        if (bean1.isSuccess()) {
            pathList.clear();
            UIUtils.showToastSafe("保存成功");
            DialogUtils.disMissDialog();
            finish();
        } else {
            UIUtils.showToastSafe(bean1.getMsg());
        }
    }

    @Override
    public void onFaild(int api, boolean current, Throwable e) {
        // Closes the progress dialog so that a failed request does not leave it spinning.
        super.onFaild(api, current, e);
        dismissDialog();
    }

    /**
     * The path of the last photo from takeSuccess.
     */
    private String path;



    @Override
    public void takeSuccess(TResult result) {
        // Logs the file size in KB and shows the decoded photo. The path goes only to headpath,
        // not to pathList, so istijiao does not count this photo.
        path = result.getImage().getPath();
        File fi = new File(path);
        Log.e("Size", (fi.length() / 1024) + "");
        Log.e("suss", "takephoto:" + path);
        headpath = path;
        Bitmap bm = BitmapFactory.decodeFile(headpath);
        iv_zhizu.setImageBitmap(bm);

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Opens a two-item sheet. Both choices turn on compression with the inherited compressConfig,
     * and the camera choice writes to imageUri. The TakePhoto callbacks above receive the results.
     */
    public void paizhao() {
        new ActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto takePhoto = getTakePhoto();
                                //设置为需要压缩
                                takePhoto.onEnableCompress(compressConfig, true);
                                //启动拍照
                                takePhoto.onPickFromCapture(imageUri);

                            }
                        })
                .addSheetItem("相册选择", ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto takePhoto = getTakePhoto();
                                //设置为需要压缩
                                takePhoto.onEnableCompress(compressConfig, true);
                                takePhoto.onPickFromGallery();
                            }
                        })
                .show();
    }

    // 出租方式
    public void chuzufangshi() {
        // Shows a toast when no options were loaded. Otherwise it lists the labels, and a choice
        // shows the label and stores that label, not the code, in rentTypeListvalue.
        if (fabuzhizuBeen.size() < 1) {
            UIUtils.showToastSafe("无可选出租方式");
        } else {
            String chuzufangshi[] = new String[fabuzhizuBeen.size()];
            final String[] chuzucode = new String[fabuzhizuBeen.size()];
            for (int i = 0; i < fabuzhizuBeen.size(); i++) {
                chuzufangshi[i] = fabuzhizuBeen.get(i).getLabel();
                chuzucode[i] = fabuzhizuBeen.get(i).getValue();
            }
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("选择出租方式")//设置对话框的标题
                    .setItems(chuzufangshi, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String chuzufangshi1 = chuzufangshi[which];
                            String s = chuzucode[which];
                            chuzuText.setText(chuzufangshi1);
                            rentTypeListvalue = chuzufangshi1;
                            Log.e("aaaa", rentTypeListvalue);
                        }
                    }).show();
        }
    }

    // 房屋类型
    public void fangwuleixing() {
        // Shows the label in the view and keeps the matching code in houseTypeListvalue. An empty
        // list gives a toast.
        if (fabuzhizuBeen1.size() < 1) {
            UIUtils.showToastSafe("无可选房屋类型");
        } else {
            String chuzufangshi[] = new String[fabuzhizuBeen1.size()];
            final String[] chuzucode = new String[fabuzhizuBeen1.size()];
            for (int i = 0; i < fabuzhizuBeen1.size(); i++) {
                chuzufangshi[i] = fabuzhizuBeen1.get(i).getLabel();
                chuzucode[i] = fabuzhizuBeen1.get(i).getValue();
            }
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("选择房屋类型")//设置对话框的标题
                    .setItems(chuzufangshi, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String chuzufangshi1 = chuzufangshi[which];
                            String s = chuzucode[which];
                            fwleixingText.setText(chuzufangshi1);
                            houseTypeListvalue = s;
                            Log.e("aaaa", houseTypeListvalue);

                        }
                    }).show();
        }
    }

    // 人物身份
    public void faburenshenfen() {
        // Shows the label in the view and keeps the matching code in publisherTypeListvalue.
        if (fabuzhizuBeen2.size() < 1) {
            UIUtils.showToastSafe("无可选发布人身份");
        } else {
            String chuzufangshi[] = new String[fabuzhizuBeen2.size()];
            final String[] chuzucode = new String[fabuzhizuBeen2.size()];
            for (int i = 0; i < fabuzhizuBeen2.size(); i++) {
                chuzufangshi[i] = fabuzhizuBeen2.get(i).getLabel();
                chuzucode[i] = fabuzhizuBeen2.get(i).getValue();
            }
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("选择发布人身份")//设置对话框的标题
                    .setItems(chuzufangshi, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String chuzufangshi1 = chuzufangshi[which];
                            String s = chuzucode[which];
                            faburenText.setText(chuzufangshi1);
                            publisherTypeListvalue = s;
                        }
                    }).show();
        }
    }

    //获取国家
    public void huoquguojia() {
        // Lists the country names. A choice shows the name and keeps its id, which the province
        // request needs.
        if (guojiaean.size() < 1) {
            UIUtils.showToastSafe("无可选国家");
        } else {
            String chuzufangshi[] = new String[guojiaean.size()];
            final String[] chuzucode = new String[guojiaean.size()];
            for (int i = 0; i < guojiaean.size(); i++) {
                chuzufangshi[i] = guojiaean.get(i).getName();
                chuzucode[i] = guojiaean.get(i).getId();
            }
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("选择国家")//设置对话框的标题
                    .setItems(chuzufangshi, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String chuzufangshi1 = chuzufangshi[which];
                            String s = chuzucode[which];
                            guojiaText.setText(chuzufangshi1);
                            AllNationvalue = s;
                        }
                    }).show();
        }
    }

    //获取省/州
    public void huoqushengzhou() {
        // A choice keeps the province id, which the city request needs.
        if (shegnzhoubean.size() < 1) {
            UIUtils.showToastSafe("无可选省/州");
        } else {
            String chuzufangshi[] = new String[shegnzhoubean.size()];
            final String[] chuzucode = new String[shegnzhoubean.size()];
            for (int i = 0; i < shegnzhoubean.size(); i++) {
                chuzufangshi[i] = shegnzhoubean.get(i).getName();
                chuzucode[i] = shegnzhoubean.get(i).getId();
            }
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("选择省/州")//设置对话框的标题
                    .setItems(chuzufangshi, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String chuzufangshi1 = chuzufangshi[which];
                            String s = chuzucode[which];
                            zhoushengText.setText(chuzufangshi1);
                            AllProvince = s;
                        }
                    }).show();
        }
    }

    //获取城市
    public void huoqushi() {
        // A choice shows the city name and keeps its id in CityByProvinceId.
        if (shibean.size() < 1) {
            UIUtils.showToastSafe("无可选市");
        } else {
            String chuzufangshi[] = new String[shibean.size()];

            final String[] chuzucode = new String[shibean.size()];
            for (int i = 0; i < shibean.size(); i++) {
                chuzufangshi[i] = shibean.get(i).getName();
                chuzucode[i] = shibean.get(i).getId();
            }
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("选择市")//设置对话框的标题
                    .setItems(chuzufangshi, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String chuzufangshi1 = chuzufangshi[which];
                            String s = chuzucode[which];
                            cityText.setText(chuzufangshi1);
                            CityByProvinceId = s;
                        }
                    }).show();
        }
    }

    //选择货币类型和租金单位
    public void leixing_v() {
        // Builds the popup attached to this activity's layout, fills both wheels with the label
        // lists starting at index 0, and copies their selections into tv_rmb and tv_zhou when the
        // user confirms.
        MyAreaSelectPopupWindow22 areaPopupWindow = new MyAreaSelectPopupWindow22();
        areaPopupWindow.initPopupWindow(
                //所依附的Activity
                this,
                //依附的Activiy的布局
                R.layout.activity_fabu_zhizu,
                //点击确定按钮
                new MyAreaSelectPopupWindow22.MyOnclickListener() {
                    @Override
                    public void onClick(View view) {
                        // The wheel fields are read only when confirm is clicked. By then the
                        // lines after initPopupWindow have assigned them.
                        areaPopupWindow.disMiss();
                        tv_rmb.setText(wheelView_province.getSelectedItem());
                        tv_zhou.setText(wheelView_province2.getSelectedItem());
                    }
                },
                //滚轮2
                new MyAreaSelectPopupWindow22.MyOnWheelViewListener() {
                    @Override
                    public void onSelected(boolean isUserScroll, int selectedIndex, String item) {

                    }
                },
                //滚轮3
                new MyAreaSelectPopupWindow22.MyOnWheelViewListener() {
                    @Override
                    public void onSelected(boolean isUserScroll, int selectedIndex, String item) {

                    }
                },
                //滚轮4
                new MyAreaSelectPopupWindow22.MyOnWheelViewListener() {
                    @Override
                    public void onSelected(boolean isUserScroll, int selectedIndex, String item) {

                    }
                });


        // Uses the popup's province and city wheels for currency and unit.
        wheelView_province = areaPopupWindow.getWheelView_province();
        wheelView_province2 = areaPopupWindow.getWheelView_city();
        wheelView_province.setItems(string_jiazhao, 0);
        wheelView_province2.setItems(string_jiazhao2, 0);


    }

    /**
     * The first check that fails shows its toast and returns false, so the user sees one message
     * at a time, in this order.
     */
    private boolean istijiao() {
        boolean isTijiao = false;
        // The placeholder alone gives size 1, so at least one real picture is needed.
        if (pathList.size() <= 1) {
            UIUtils.showToastSafe("请选择照片");
        } else if ("".equals(chuzuText.getText().toString())) {
            UIUtils.showToastSafe("请选择出租方式");
        } else if ("".equals(fangyuanEdit.getText().toString())) {
            UIUtils.showToastSafe("请输入房源所在位置，或小区名称或其他");
        } else if ("".equals(guojiaText.getText().toString())) {
            UIUtils.showToastSafe("请输入国家");
        } else if ("".equals(cityText.getText().toString())) {
            UIUtils.showToastSafe("请输入城市或地区");
        } else if ("".equals(jiedaoText.getText().toString())) {
            UIUtils.showToastSafe("请输入具体街道地址");
        } else if ("".equals(gongyuEdit.getText().toString())) {
            UIUtils.showToastSafe("请输入公寓或者门牌号");
        } else if ("".equals(fwleixingText.getText().toString())) {
            UIUtils.showToastSafe("请选择房屋类型");
        } else if ("".equals(startTime.getText().toString())) {
            UIUtils.showToastSafe("请选择起租日期");
        } else if ("".equals(endTime.getText().toString())) {
            UIUtils.showToastSafe("请选择结束日期");
        } else if ("".equals(zujinText.getText().toString())) {
            UIUtils.showToastSafe("请输入租金");
        } else if ("".equals(qitaPrice.getText().toString())) {
            UIUtils.showToastSafe("请输入其他费用");
        } else if ("".equals(faburenText.getText().toString())) {
            UIUtils.showToastSafe("请选择发布人身份");
        } else if ("".equals(userName.getText().toString())) {
            UIUtils.showToastSafe("请输入联系人姓名");
        } else if ("".equals(phoneEdit.getText().toString()) && "".equals(weixinEdit.getText().toString()) && "".equals(youxiangEdit.getText().toString())) {
            UIUtils.showToastSafe("请至少填写一种联系方式");
        } else {
            isTijiao = true;
        }
        return isTijiao;
    }
}
