/*
 * Shows GspinglunBean.ResultBean entries in a RecyclerView using the adapter_jiaoliu2 row layout.
 * Each bind fills the nickname, date, content and avatar for one position and hides the
 * comment-count view. The list and callback come from the four-argument constructor. Tapping a row
 * passes its position to ShXqCallBack.shxq.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.GspinglunBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.CircleImageView;
import com.dalvirex.dahaiqqz.myview.MyGridView;

import java.util.List;

public class Jiaoliu3Adapter extends RecyclerView.Adapter<Jiaoliu3Adapter.MyViewHolder> {

    private Context context;
    private List<GspinglunBean.ResultBean> imgList;
    ShXqCallBack callBack;
    String type ="";
    public Jiaoliu3Adapter(Context context, List<GspinglunBean.ResultBean> imageList, ShXqCallBack callBack,String type) {
        this.context = context;
        this.imgList = imageList;
        this.callBack = callBack;
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever reused for the position it
        // was created for.
        return position;
    }
    /**
     * Sets only the context; the list, callback and type keep their field defaults.
     */
    public Jiaoliu3Adapter(Context context){
        this.context = context;

    }
    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView name;
        CircleImageView touxiang;
        TextView pinglunNum;
        TextView time;
        MyGridView gridView;

        public MyViewHolder(View view) {
            super(view);
            touxiang = (CircleImageView) view.findViewById(R.id.touxiang);
            name = (TextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);
            content = (TextView) view.findViewById(R.id.content);

            gridView = (MyGridView) view.findViewById(R.id.gridView);
            pinglunNum = (TextView) view.findViewById(R.id.pinglunNum);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list given to the four-argument constructor directly, with no copy.
        return imgList.size();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_jiaoliu2, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // 绑定数据

            if ("2".equals(type)){
                // A type of "2" sets the count view to GONE before the unconditional hide below.
                holder.pinglunNum.setVisibility(View.GONE);
            }
        holder.name.setText(imgList.get(position).getNickName());
        Log.e("aaaa",imgList.get(position).getBeMemberName()+"");
        // Every bind sets the count view to GONE, so rows from this adapter never show a count,
        // whatever the type.
        holder.pinglunNum.setVisibility(View.GONE);
        holder.time.setText(imgList.get(position).getCreateDate());
        holder.content.setText(imgList.get(position).getContent());
        // Hands the head image address and the avatar view to ImagLoaderUtils.showImage.
        ImagLoaderUtils.showImage(imgList.get(position).getHeadImage(), holder.touxiang);

        // Captures the final bind-time position, which shxq receives when the row is tapped; each
        // bind replaces the earlier listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.shxq(position);
            }
        });


    }
}
