/*
 * Shows ShiNewBean hot-list city entries as adapter_city1 rows in a RecyclerView and passes the
 * tapped row's index to the ShXqCallBack given at construction. The constructor keeps the caller's
 * list object itself, so later changes to that list change what getItemCount reports.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.ShiNewBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;

import java.util.List;

public class City1Adapter extends RecyclerView.Adapter<City1Adapter.MyViewHolder> {

    private Context context;
    private List<ShiNewBean.ResultBean.HotListBean> imgList;
ShXqCallBack callBack;
    public City1Adapter(Context context, List<ShiNewBean.ResultBean.HotListBean> imgList, ShXqCallBack callBack) {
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
        // Returning the position as the view type makes every row its own type, so a holder is
        // only ever rebound to the same position it was created for.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_city1, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.name.setText(imgList.get(position).getName());
        if ("".equals(imgList.get(position).getProvince())) {
            holder.province.setText(imgList.get(position).getProvince());
        }
        Log.e("aaaa",imgList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the position captured at bind time, which is an index into
                // imgList.
                callBack.shxq(position);
            }
        });

    }

    /**
     * Looks up the name and province TextViews once per inflated row, so binding does no view
     * searches.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name,province;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            province = (TextView) view.findViewById(R.id.province );


        }
    }


}
