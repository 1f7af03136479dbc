/*
 * Shows service list items in a RecyclerView using the jiaoliu layout, with each item's images in
 * a three-column grid. onBindViewHolder fills the text, head image and badge, and sets a new
 * ImgAdapter for the item's images. A tap on the row reports the bound position to the
 * ShXqCallBack. A tap on an image starts ImageView1Activity with a copy of the item's images and
 * the tapped index.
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
import com.dalvirex.dahaiqqz.bean.ShenghuofuwuBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.CircleImageView;
import com.dalvirex.dahaiqqz.myview.ImageView1Activity;
import com.dalvirex.dahaiqqz.myview.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class JiaoliuAdapter extends RecyclerView.Adapter<JiaoliuAdapter.MyViewHolder>{
    private Context context;
    private List<ShenghuofuwuBean.ResultBean.ServiceListBean> imgList;
    /**
     * Called on every row tap, so it must be non-null whenever rows can be clicked.
     */
    ShXqCallBack callBack;

    public JiaoliuAdapter(Context context, List<ShenghuofuwuBean.ResultBean.ServiceListBean> imgList, ShXqCallBack callBack) {
        this.context = context;
        this.imgList = imgList;
        this.callBack = callBack;
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    /**
     * Returning the position makes every position its own view type. A holder is therefore reused
     * only for the same position, and onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context. The parent supplies layout params, and
        // attachToRoot is false because RecyclerView attaches the view itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_jiaoliu, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A fresh ImgAdapter is built on each bind from this item's images and the stored context.
        ImgAdapter imgAdapter = new ImgAdapter(imgList.get(position).getImages(), context);
        holder.gridView.setNumColumns(3);
        holder.name.setText(imgList.get(position).getNickName());
        ImagLoaderUtils.showImage(imgList.get(position).getHeadImage(), holder.touxiang);
        holder.time.setText(imgList.get(position).getCreateDate());
        holder.content.setText(imgList.get(position).getContent());
        // The title is set without any change to visibility, so an empty or null title leaves an
        // empty but visible view.
        holder.tv_title.setText(imgList.get(position).getTitle());
        if ("4".equals(imgList.get(position).getvStatus())) {
            holder.iv_txhuiyuan.setVisibility(View.VISIBLE);
        } else {
            holder.iv_txhuiyuan.setVisibility(View.GONE);
        }
        holder.gridView.setAdapter(imgAdapter);
        // The position captured at bind time is what shxq receives when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.shxq(position);
            }
        });
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(context, ImageView1Activity.class);
                ArrayList<String> images = new ArrayList<>();
                // The images are copied into an ArrayList as putStringArrayListExtra requires. The
                // intent also carries i, the tapped cell's index within the grid.
                images.addAll(imgList.get(position).getImages());
                intent.putStringArrayListExtra("images", images);
                intent.putExtra("imagePositionKey",i);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Looks up the row's child views once, when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView touxiang;
        TextView name;
        TextView time;
        TextView content;
        MyGridView gridView;
        ImageView iv_txhuiyuan;
        TextView tv_title;

        public MyViewHolder(View view) {
            super(view);
            touxiang = (CircleImageView) view.findViewById(R.id.touxiang);
            name = (TextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);
            content = (TextView) view.findViewById(R.id.content);
            gridView = (MyGridView) view.findViewById(R.id.gridView);
            iv_txhuiyuan = (ImageView) view.findViewById(R.id.iv_txhuiyuan);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
