/*
 * Binds a list of published records into rows that show the avatar, nickname, time, title, an
 * image grid, a member badge and a review-status label. Each bind also sets two click paths. A tap
 * on the row opens ShfwXqActivity with the record's id as "lifeId". A tap on a thumbnail opens
 * ImageView1Activity with all of that record's images and the tapped index. Only the
 * three-argument constructor receives a callback, and the rows never use it.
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
import com.dalvirex.dahaiqqz.activity.shenghuo.ShfwXqActivity;
import com.dalvirex.dahaiqqz.bean.MyfabusheghuolistBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.CircleImageView;
import com.dalvirex.dahaiqqz.myview.ImageView1Activity;
import com.dalvirex.dahaiqqz.myview.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class MyGuanjiaListAdapter extends BaseAdapter {

    private Context context;

    /**
     * The caller's list is kept by reference, and getCount and getItem read it directly, so a null
     * list throws on the first getCount call.
     */
    private List<MyfabusheghuolistBean.ResultBean> imgList;
    ShXqCallBack callBack;

    public MyGuanjiaListAdapter(Context context, List<MyfabusheghuolistBean.ResultBean> imgList, ShXqCallBack callBack) {
        this.context = context;
        this.imgList = imgList;
        this.callBack = callBack;
    }
    public MyGuanjiaListAdapter(Context context, List<MyfabusheghuolistBean.ResultBean> imgList) {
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
        // The row position doubles as the item id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A recycled row is reused only when its tag holds a ViewHolder; otherwise a new row is
        // inflated and its view lookups are cached in the tag.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Passing parent with attachToRoot false applies the parent's layout params without
            // attaching the row, which the list does itself.
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_my_guanjia_list, parent, false);
            holder = new ViewHolder();

            holder.touxiang = (CircleImageView) convertView.findViewById(R.id.touxiang);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.gridView = (MyGridView) convertView.findViewById(R.id.gridView);
            holder.iv_txhuiyuan = (ImageView) convertView.findViewById(R.id.iv_txhuiyuan);
            holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);

            convertView.setTag(holder);
        }
        // A fresh Img3Adapter is built on every bind, so a recycled row's grid never keeps the
        // previous record's images.
        final Img3Adapter adapter = new Img3Adapter(imgList.get(position).getImages());
        holder.gridView.setNumColumns(3);
        holder.name.setText(imgList.get(position).getNickName());
        ImagLoaderUtils.showImage(imgList.get(position).getHeadImage(), holder.touxiang);
        holder.time.setText(imgList.get(position).getCreateDate());
        holder.content.setText(imgList.get(position).getContent());
        // The content text is filled but hidden, so each row shows the title in its place.
        holder.content.setVisibility(View.GONE);
        holder.tv_title.setText(imgList.get(position).getTitle());
        holder.tv_title.setVisibility(View.VISIBLE);
        holder.gridView.setAdapter(adapter);

        // Only a vStatus of "4" shows the badge, and any other value, including null, hides it.
        // Both branches set visibility because a recycled row may still show the badge from
        // another record.
        if("4".equals(imgList.get(position).getvStatus())){
            holder.iv_txhuiyuan.setVisibility(View.VISIBLE);
        }else{
            holder.iv_txhuiyuan.setVisibility(View.GONE);
        }

        // Status "0" gives the pending-review label and "1" the passed label. Any other value,
        // including null, falls to the failed label.
        if("0".equals(imgList.get(position).getStatus())){
            holder.tv_type.setText("待审核");
        }else if("1".equals(imgList.get(position).getStatus())){
            holder.tv_type.setText("审核通过");
        }else{
            holder.tv_type.setText("审核失败");
        }


        // The listener is replaced on every bind and captures this bind's final position, so a
        // recycled row opens the record it currently shows.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShfwXqActivity.class);
                intent.putExtra("lifeId", imgList.get(position).getId());
                context.startActivity(intent);

            }
        });
        // position2 is the index inside the grid, and position is the row. For example, tapping
        // the third thumbnail sends imagePositionKey 2 with that row's full image list. The images
        // are copied into an ArrayList because putStringArrayListExtra needs that type.
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position2, long id) {
                Intent in = new Intent(context, ImageView1Activity.class);
                ArrayList<String> imgss = new ArrayList<>();
                imgss.addAll(imgList.get(position).getImages());
                in.putExtra("imagePositionKey", position2);
                in.putStringArrayListExtra("images", imgss);
                context.startActivity(in);
            }
        });
        return convertView;
    }

    /**
     * Holds the child views found once at inflation, so rebinding a recycled row skips
     * findViewById.
     */
    private class ViewHolder {

        CircleImageView touxiang;
        TextView name, time, content,tv_type,tv_title;
        MyGridView gridView;
        ImageView iv_txhuiyuan;
        LinearLayout ll_item;
    }
}
