/*
 * Shows a user's published posts as ListView rows, each with a three-column grid of all that
 * post's images. getView reuses the tagged ViewHolder, builds a fresh Img3Adapter for the
 * element's image list and sets the text fields and a badge driven by vStatus. It also attaches
 * two click listeners. A tap on the row starts GuanshuiXqActivity with the post's id, author,
 * date, content and images as extras. A tap on a grid cell starts ImageView1Activity with the
 * image list and the tapped index. Both listeners read the list at click time through the captured
 * position.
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
import com.dalvirex.dahaiqqz.activity.guanshui.GuanshuiXqActivity;
import com.dalvirex.dahaiqqz.bean.MyfabusheghuolistBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.CircleImageView;
import com.dalvirex.dahaiqqz.myview.ImageView1Activity;
import com.dalvirex.dahaiqqz.myview.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class Jiaoliu6Adapter extends BaseAdapter {
    private Context context;
    private List<MyfabusheghuolistBean.ResultBean> imgList;
    /**
     * Set only by the three-argument constructor. getView does not read it.
     */
    ShXqCallBack callBack;

    public Jiaoliu6Adapter(Context context, List<MyfabusheghuolistBean.ResultBean> imgList, ShXqCallBack callBack) {
        this.context = context;
        this.imgList = imgList;
        this.callBack = callBack;
    }

    /**
     * Two-argument form. The callBack field keeps its default null value.
     */
    public Jiaoliu6Adapter(Context context, List<MyfabusheghuolistBean.ResultBean> imgList) {
        this.context = context;
        this.imgList = imgList;
        callBack = callBack;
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
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no reusable tagged view, so the holder cast
        // below always finds a holder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_jiaoliu, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.touxiang = (CircleImageView) convertView.findViewById(R.id.touxiang);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            viewHolder.content = (TextView) convertView.findViewById(R.id.content);
            viewHolder.gridView = (MyGridView) convertView.findViewById(R.id.gridView);
            viewHolder.iv_txhuiyuan = (ImageView) convertView.findViewById(R.id.iv_txhuiyuan);
            viewHolder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A new grid adapter is made on every bind and set below. This replaces whatever a
        // recycled row's grid showed with this element's images.
        Img3Adapter imgAdapter = new Img3Adapter(imgList.get(position).getImages());
        viewHolder.gridView.setNumColumns(3);
        viewHolder.name.setText(imgList.get(position).getNickName());
        ImagLoaderUtils.showImage(imgList.get(position).getHeadImage(), viewHolder.touxiang);
        viewHolder.time.setText(imgList.get(position).getCreateDate());
        viewHolder.content.setText(imgList.get(position).getContent());
        // The title view is hidden for every row in this list.
        viewHolder.tv_title.setVisibility(View.GONE);
        viewHolder.gridView.setAdapter(imgAdapter);
        if ("4".equals(imgList.get(position).getvStatus())) {
            viewHolder.iv_txhuiyuan.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_txhuiyuan.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind. It captures the final position and reads imgList
        // at click time, so it uses whatever element is at that index when the row is tapped.
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GuanshuiXqActivity.class);
                intent.putExtra("guanshuiid", imgList.get(position).getId());
                intent.putExtra("headImage", imgList.get(position).getHeadImage());
                intent.putExtra("nickName", imgList.get(position).getNickName());
                intent.putExtra("createDate", imgList.get(position).getCreateDate());
                // Passes a fixed marker string under the "fabu" key alongside the post data.
                intent.putExtra("fabu", "delete");
                intent.putExtra("content", imgList.get(position).getContent());
                // The first image is added as the share image only when the list has at least one
                // element. An empty list simply leaves that extra out.
                if(imgList.get(position).getImages().size()>0){
                    intent.putExtra("imagefenxiang", imgList.get(position).getImages().get(0));
                }
                // putStringArrayListExtra needs an ArrayList, so the post's images are copied into
                // a new one.
                ArrayList<String> images = new ArrayList<>();
                images.addAll(imgList.get(position).getImages());
                intent.putStringArrayListExtra("images", images);
                context.startActivity(intent);
            }
        });
        viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(context, ImageView1Activity.class);
                ArrayList<String> images = new ArrayList<>();
                images.addAll(imgList.get(position).getImages());
                // i is the index tapped within the grid. For example, the third thumbnail sends 2
                // along with the full image list.
                intent.putExtra("imagePositionKey",i);
                intent.putStringArrayListExtra("images", images);
                context.startActivity(intent);
            }
        });

        return convertView;
    }


    /**
     * Caches the row's child views, including the image grid and the clickable container.
     */
    private class ViewHolder {
        CircleImageView touxiang;
        LinearLayout ll_item;
        TextView name;
        TextView time;
        TextView content;
        MyGridView gridView;
        ImageView iv_txhuiyuan;
        TextView tv_title;
    }


}
