/*
 * RecyclerView version of the list of ListGuanshuiBean.ResultBean entries. onCreateViewHolder
 * inflates adapter_jiaoliu2, and MyViewHolder looks up its child views once. onBindViewHolder then
 * fills the avatar, nickname, comment count, date, content and a three-column image grid for one
 * position. A type of "2" hides the comment count. Row taps go to ShXqCallBack.shxq with the bound
 * position. Grid-cell taps start ImageView1Activity with the entry's images, its content text and
 * the tapped cell index.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.ListGuanshuiBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.CircleImageView;
import com.dalvirex.dahaiqqz.myview.ImageView1Activity;
import com.dalvirex.dahaiqqz.myview.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class Jiaoliu2Adapter extends RecyclerView.Adapter<Jiaoliu2Adapter.MyViewHolder> {

    private Context context;
    /**
     * Set only by the four-argument constructor and read directly by getItemCount and
     * onBindViewHolder, so it must be non-null and hold every position bound.
     */
    private List<ListGuanshuiBean.ResultBean> imgList;
    ShXqCallBack callBack;
    String type ="";
    public Jiaoliu2Adapter(Context context, List<ListGuanshuiBean.ResultBean> imageList, ShXqCallBack callBack,String type) {
        this.context = context;
        this.imgList = imageList;
        this.callBack = callBack;
        this.type = type;
    }

    /**
     * Returning the position gives each row its own view type. RecyclerView then reuses a holder
     * only for the same position, and onCreateViewHolder runs for each new position shown.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    /**
     * Sets only the context; the list, callback and type keep their field defaults.
     */
    public Jiaoliu2Adapter(Context context){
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

        /**
         * Runs once per inflated row, so every later bind of this holder reuses these references.
         */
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
                // Only a type of exactly "2" hides the count view.
                holder.pinglunNum.setVisibility(View.GONE);
            }
        holder.name.setText(imgList.get(position).getNickName());
        Log.e("aaaa",imgList.get(position).getCommentNum()+"");
        // The "" concatenation makes a String, so setText never reads a numeric count as a
        // resource id.
        holder.pinglunNum.setText( imgList.get(position).getCommentNum()+"");
        holder.time.setText(imgList.get(position).getCreateDate());
        holder.content.setText(imgList.get(position).getContent());
        ImagLoaderUtils.showImage(imgList.get(position).getHeadImage(), holder.touxiang);
        // A new Img2Adapter per bind keeps the grid matched to this position when a holder is
        // bound again.
        Img2Adapter adapter = new Img2Adapter(imgList.get(position).getImages());
        holder.gridView.setNumColumns(3);
        holder.gridView.setAdapter(adapter);
        // position is final and captured at bind time, and that value is what shxq receives when
        // the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.shxq(position);
            }
        });
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position1, long id) {
                Intent intent = new Intent(context, ImageView1Activity.class);

                ArrayList<String> list = new ArrayList<>();
                ArrayList<String> list1 = new ArrayList<>();
                // position selects the entry and position1 the tapped cell. For example, tapping
                // the first picture of item 3 sends imagePositionKey 0 with item 3's images and
                // its content under wenziList.
                list.addAll(imgList.get(position).getImages());
                intent.putStringArrayListExtra("images",list);

                intent.putExtra("wenziList",imgList.get(position).getContent());
                intent.putExtra("imagePositionKey", position1);
                context.startActivity(intent);

            }
        });

    }
}
