/*
 * Binds MysheghuoscListBean.ResultBean entries into a RecyclerView with the adapter_jiaoliu
 * layout. Each row shows the nickname, avatar, date, content, an optional title, a badge image and
 * a three-column grid fed by Img1Adapter. Each position gets its own view type, so
 * onCreateViewHolder inflates a holder for each position shown, and MyViewHolder keeps that row's
 * child views. Tapping a grid cell starts ImageView1Activity with the entry's images and the
 * tapped index. Tapping the row passes the position to ShXqCallBack.shxq.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.MysheghuoscListBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.CircleImageView;
import com.dalvirex.dahaiqqz.myview.ImageView1Activity;
import com.dalvirex.dahaiqqz.myview.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class Jiaoliu4Adapter extends RecyclerView.Adapter<Jiaoliu4Adapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference and indexed directly by getItemCount and onBindViewHolder, so every bound
     * position must exist in it.
     */
    private List<MysheghuoscListBean.ResultBean> imgList;
    ShXqCallBack callBack;
    public Jiaoliu4Adapter(Context context, List<MysheghuoscListBean.ResultBean> imageList, ShXqCallBack callBack) {
        this.context = context;
        this.imgList = imageList;
        this.callBack = callBack;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position means a holder is recycled only into the same position.
        return position;
    }
    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView name;
        TextView tv_title;
        CircleImageView touxiang;
        TextView time;
        MyGridView gridView;
        ImageView iv_txhuiyuan;
        /**
         * Runs once per inflated row; binds reuse these lookups.
         */
        public MyViewHolder(View view) {
            super(view);
            touxiang = (CircleImageView) view.findViewById(R.id.touxiang);
            name = (TextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);
            content = (TextView) view.findViewById(R.id.content);
            gridView = (MyGridView) view.findViewById(R.id.gridView);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            iv_txhuiyuan = (ImageView) view.findViewById(R.id.iv_txhuiyuan);

        }
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_jiaoliu, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // 绑定数据
        Img1Adapter adapter = new Img1Adapter(imgList.get(position).getImages());
        holder.gridView.setNumColumns(3);
        holder.name.setText(imgList.get(position).getNickName());

        ImagLoaderUtils.showImage(imgList.get(position).getHeadImage(), holder.touxiang);

        holder.time.setText(imgList.get(position).getCreateDate());
        holder.content.setText(imgList.get(position).getContent());
        // The title shows only when it is not exactly the empty string. Setting VISIBLE in this
        // branch undoes a GONE left by an earlier bind of the same holder.
        if (!"".equals(imgList.get(position).getTitle())){
            holder.tv_title.setText(imgList.get(position).getTitle());
            holder.tv_title.setVisibility(View.VISIBLE);
        }else{
            holder.tv_title.setVisibility(View.GONE);
        }
        // The badge shows only when getType returns 1. Both branches set the visibility, so a
        // rebound holder never keeps the old state.
        if (imgList.get(position).getType()==1){
            holder.iv_txhuiyuan.setVisibility(View.VISIBLE);
        }else{
            holder.iv_txhuiyuan.setVisibility(View.GONE);
        }
        // The adapter built at the start of this bind goes in only after the text fields are set;
        // it holds this position's images.
        holder.gridView.setAdapter(adapter);

        // position selects the entry and i the tapped cell. For example, tapping the second
        // picture of item 4 sends imagePositionKey 1 with item 4's images.
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int i, long id) {
                Intent intent = new Intent(context, ImageView1Activity.class);

                ArrayList<String> list = new ArrayList<>();
                // Copied into an ArrayList because putStringArrayListExtra accepts only that type.
                list.addAll(imgList.get(position).getImages());

                intent.putExtra("imagePositionKey", i);
                intent.putStringArrayListExtra("images",list);
                context.startActivity(intent);

            }
        });
        // Captures the final bind-time position for shxq, replacing any listener from an earlier
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.shxq(position);
            }
        });
    }
}
