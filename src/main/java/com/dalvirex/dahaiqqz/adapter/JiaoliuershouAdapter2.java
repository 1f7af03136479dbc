/*
 * Shows ShengErshouBean.ResultBean posts in a ListView-style widget using the adapter_jiaoliunew1
 * row layout. Each row has avatar, nickname, date, content and a three-column image grid. The post
 * list is kept by reference and read on every getView call, so caller changes appear after the
 * adapter is notified. Tapping the ll_item container reports the row position to ShXqCallBack.
 * Tapping a grid image starts ImageView1Activity with the post's full image list and the tapped
 * index.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.ShengErshouBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.ImageView1Activity;
import com.dalvirex.dahaiqqz.myview.MyGridView;
import com.dalvirex.dahaiqqz.utils.CircleImageView1;

import java.util.ArrayList;
import java.util.List;

public class JiaoliuershouAdapter2 extends BaseAdapter {
    private List<ShengErshouBean.ResultBean> imgList;
    private Context context;
    ShXqCallBack callBack;

    public JiaoliuershouAdapter2(Context context, List<ShengErshouBean.ResultBean> imgList, ShXqCallBack callBack) {
        this.context = context;
        this.imgList = imgList;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object getItem(int position) {
        return imgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View converView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated when no view is offered for reuse or the offered view has no tag.
        if (converView == null || converView.getTag() == null) {
            converView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_jiaoliunew1, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) converView.findViewById(R.id.name);
            viewHolder.touxiang = (CircleImageView1) converView.findViewById(R.id.touxiang);
            viewHolder.time = (TextView) converView.findViewById(R.id.time);
            viewHolder.content = (TextView) converView.findViewById(R.id.content);
            viewHolder.iv_txhuiyuan = (ImageView) converView.findViewById(R.id.iv_txhuiyuan);
            viewHolder.gridView = (MyGridView) converView.findViewById(R.id.gridView);
            viewHolder.ll_item = (LinearLayout) converView.findViewById(R.id.ll_item);
            viewHolder.tv_title = (TextView) converView.findViewById(R.id.tv_title);
        } else {
            // The tag must hold this adapter's ViewHolder, or this cast fails.
            viewHolder = (ViewHolder) converView.getTag();
        }
        // A fresh grid adapter is built per call from the post's image URLs, so the grid never
        // shows another post's pictures.
        ImgershouAdapter adapter=new ImgershouAdapter(imgList.get(position).getImages(),context);
        viewHolder.gridView.setNumColumns(3);//列
        viewHolder.name.setText(imgList.get(position).getNickName());
        // The head image value goes to the loader as is, with no "http" check or server prefix.
        ImagLoaderUtils.showImage(imgList.get(position).getHeadImage(), viewHolder.touxiang);
        viewHolder.time.setText(imgList.get(position).getCreateDate());
        viewHolder.content.setText(imgList.get(position).getContent());
        // The title view is hidden for every row in this variant, whatever the content.
        viewHolder.tv_title.setVisibility(View.GONE);
        if ("".equals(imgList.get(position).getContent())) {

        }
        // The member badge is shown only when vStatus equals the string "4"; null or any other
        // value hides it.
        if ("4".equals(imgList.get(position).getvStatus())){
            viewHolder.iv_txhuiyuan.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iv_txhuiyuan.setVisibility(View.GONE);
        }

        viewHolder.gridView.setAdapter(adapter);
        // Only the ll_item container carries the row click, and it reports the position captured
        // when this row was built.
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.shxq(position);
            }
        });



        viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int imagePosition, long l) {
                Intent intent = new Intent(context, ImageView1Activity.class);
                ArrayList<String> list = new ArrayList<>();
                // The post's URLs are copied into an ArrayList for the intent. The URLs go under
                // "images" and the tapped index under "imagePositionKey"; the order of the two
                // puts does not change the intent.
                list.addAll(imgList.get(position).getImages());
                intent.putExtra("imagePositionKey", imagePosition);
                intent.putStringArrayListExtra("images",list);
                context.startActivity(intent);
            }
        });

        return converView;
    }

    /**
     * Holds the row's child views, filled right after inflation in getView.
     */
    private class ViewHolder {
        CircleImageView1 touxiang;
        TextView name,time,content,tv_title;
        MyGridView gridView;
        ImageView iv_txhuiyuan;
        LinearLayout ll_item;
    }

}
