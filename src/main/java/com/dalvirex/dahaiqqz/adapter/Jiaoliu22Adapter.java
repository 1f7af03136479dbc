/*
 * Supplies ListView-style rows from ListGuanshuiBean.ResultBean entries. Each row shows the
 * avatar, nickname, comment count, date, content and a three-column image grid. The type string
 * given at construction controls the count: the value "2" hides it. Tapping anywhere on a row
 * reports its index to ShXqCallBack.shxq. Tapping a grid cell starts ImageView1Activity with the
 * entry's images, its content text under wenziList and the tapped cell index.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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

public class Jiaoliu22Adapter extends BaseAdapter {

    private Context context;
    private List<ListGuanshuiBean.ResultBean> imgList;
    ShXqCallBack callBack;
    /**
     * Compared only against "2" in getView. The default empty string, null or any other value
     * leaves the comment count alone.
     */
    String type ="";
    public Jiaoliu22Adapter(Context context, List<ListGuanshuiBean.ResultBean> imageList, ShXqCallBack callBack,String type) {
        this.context = context;
        this.imgList = imageList;
        this.callBack = callBack;
        this.type = type;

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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A passed-in view is reused only if it already carries a tag; otherwise adapter_jiaoliu2
        // is inflated and its children are looked up into a new holder.
        if(view != null && view.getTag()!=null) {
            holder = (ViewHolder) view.getTag();
        }else {

            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_jiaoliu2, viewGroup, false);
            holder = new ViewHolder();

            holder.touxiang = (CircleImageView) view.findViewById(R.id.touxiang);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.pinglunNum = (TextView) view.findViewById(R.id.pinglunNum);
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.content = (TextView) view.findViewById(R.id.content);

            holder.gridView = (MyGridView) view.findViewById(R.id.gridView);
        }

            // A type of "2" sets the comment-count view to GONE.
            if ("2".equals(type)){
                holder.pinglunNum.setVisibility(View.GONE);
            }
        holder.name.setText(imgList.get(i).getNickName());
        Log.e("aaaa",imgList.get(i).getCommentNum()+"");
        // Concatenating with "" makes a String, so setText treats the value as text even if
        // getCommentNum returns a number, which setText would otherwise read as a resource id.
        holder.pinglunNum.setText( imgList.get(i).getCommentNum()+"");
        holder.time.setText(imgList.get(i).getCreateDate());
        holder.content.setText(imgList.get(i).getContent());
        ImagLoaderUtils.showImage(imgList.get(i).getHeadImage(), holder.touxiang);
        // Built fresh from this entry's images on each call, so the grid stays tied to the row
        // being bound when a view is reused.
        Img2Adapter adapter = new Img2Adapter(imgList.get(i).getImages());
        holder.gridView.setNumColumns(3);
        holder.gridView.setAdapter(adapter);
        // The listener sits on the whole row view and captures the final index i, replacing any
        // listener from an earlier bind.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.shxq(i);
            }
        });
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(context, ImageView1Activity.class);

                ArrayList<String> list = new ArrayList<>();
                ArrayList<String> list1 = new ArrayList<>();
                // The images are copied into an ArrayList because putStringArrayListExtra needs
                // that type, and the entry's content goes along under wenziList. For example,
                // tapping the third picture of row 0 sends imagePositionKey 2 with row 0's images
                // and text.
                list.addAll(imgList.get(i).getImages());
                intent.putStringArrayListExtra("images",list);

                intent.putExtra("wenziList",imgList.get(i).getContent());
                intent.putExtra("imagePositionKey", position);
                context.startActivity(intent);

            }
        });
        return view;
    }


    /**
     * Keeps the child views found after inflation for binding.
     */
    private class ViewHolder {
        TextView content;
        TextView name;
        CircleImageView touxiang;
        TextView pinglunNum;
        TextView time;
        MyGridView gridView;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
