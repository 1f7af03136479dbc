/*
 * Feeds ShengErshouBean.ResultBean posts to a ListView-style widget. Each row is filled with
 * avatar, nickname, date, content, title, view count and a three-column image grid. The list is
 * held by reference and can be replaced in place through setData, which clears it, refills it and
 * triggers a redraw. getView inflates or reuses the row, resolves the avatar URL and sets
 * visibilities. It also wires two click paths: the ll_item container reports its position to
 * ShXqCallBack, and a grid image opens ImageView1Activity with that post's images and the tapped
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

public class JiaoliuershouAdapter1 extends BaseAdapter {
    private List<ShengErshouBean.ResultBean> imgList;
    private Context context;
    ShXqCallBack callBack;

    public JiaoliuershouAdapter1(Context context, List<ShengErshouBean.ResultBean> imgList, ShXqCallBack callBack) {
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
        // Returns the bean itself, so callers must cast the Object back to
        // ShengErshouBean.ResultBean.
        return imgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so an id points at a different post after setData changes the
        // list.
        return position;
    }

    @Override
    public View getView(final int position, View converView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated when no view is offered for reuse or the offered view carries no tag.
        // Only a tagged view skips inflation.
        if (converView == null || converView.getTag() == null) {
            converView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_jiaoliunew, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) converView.findViewById(R.id.name);
            viewHolder.touxiang = (CircleImageView1) converView.findViewById(R.id.touxiang);
            viewHolder.time = (TextView) converView.findViewById(R.id.time);
            viewHolder.content = (TextView) converView.findViewById(R.id.content);
            viewHolder.iv_txhuiyuan = (ImageView) converView.findViewById(R.id.iv_txhuiyuan);
            viewHolder.gridView = (MyGridView) converView.findViewById(R.id.gridView);
            viewHolder.ll_item = (LinearLayout) converView.findViewById(R.id.ll_item);
            viewHolder.tv_title = (TextView) converView.findViewById(R.id.tv_title);
            viewHolder.tv_lilanliang = (TextView) converView.findViewById(R.id.tv_lilanliang);
        } else {
            // Reuse depends on the tag holding this adapter's ViewHolder; any other tag type would
            // fail this cast.
            viewHolder = (ViewHolder) converView.getTag();
        }
        ImgershouAdapter adapter=new ImgershouAdapter(imgList.get(position).getImages(),context);
        viewHolder.gridView.setNumColumns(3);//列
        viewHolder.name.setText(imgList.get(position).getNickName());
        // relative avatar paths are resolved against the server base address
        if (imgList.get(position).getHeadImage()!=null&&imgList.get(position).getHeadImage().contains("http")){
            // Any head image containing "http" anywhere, not only as a prefix, is passed to the
            // loader unchanged.
            ImagLoaderUtils.showImage(imgList.get(position).getHeadImage(), viewHolder.touxiang);
        }else {
            ImagLoaderUtils.showImage("http://203.0.113.10:80/tenement/" +imgList.get(position).getHeadImage(), viewHolder.touxiang);
        }

        viewHolder.time.setText(imgList.get(position).getCreateDate());
        viewHolder.content.setText(imgList.get(position).getContent());

         // The title is hidden only when content is exactly the empty string. Null or non-empty
         // content takes the else branch, which sets the post's title text.
         if ("".equals(imgList.get(position).getContent())){
             viewHolder.tv_title.setVisibility(View.GONE);
         }else {
             viewHolder.tv_title.setText(imgList.get(position).getTitle());
         }

        // The member badge shows only when vStatus equals the string "4"; a null status hides it.
        if ("4".equals(imgList.get(position).getvStatus())){
            viewHolder.iv_txhuiyuan.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iv_txhuiyuan.setVisibility(View.GONE);
        }


        viewHolder.gridView.setAdapter(adapter);
        // The click listener sits on the ll_item container, not on the row view returned by
        // getView.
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
                // The image list is copied into an ArrayList for putStringArrayListExtra. The
                // tapped index goes under "imagePositionKey", so the first thumbnail sends 0.
                ArrayList<String> list = new ArrayList<>();
                list.addAll(imgList.get(position).getImages());
                intent.putStringArrayListExtra("images", list);
                intent.putExtra("imagePositionKey", imagePosition);
                context.startActivity(intent);
            }
        });
        // Prefixing "" turns the view count into its string form for display.
        viewHolder.tv_lilanliang.setText(""+imgList.get(position).getViewNum());
        return converView;
    }

    /*setData方法用新数据替换列表内容并刷新*/
    public void setData(List<ShengErshouBean.ResultBean> data) {
        // When the held list is null nothing is copied, but the adapter still refreshes. data must
        // be non-null, because addAll reads it.
        if (imgList != null) {
            //清空原有数据，将新的数据加到列表里
            imgList.clear();
            imgList.addAll(data);
        }
        //刷新适配器
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views; getView fills these fields right after inflation.
     */
    private class ViewHolder {
        CircleImageView1 touxiang;
        TextView name,time,content,tv_title,tv_lilanliang;
        MyGridView gridView;
        ImageView iv_txhuiyuan;
        LinearLayout ll_item;
    }

}
