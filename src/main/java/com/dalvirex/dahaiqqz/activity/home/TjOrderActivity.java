/*
 * Shows an order confirmation screen for a booking and submits the order. initView reads the
 * listing details and bed id from the launching Intent and the access id from shared preferences,
 * and it creates the presenter. initData relies on those values: it starts a presenter request,
 * fills the labels, and works out the stay dates and night count. A click opens one of four policy
 * texts, picks a contact through a screen that returns a result, or validates the form and creates
 * the order. Presenter replies arrive in success, keyed by request code, and a created order moves
 * on to ZhifuActivity.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.CreateOrderBean;
import com.dalvirex.dahaiqqz.bean.OrderQuerenBean;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TjOrderActivity extends YizufangActivity {
    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.tv_woshi)
    TextView tvWoshi;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_starttime)
    TextView tvStarttime;
    @Bind(R.id.tv_taday)
    TextView tvTaday;
    @Bind(R.id.tv_endtime)
    TextView tvEndtime;
    @Bind(R.id.tv_endday)
    TextView tvEndday;
    @Bind(R.id.tv_lianxiren)
    TextView tvLianxiren;
    @Bind(R.id.tv_phone)
    EditText tvPhone;
    @Bind(R.id.tv_fwsz)
    TextView tvFwsz;
    @Bind(R.id.tv_tdzc)
    TextView tvTdzc;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.tv_ptfwxy)
    TextView tvPtfwxy;
    @Bind(R.id.tv_fkfwxy)
    TextView tvFkfwxy;
    @Bind(R.id.tv_ddze)
    TextView tvDdze;
    @Bind(R.id.tv_yajin)
    TextView tvYajin;
    @Bind(R.id.quedingBtn)
    TextView quedingBtn;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    @Bind(R.id.tv_days)
    TextView tv_days;

    /**
     * Assigned only in initView, and every presenter call here goes through it, so initData and
     * onClick need initView to have run first.
     */
    MainPre mainPre;

    /**
     * The four policy texts start empty and are filled only by a successful 140 reply, so opening
     * a policy screen before that reply passes an empty string.
     */
    private String tdzc="";
    private String fwsz="";
    private String ptfwxy="";
    private String kffwxy ="";
    private String orderimages="";
    private String orderwoshi="";
    private String orderdanjian="";
    private String orderaddress="";
    /**
     * Request code for the contact picker; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int REQUESTCODE = 1;
    /**
     * Read from shared preferences in initView and sent as the first argument of the order
     * request.
     */
    private String access_id ="";
    private String houseBedId="";
    /**
     * Stays empty until a contact is picked, then is set from the picker's result in
     * onActivityResult.
     */
    private String tenantId = "";
    /**
     * startDate, endDate and dayCount are computed in initData and sent unchanged with the order.
     */
    private String startDate = "";
    private String endDate = "";
    private String dayCount = "";
    @Override
    public int setLayoutId() {
        return R.layout.activity_tijiao_order;
    }

    @Override
    public void initData() {
        setTitleText("确认订单");
        // The loading dialog opened here is closed by dismissDialog in success or in onFaild,
        // whichever the presenter calls.
        showDialog(null);
        mainPre.getpayorderqueren();
        // orderimages is appended to a fixed server path; if the Intent lacked the extra, Java
        // string concatenation puts the text null at the end of the path.
        ImagLoaderUtils.showImage("http://203.0.113.1:80/tenement/"+orderimages,ivImage);
        tvWoshi.setText(orderwoshi);
        tvContent.setText(orderdanjian);
        tvAddress.setText(orderaddress);
        // The totals arrive as strings from the Intent and only get a currency sign in front; they
        // are not reformatted.
        tvDdze.setText("￥"+getIntent().getStringExtra("orderzonge"));
        tvYajin.setText("￥"+getIntent().getStringExtra("orderyajin"));
        Calendar calendar = Calendar.getInstance();
        // Each date part falls back to today when its extra is missing. The month adds one because
        // Calendar counts months from zero, and the labels and the parse below expect months
        // counted from one.
        int start_year =
                getIntent().getIntExtra("start_year",calendar.get(Calendar.YEAR));
        int start_month =
                getIntent().getIntExtra("start_month",calendar.get(Calendar.MONTH) + 1);
        int start_day =
                getIntent().getIntExtra("start_day",calendar.get(Calendar.DAY_OF_MONTH));
        int end_year =
                getIntent().getIntExtra("end_year",calendar.get(Calendar.YEAR));
        int end_month =
                getIntent().getIntExtra("end_month",calendar.get(Calendar.MONTH) + 1);
        // The end day falls back to tomorrow by adding one to the day of the month. On the last
        // day of a month this gives a day such as 32, which SimpleDateFormat's default lenient
        // parsing rolls over to the 1st of the next month.
        int end_day =
                getIntent().getIntExtra("end_day", calendar.get(Calendar.DAY_OF_MONTH)+1);
        tvStarttime.setText(start_year+"年"+start_month+"月"+start_day+"日");
        tvEndtime.setText(end_year+"年"+end_month+"月"+end_day+"日");
        // Built without zero padding, so 5 March becomes year-3-5; the yyyy-MM-dd pattern still
        // parses single-digit fields.
        String s=start_year+"-"+start_month+"-"+start_day;
        String s1=end_year+"-"+end_month+"-"+end_day;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        new GregorianCalendar();
        Date d1 = null;
        Date d2 = null;
        try {
             d1 = df.parse(s);
             d2 = df.parse(s1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diff = d1.getTime() - d2.getTime();
        long days = diff / (1000 * 60 * 60 * 24);
        System.out.println(days);
        // Nights are whole days between the end and start dates, rounded to the nearest day so a
        // daylight saving shift does not change the count.
        // For example, start day 5 to end day 7 in the same month gives 172,800,000 ms /
        // 86,400,000 = 2, shown as "2晚".
        long days1 = Math.round((d2.getTime() - d1.getTime()) / (1000.0 * 60 * 60 * 24));
        tv_days.setText(days1+"晚");
        // Formatting back through the same pattern pads the fields, so year-3-5 is stored as
        // year-03-05 for the order request.
        startDate = df.format(d1);
        endDate = df.format(d2);
        // dayCount holds the rounded night count as text, the same number shown in tv_days.
        dayCount = days1 + "";
    }

    @Override
    public void initView() {
        // mainPre must exist before initData makes its first request.
        mainPre = new MainPre(this);
        orderimages = getIntent().getStringExtra("orderimages");
        orderwoshi = getIntent().getStringExtra("orderwoshi");
        orderdanjian = getIntent().getStringExtra("orderdanjian");
        orderaddress = getIntent().getStringExtra("orderaddress");
        houseBedId =  getIntent().getStringExtra("houseBedId");
        access_id =  SharePreferenceUtil.getSharedStringData(TjOrderActivity.this, "access_id");
    }
    @OnClick({R.id.quedingBtn, R.id.tv_lianxiren, R.id.tv_fwsz, R.id.tv_tdzc,R.id.tv_ptfwxy,R.id.tv_fkfwxy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quedingBtn:
                // istijiao shows its own toast when a check fails, so the false branch needs no
                // handling here.
                if (istijiao()){
                    showDialog(null);
                    // The phone is read from the editable field when the user submits, so any edit
                    // made after picking a contact is what gets sent; tenantId still comes from
                    // the picked contact.
                    mainPre.creatorder(access_id,houseBedId,startDate,endDate,dayCount,
                            tenantId,tvPhone.getText().toString());
                }
                break;
            case R.id.tv_lianxiren:
                Intent intent = new Intent(TjOrderActivity.this,LianxirenActivity.class);
                // startActivityForResult is used so the chosen contact comes back through
                // onActivityResult with REQUESTCODE.
                startActivityForResult(intent,REQUESTCODE);

                break;
            case R.id.tv_fwsz:
                Intent intent1 = new Intent(TjOrderActivity.this,DjMsActivity.class);
                // All four policy screens are the same DjMsActivity. The value extra names which
                // text is shown, and the zhifubaomiaoshu extra carries the text loaded in success.
                intent1.putExtra("value", "房屋守则");
                intent1.putExtra("zhifubaomiaoshu", fwsz);
                startActivity(intent1);
                break;
            case R.id.tv_tdzc:
                Intent intent2 = new Intent(TjOrderActivity.this,DjMsActivity.class);
                intent2.putExtra("value", "退订政策");
                intent2.putExtra("zhifubaomiaoshu", tdzc);
                startActivity(intent2);
                break;
            case R.id.tv_ptfwxy:
                Intent intent3 = new Intent(TjOrderActivity.this,DjMsActivity.class);
                intent3.putExtra("value", "平台服务协议");
                intent3.putExtra("zhifubaomiaoshu", ptfwxy);
                startActivity(intent3);
                break;
            case R.id.tv_fkfwxy:
                Intent intent4= new Intent(TjOrderActivity.this,DjMsActivity.class);
                intent4.putExtra("value", "访客服务协议");
                intent4.putExtra("zhifubaomiaoshu", kffwxy);
                startActivity(intent4);
                break;
        }
    }
    @Override
    public void success(Object obj, int requestCode) {
        // The base class handles the reply first. The dialog is then dismissed for every request
        // code, including codes not handled below.
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case 140:
                // Code 140 carries an OrderQuerenBean. Only the first result entry is read, and
                // all four policy texts come from it.
                OrderQuerenBean bean = (OrderQuerenBean) obj;
                if (bean.isSuccess()) {
                    tdzc = bean.getResult().get(0).getTdzc();
                    fwsz = bean.getResult().get(0).getFwsz();
                    ptfwxy = bean.getResult().get(0).getPtfwxy();
                    kffwxy = bean.getResult().get(0).getKffwxy();
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
            case 143:
                // Code 143 carries a CreateOrderBean. On success, the order number and the price
                // are passed to ZhifuActivity, with the price turned into text by string
                // concatenation.
                CreateOrderBean bean1 = (CreateOrderBean) obj;
                if (bean1.isSuccess()) {
                    Intent intent2 = new Intent(TjOrderActivity.this,ZhifuActivity.class);
                    intent2.putExtra("payorder",bean1.getResult().getOrderSn());
                    String paymoney = bean1.getResult().getPrice()+"";
                    Log.e("aaaa",paymoney+"--------"+bean1.getResult().getOrderSn());
                    intent2.putExtra("paymoney",paymoney);
                    startActivity(intent2);
                } else {
                    UIUtils.showToastSafe(bean1.getMsg());
                }
                break;

        }

    }
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        // Closes the loading dialog so a failed request does not leave it on screen; no other
        // state changes, so the user can submit again.
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from the picker is applied. Any other result, such as a cancelled
        // pick, leaves the contact fields as they were.
        if (resultCode == 2 && requestCode == REQUESTCODE) {
            String lxrname = data.getStringExtra("lxrname");
            String lxrphone = data.getStringExtra("lxrphone");
            tvLianxiren.setText(lxrname);
            tvPhone.setText(lxrphone);
            // The order request uses tenantId for the contact; the name and phone only fill the
            // fields that istijiao checks.
            tenantId = data.getStringExtra("tenantId");
        }
    }
    /**
     * Checks run in a fixed order, the agreement checkbox, then the contact name, then the phone,
     * and the method stops at the first failure with one toast. For example, an unchecked box with
     * no contact shows only the agreement message. The phone is checked only for empty text, not
     * for its format.
     */
    public boolean istijiao() {
        boolean istijiao = false;
        if (!checkbox.isChecked()) {
            UIUtils.showToastSafe("请阅读并同意服务协议");
        } else if ("".equals(tvLianxiren.getText().toString())) {
            UIUtils.showToastSafe("请选择联系人");
        } else if ("".equals(tvPhone.getText().toString())) {
            UIUtils.showToastSafe("请输入手机号");
        } else {
            istijiao = true;
        }
        return istijiao;
    }
}
