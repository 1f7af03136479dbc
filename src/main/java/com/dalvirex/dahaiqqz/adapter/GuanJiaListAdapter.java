/*
 * Feeds a ListView-style parent with one row per ServiceListBean entry. Each row shows the
 * nickname, avatar, date, content, an optional title, a badge image and a three-column grid of
 * that entry's images. The list and the callback come in through the constructor and are read
 * again on every getView call. Tapping the row's ll_item area passes the row index to
 * ShXqCallBack.shxq. Tapping a grid cell starts ImageView1Activity with all of that entry's image
 * strings and the index of the tapped cell.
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
import com.dalvirex.dahaiqqz.bean.GuanJiaListBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.ImageView1Activity;
import com.dalvirex.dahaiqqz.myview.MyGridView;
import com.dalvirex.dahaiqqz.utils.CircleImageView1;

import java.util.ArrayList;
import java.util.List;

public class GuanJiaListAdapter  extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied, and indexed directly by getCount, getItem and getView, so it
     * must be non-null and every index passed in must be in range.
     */
    private List<GuanJiaListBean.ResultBean.ServiceListBean> imgList;
    ShXqCallBack callBack;

    public GuanJiaListAdapter(Context context, List<GuanJiaListBean.ResultBean.ServiceListBean> imageList, ShXqCallBack callBack) {
        this.context = context;
        this.imgList = imageList;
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
        // The position doubles as the id, so an entry's id changes if the list is reordered.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A passed-in view is reused only if it carries a tag; otherwise adapter_jiaoliunew is
        // inflated and its child views are looked up into a new holder.
        if(view != null && view.getTag()!=null) {
            holder = (ViewHolder) view.getTag();
        }else {

            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_jiaoliunew, viewGroup, false);
            holder = new ViewHolder();

            holder.name = (TextView) view.findViewById(R.id.name);
            holder.touxiang = (CircleImageView1) view.findViewById(R.id.touxiang);
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.content = (TextView) view.findViewById(R.id.content);
            holder.iv_txhuiyuan = (ImageView) view.findViewById(R.id.iv_txhuiyuan);

            holder.gridView = (MyGridView) view.findViewById(R.id.gridView);

            holder.ll_item = (LinearLayout)view.findViewById(R.id.ll_item);
            holder.tv_title = (TextView)view.findViewById(R.id.tv_title);

        }


        // A new ImgAdapter is built from this entry's images on every call, so the grid always
        // matches the row being bound, even in a recycled view.
        ImgAdapter adapter = new ImgAdapter(imgList.get(i).getImages(), context);
        holder.gridView.setNumColumns(3);
        holder.name.setText(imgList.get(i).getNickName());
        ImagLoaderUtils.showImage(imgList.get(i).getHeadImage(), holder.touxiang);

        holder.time.setText(imgList.get(i).getCreateDate());
        holder.content.setText(imgList.get(i).getContent());
        // Only the exact empty string hides the title; a null title is not equal to "" and so goes
        // to setText.
        if (!"".equals(imgList.get(i).getTitle())){
            holder.tv_title.setText(imgList.get(i).getTitle());
        }else{
            holder.tv_title.setVisibility(View.GONE);
        }
        // The badge shows only when getvStatus equals the string "4". Both branches set the
        // visibility, so a recycled row never keeps the previous entry's badge state.
        if ("4".equals(imgList.get(i).getvStatus())){
            holder.iv_txhuiyuan.setVisibility(View.VISIBLE);
        }else{
            holder.iv_txhuiyuan.setVisibility(View.GONE);
        }

        holder.gridView.setAdapter(adapter);

        // The final index i is captured here, so the callback receives the index this view was
        // last bound with; each bind replaces the earlier listener.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.shxq(i);
            }
        });
        // position is the tapped cell within this entry's grid, while i still selects the entry.
        // For example, tapping the second picture of row 5 sends imagePositionKey 1 with row 5's
        // image list.
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(context, ImageView1Activity.class);

                ArrayList<String> list = new ArrayList<>();
                // Copied into an ArrayList because putStringArrayListExtra accepts only that type.
                list.addAll(imgList.get(i).getImages());

                intent.putExtra("imagePositionKey", position);
                intent.putStringArrayListExtra("images",list);
                context.startActivity(intent);

            }
        });
        return view;
    }


    /**
     * Keeps the child views found after inflation so binding can set them without further
     * findViewById lookups.
     */
    private class ViewHolder {
        TextView name;
        CircleImageView1 touxiang;
        TextView time;
        TextView content;
        MyGridView gridView;
        LinearLayout ll_item;
        ImageView iv_txhuiyuan ;
        TextView tv_title;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
