/*
 * Lists CityBean entries as adapter_city1 rows in a RecyclerView and reports the tapped row's
 * index to an ShXqCallBack. Its structure matches City1Adapter, but the name and the province
 * check both read getName. The list is held by reference, so the caller's list decides the row
 * count.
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
import com.dalvirex.dahaiqqz.bean.CityBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;

import java.util.List;

public class City2Adapter extends RecyclerView.Adapter<City2Adapter.MyViewHolder> {

    private Context context;
    private List<CityBean> imgList;
ShXqCallBack callBack;
    public City2Adapter(Context context, List<CityBean> imgList, ShXqCallBack callBack) {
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
        // Each position is a distinct view type, so a holder is never reused across different
        // positions.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_city1, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.name.setText(imgList.get(position).getName());
        if ("".equals(imgList.get(position).getName())) {
            holder.province.setText(imgList.get(position).getName());
        }
        Log.e("aaaa",imgList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index handed to shxq is the bind-time position, and it indexes imgList
                // directly.
                callBack.shxq(position);
            }
        });

    }

    /**
     * Caches the name and province TextViews of one inflated row.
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
