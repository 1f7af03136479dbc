/*
 * Shows service list items in a ListView using the adapter_jiaoliunew layout, with a
 * CircleImageView1 for the head image and a three-column grid for each item's images. getView
 * fills the nickname, head image, date, content, optional title and a badge driven by vStatus, and
 * sets a new ImgAdapter on the grid. A tap on the row calls ShXqCallBack.shxq with the row
 * position. A tap on a grid cell starts ImageView1Activity with a copy of that item's images and
 * the tapped cell index.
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
import com.dalvirex.dahaiqqz.bean.ShenghuofuwuBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.ImageView1Activity;
import com.dalvirex.dahaiqqz.myview.MyGridView;
import com.dalvirex.dahaiqqz.utils.CircleImageView1;

import java.util.ArrayList;
import java.util.List;

public class JiaoliuAdapter1 extends BaseAdapter {
    private Context context;
    private List<ShenghuofuwuBean.ResultBean.ServiceListBean> imgList;
    /**
     * Called on each row tap, so the constructor must receive a non-null callback.
     */
    ShXqCallBack callBack;

    public JiaoliuAdapter1(Context context, List<ShenghuofuwuBean.ResultBean.ServiceListBean> imgList, ShXqCallBack callBack) {
        this.context = context;
        this.imgList = imgList;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object getItem(int i) {
        return imgList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the row id.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null || convertView.getTag() == null) {
            // This layout is adapter_jiaoliunew, not the shared jiaoliu layout, and the head view
            // is cast to CircleImageView1 to match it.
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_jiaoliunew, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.touxiang = (CircleImageView1) convertView.findViewById(R.id.touxiang);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            viewHolder.content = (TextView) convertView.findViewById(R.id.content);
            viewHolder.iv_txhuiyuan = (ImageView) convertView.findViewById(R.id.iv_txhuiyuan);
            viewHolder.gridView = (MyGridView) convertView.findViewById(R.id.gridView);
            viewHolder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A new ImgAdapter is built on every getView from this item's images, so the grid always
        // shows the current item's images.
        ImgAdapter imgAdapter = new ImgAdapter(imgList.get(i).getImages(), context);
        viewHolder.gridView.setNumColumns(3);
        viewHolder.name.setText(imgList.get(i).getNickName());
        ImagLoaderUtils.showImage(imgList.get(i).getHeadImage(), viewHolder.touxiang);
        viewHolder.time.setText(imgList.get(i).getCreateDate());
        viewHolder.content.setText(imgList.get(i).getContent());
        // An empty title sets the view to GONE. Any other value, including null, is set as the
        // text and the visibility is left as it is.
        if (!"".equals(imgList.get(i).getTitle())) {
            viewHolder.tv_title.setText(imgList.get(i).getTitle());
        } else {
            viewHolder.tv_title.setVisibility(View.GONE);
        }
        // vStatus "4" shows the badge image. Every other value, null included, hides it.
        if ("4".equals(imgList.get(i).getvStatus())) {
            viewHolder.iv_txhuiyuan.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_txhuiyuan.setVisibility(View.GONE);
        }
        viewHolder.gridView.setAdapter(imgAdapter);
        // The row's container sends the captured row index i to the callback.
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.shxq(i);
            }
        });
        // i1 is the index of the tapped grid cell and i is the row. For example, the first image
        // of row 5 sends position 0 with row 5's image list.
        viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i1, long l) {
                Intent intent = new Intent(context, ImageView1Activity.class);
                ArrayList<String> images = new ArrayList<>();
                images.addAll(imgList.get(i).getImages());
                intent.putExtra("imagePositionKey",i1);
                intent.putStringArrayListExtra("images", images);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the row's child views, including the CircleImageView1 head view, the grid and the row
     * container.
     */
    private class ViewHolder {
        CircleImageView1 touxiang;
        TextView name;
        TextView time;
        TextView content;
        MyGridView gridView;
        ImageView iv_txhuiyuan;
        LinearLayout ll_item;
        TextView tv_title;
    }


}
