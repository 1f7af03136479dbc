/*
 * Lists the room entries of a MinsuxqBean result in a RecyclerView. Each row shows an image, house
 * type, bed details and a starting price. The room list is kept by reference and read on every
 * bind. Tapping a row reports its position to ShXqCallBack.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.MinsuxqBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;

import java.util.List;

public class MinsuxqqitaAdapter extends RecyclerView.Adapter<MinsuxqqitaAdapter.MyViewHolder> {
    private List<MinsuxqBean.ResultBean.RoomListBean> imgList;
    private Context context;
    ShXqCallBack callBack;

    public MinsuxqqitaAdapter(Context context, List<MinsuxqBean.ResultBean.RoomListBean> imgList, ShXqCallBack callBack) {
        this.context = context;
        this.imgList = imgList;
        this.callBack = callBack;
    }


    @Override
    public int getItemCount() {
        return imgList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as view type means holders are only reused for rows at the same
        // position.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_minsuxqqita, parent, false));
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {


        holder.tv_woshi.setText(imgList.get(position).getHouseType());
        // The image path is always treated as relative and appended to the fixed server prefix,
        // with no "http" check.
        ImagLoaderUtils.showImage("http://203.0.113.10:80/tenement/" +imgList.get(position).getImagePath(),holder.iv_ap_image);
        holder.tv_chuang.setText(imgList.get(position).getBedDetail());
        // The price gets a yuan sign in front and 起 after; money 288 shows as "￥288起". SetTextI18n
        // is suppressed for this concatenation.
        holder.tv_money.setText("￥"+imgList.get(position).getMoney()+"起");


        // holder.itemView resolves to the holder's own LinearLayout field with id itemView, so the
        // listener goes on that layout. The callback receives the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.shxq(position);
            }
        });
      }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_ap_image;
        TextView tv_woshi,tv_imagezhang,tv_chuang,tv_money;
        /**
         * This field has the same name as the inherited RecyclerView.ViewHolder.itemView and hides
         * it for any access through a MyViewHolder reference.
         */
        LinearLayout itemView;

        public MyViewHolder(View view) {
            super(view);
            iv_ap_image=(ImageView) view.findViewById(R.id.iv_ap_image);
            tv_woshi=(TextView) view.findViewById(R.id.tv_woshi);
            tv_imagezhang=(TextView) view.findViewById(R.id.tv_imagezhang);
            tv_chuang=(TextView) view.findViewById(R.id.tv_chuang);
            tv_money=(TextView) view.findViewById(R.id.tv_money);
            itemView=(LinearLayout) view.findViewById(R.id.itemView);

        }
    }

}
