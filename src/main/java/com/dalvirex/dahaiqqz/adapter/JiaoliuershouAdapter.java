/*
 * Binds each ShengErshouBean.ResultBean in the supplied list to one RecyclerView row showing
 * avatar, nickname, creation date, content and a nested three-column image grid. The adapter keeps
 * the caller's list by reference, so getItemCount and every bind read it live, and the caller must
 * notify the adapter after changing it. Tapping a row sends its position to the ShXqCallBack.
 * Tapping a grid image opens ImageView1Activity with that row's image URLs and the tapped index.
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
import com.dalvirex.dahaiqqz.bean.ShengErshouBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.CircleImageView;
import com.dalvirex.dahaiqqz.myview.ImageView1Activity;
import com.dalvirex.dahaiqqz.myview.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class JiaoliuershouAdapter extends RecyclerView.Adapter<JiaoliuershouAdapter.MyViewHolder> {
    private List<ShengErshouBean.ResultBean> imgList;
    private Context context;
    /**
     * Receives the adapter position of a tapped row.
     */
    ShXqCallBack callBack;

    public JiaoliuershouAdapter(Context context, List<ShengErshouBean.ResultBean> imgList, ShXqCallBack callBack) {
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
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for rows at the same position.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder=new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_jiaoliu, parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // A new grid adapter is built from this row's image URL list on every bind, so the grid
        // always matches the item now bound.
        ImgershouAdapter adapter=new ImgershouAdapter(imgList.get(position).getImages(),context);
        holder.gridView.setNumColumns(3);//列
        holder.name.setText(imgList.get(position).getNickName());
        ImagLoaderUtils.showImage(imgList.get(position).getHeadImage(),holder.touxiang);
        holder.time.setText(imgList.get(position).getCreateDate());
        holder.content.setText(imgList.get(position).getContent());
        // The title view is hidden for every row in this adapter.
        holder.tv_title.setVisibility(View.GONE);
          // The member badge shows only when vStatus equals the string "4". Comparing from the
          // literal side means a null status just hides the badge.
          if ("4".equals(imgList.get(position).getvStatus())){
              holder.iv_txhuiyuan.setVisibility(View.VISIBLE);
          }else {
              holder.iv_txhuiyuan.setVisibility(View.GONE);
          }

        holder.gridView.setAdapter(adapter);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the position captured at bind time; for the item at index 2 it
                // receives 2.
                callBack.shxq(position);
            }
        });

     holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> adapterView, View view, int imagePosition, long l) {
             Intent intent = new Intent(context, ImageView1Activity.class);
             // The row's URLs are copied into an ArrayList because putStringArrayListExtra takes
             // that type. The tapped index goes under "imagePositionKey", so tapping the second
             // thumbnail sends 1.
             ArrayList<String> list = new ArrayList<>();
             list.addAll(imgList.get(position).getImages());
             intent.putStringArrayListExtra("images", list);
             intent.putExtra("imagePositionKey", imagePosition);
             context.startActivity(intent);
         }
     });
      }

    /**
     * Looks up each child view once when the holder is created, so binds do not repeat
     * findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView touxiang;
        TextView name,time,content,tv_title;
        MyGridView gridView;
        ImageView iv_txhuiyuan;

        public MyViewHolder(View view) {
            super(view);
            touxiang=(CircleImageView) view.findViewById(R.id.touxiang);
            name=(TextView) view.findViewById(R.id.name);
            time=(TextView) view.findViewById(R.id.time);
            content=(TextView) view.findViewById(R.id.content);
            tv_title=(TextView) view.findViewById(R.id.tv_title);
            gridView=(MyGridView) view.findViewById(R.id.gridView);
            iv_txhuiyuan = (ImageView) view.findViewById(R.id.iv_txhuiyuan);
        }
    }

}
