/*
 * Shows a list of ZhizuOrderBean.ResultBean orders as adapter_order rows, turning each order's
 * status into a label and at most one action. getView recycles rows through a tagged ViewHolder.
 * For status 1 it starts ZhifuActivity itself, while for statuses 2, 4 and 5 it hands the row
 * position to the ShXqCallBack given at construction. Every row also gets a contact link that
 * opens a dialog built by lianXi, which offers to open the dialer with the order's phone number.
 * The context from the constructor is used for each of these launches and for the dialog.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.ZhifuActivity;
import com.dalvirex.dahaiqqz.bean.ZhizuOrderBean;

import java.util.List;

public class MyDingdanAdapter extends BaseAdapter {

    List<ZhizuOrderBean.ResultBean> zhizuorderlist;
    ShXqCallBack callBack;
    public ShXqCallBack shXqCallBack;

    /**
     * Actions the host performs for a row, each given the row position. getView calls shxq for
     * status 2 and 5 and queren for status 4.
     */
    public interface ShXqCallBack {
        void shxq(int position);
        void queren(int position);
        void phone(int position);
    }

    /**
     * Keeps the list by reference along with the callback and context. Later changes to the list
     * show only after the adapter is told its data changed.
     */
    public MyDingdanAdapter(Context context,List<ZhizuOrderBean.ResultBean> zhizuorderlist, ShXqCallBack callBack) {
        this.zhizuorderlist = zhizuorderlist;
        this.callBack = callBack;
        this.context=context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView index the list without that check,
        // relying on positions below getCount.
        return zhizuorderlist != null ? zhizuorderlist.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return zhizuorderlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Assigned only in the constructor. It is used to start activities and to inflate and build
     * the contact dialog.
     */
    Context context;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows without a tag are inflated fresh, so the cast below only meets views this adapter
        // tagged.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
//        1：待支付 2：已支付 3：退款中 4：已退款待确认 5：退款失败 6：退款成功 9：已过期
        if ("1".equals("" + zhizuorderlist.get(position).getStatus())) {
            holder.itemOrderStatus.setText("待支付");
            holder.quedingBtn.setVisibility(View.VISIBLE);
            holder.quedingBtn.setText("立即支付");
            holder.quedingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order number and price are read from the list when the button is tapped,
                    // not when the row is bound. They are passed as the orderSn and price extras.
                    Intent intent = new Intent(context, ZhifuActivity.class);
                    intent.putExtra("orderSn",zhizuorderlist.get(position).getOrderSn());
                    intent.putExtra("price",zhizuorderlist.get(position).getPayPrice());
                    context.startActivity(intent);
                }
            });
        } else if ("2".equals("" + zhizuorderlist.get(position).getStatus())) {
            holder.itemOrderStatus.setText("已支付");


            holder.quedingBtn.setVisibility(View.VISIBLE);
            holder.quedingBtn.setText("退定金");
            holder.quedingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.shxq(position);
                }
            });
        } else if ("3".equals("" + zhizuorderlist.get(position).getStatus())) {
            holder.itemOrderStatus.setText("退款中");
            holder.quedingBtn.setVisibility(View.GONE);
        } else if ("4".equals("" + zhizuorderlist.get(position).getStatus())) {
            holder.itemOrderStatus.setText("已退款待确认");
            holder.quedingBtn.setVisibility(View.VISIBLE);
            holder.quedingBtn.setText("确认");
            holder.quedingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.queren(position);
                }
            });

        } else if ("9".equals("" + zhizuorderlist.get(position).getStatus())) {
            holder.itemOrderStatus.setText("已过期");
            holder.quedingBtn.setVisibility(View.GONE);
        } else if ("5".equals("" + zhizuorderlist.get(position).getStatus())) {
            holder.itemOrderStatus.setText("退款失败");
            holder.quedingBtn.setVisibility(View.VISIBLE);
            holder.quedingBtn.setText("退定金");
            holder.quedingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.shxq(position);
                }
            });
        }else if ("6".equals("" + zhizuorderlist.get(position).getStatus())) {
            holder.itemOrderStatus.setText("退款成功");
            holder.quedingBtn.setVisibility(View.GONE);
        }
        // The time block is hidden for every row of this adapter. Its visibility is set on each
        // bind so a recycled row cannot carry a different state.
        holder.ll_time.setVisibility(View.GONE);
        holder.title.setText(zhizuorderlist.get(position).getTitle());

        if ("1".equals(zhizuorderlist.get(position).getRentType())) {
            holder.tvCzfs.setText("整套出租");
        } else if ("2".equals(zhizuorderlist.get(position).getRentType())) {
            holder.tvCzfs.setText("单间出租");
        }
        holder.itemOrderId.setText(zhizuorderlist.get(position).getOrderSn() + "");

        // For 2 bedrooms and 1 washroom this reads 2卧 1卫. tvZujin gets the bare amount and
        // tv_danwei the unit with a leading space, so the two read as one phrase side by side.
        holder.tvHuxing.setText(zhizuorderlist.get(position).getBedroomNum() + "卧 " + zhizuorderlist.get(position).getWashroomNum() + "卫");
        holder.tvZujin.setText(zhizuorderlist.get(position).getMoney() + "");
        holder.tv_danwei.setText(" "+zhizuorderlist.get(position).getMoneyUnit());
        holder.tvDingjin.setText("￥" + zhizuorderlist.get(position).getPayPrice());
        holder.tvShijian.setText(zhizuorderlist.get(position).getCreateDate());
        // The contact listener is attached for every status. It reads the phone number at tap time
        // through the captured position.
        holder.tv_lxfd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lianXi(zhizuorderlist.get(position).getContactPhone());
            }
        });
        holder.tvOrdertime.setText(zhizuorderlist.get(position).getCreateDate());
        holder.tv_nick_name.setText(zhizuorderlist.get(position).getNickName());
        ImagLoaderUtils.showImage2(zhizuorderlist.get(position).getHousingImages(), holder.housingImages);
        ImagLoaderUtils.showImage2(zhizuorderlist.get(position).getHeadimage(), holder.iv_head);
        return convertView;
    }

    /**
     * Builds and shows a fresh contact dialog on each call, so repeated taps open separate
     * dialogs. The number is shown as given, which prints null for a null tel. The close icon
     * dismisses the dialog. The confirm button either toasts that there is no number and leaves
     * the dialog open, or opens the dialer and then dismisses.
     */
    private void lianXi(final String tel) {
        View view = View.inflate(context, R.layout.dialog_lianxi, null);
        TextView quedingBtn = (TextView) view.findViewById(R.id.quedingBtn);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        ImageView iv_guanbi = (ImageView) view.findViewById(R.id.iv_guanbi);
        tv_phone.setText(""+tel);

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialogNoBg).setView(view).create();
        iv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        quedingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tel == null || "".equals(tel)) {
                    UIUtils.showToastSafe("暂无电话拨打");
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + tel.replaceAll("-", "")));
                    context.startActivity(intent);
                    dialog.dismiss();
                }
            }
        });


        dialog.show();
    }

    /**
     * Caches the row's views and is stored as the row's tag. Its field set must match the ids that
     * MyDingdanAdapter$ViewHolder$$ViewBinder looks up.
     */
    static class ViewHolder {
        @Bind(R.id.queding_btn)
        TextView quedingBtn;
        @Bind(R.id.ll_time)
        LinearLayout ll_time;
        @Bind(R.id.housingImages)
        ImageView housingImages;
        @Bind(R.id.tv_danwei)
        TextView tv_danwei;
        @Bind(R.id.item_order_id)
        TextView itemOrderId;
        @Bind(R.id.item_order_status)
        TextView itemOrderStatus;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.tv_czfs)
        TextView tvCzfs;
        @Bind(R.id.tv_huxing)
        TextView tvHuxing;
        @Bind(R.id.tv_zujin)
        TextView tvZujin;
        @Bind(R.id.tv_dingjin)
        TextView tvDingjin;
        @Bind(R.id.tv_shijian)
        TextView tvShijian;
        @Bind(R.id.tv_ye)
        TextView tvYe;
        @Bind(R.id.tv_ordertime)
        TextView tvOrdertime;
        @Bind(R.id.tv_lxfd)
        TextView tv_lxfd;
        @Bind(R.id.tv_nick_name)
        TextView tv_nick_name;
        @Bind(R.id.iv_head)
        ImageView iv_head;

        /**
         * ButterKnife.bind fills these fields through MyDingdanAdapter$ViewHolder$$ViewBinder, and
         * fails if the layout lacks any bound id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }

    public void setShXqCallBack2(ShXqCallBack shXqCallBack) {
        this.shXqCallBack = shXqCallBack;
    }
}
