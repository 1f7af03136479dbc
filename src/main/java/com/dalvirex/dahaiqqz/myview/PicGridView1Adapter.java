/*
 * Grid adapter for a draggable list of photo paths, in which one entry can be picked as the cover.
 * The list passed in is held by reference and reordered in place by onDataModelMove when the drag
 * base class reports a move, so the caller's list and the picked index num stay aligned. getView
 * sizes each cell to a third of the screen width and shows a placeholder for empty paths. It loads
 * web URLs and local files through Picasso, passes close taps to the callback and passes cover
 * picks to the activity's posPath.
 */
package com.dalvirex.dahaiqqz.myview;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.callback.OneCallBack;
import com.dalvirex.dahaiqqz.myview.image.DragAdapter;
import com.dalvirex.dahaiqqz.myview.image.NorPhotoHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicGridView1Adapter extends DragAdapter {

    private Context context;
    private List<String> strList=new ArrayList<>();
    private OneCallBack callback;
    /**
     * Position of the picked cover entry, or -1 when none is picked; getView colours that cell's
     * cover label orange.
     */
    int num = -1;
    private AlbumPhoto1BaseActivity activity;
    public PicGridView1Adapter(Context context, List<String> list, OneCallBack callback, AlbumPhoto1BaseActivity activity) {
        this.context = context;
        this.strList = list;
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Moves the path and adjusts num so it still points to the same path. For example, with num=2,
     * a move from 0 to 3 shifts the picked entry down to 1 and a move from 3 to 1 shifts it up to
     * 3. Moving entry 2 itself sets num to the target.
     */
    @Override
    public void onDataModelMove(int fromPosition, int toPosition) {
        String s = this.strList.remove(fromPosition);
        this.strList.add(toPosition, s);
        if (num == fromPosition) {
            num = toPosition;
        } else if (fromPosition < num && toPosition >= num) {
            num--;
        } else if (fromPosition > num && toPosition <= num) {
            num++;
        }
    }

    @Override
    public int getCount() {
        return strList.size();
    }

    @Override
    public String getItem(int position) {
        return strList.get(position);
    }

    /**
     * Ids are positions, so an entry's id changes when it is dragged.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    private void loadImage(ImageView iv, final String path) {
        Picasso.with(context)
                .load(Uri.fromFile(new File(path)))
                .fit()
                .centerInside()
                .into(iv, new Callback() {
                    @Override
                    public void onSuccess() {
                        Log.i("loadImage", "Picasso Success Loading Thumbnail - " + path);
                    }
                    @Override
                    public void onError() {
                        Log.i("loadImage","Picasso Error Loading Thumbnail Small - " + path);
                    }
                });
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NorPhotoHolder holder;
        if (convertView == null) {
            holder = new NorPhotoHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_big, null);
            holder.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.iv_close = (ImageView) convertView.findViewById(R.id.iv_close);
            holder.rt_pic = (RelativeLayout) convertView.findViewById(R.id.rt_pic);
            holder.fengmianText= (TextView) convertView.findViewById(R.id.fengmianText);
            holder.mWartermarkImage = (ImageView) convertView.findViewById(R.id.wartermark_pic);
            convertView.setTag(holder);
        } else {
            holder = (NorPhotoHolder) convertView.getTag();
        }
        // Cells are a third of the screen width minus 45 px and the photo inside is 12 px smaller,
        // both square. On a 1080 px screen that is 315 and 303 px.
        ViewGroup.LayoutParams rtparam = holder.rt_pic.getLayoutParams();
        rtparam.width = ScreenUtils.getScreenWidth(context) / 3 - 45;
        rtparam.height = rtparam.width;
        holder.rt_pic.setLayoutParams(rtparam);

        ViewGroup.LayoutParams ivParam = holder.iv_photo.getLayoutParams();
        ivParam.width = ScreenUtils.getScreenWidth(context) / 3 - 57;
        ivParam.height = ivParam.width;
        holder.iv_photo.setLayoutParams(ivParam);

        // The cover label is hidden on the first cell and shown on every other cell.
        if(position==0){
            holder.fengmianText.setVisibility(View.GONE);
        }else {
            holder.fengmianText.setVisibility(View.VISIBLE);

        }
        if(num==position){
            holder.fengmianText.setTextColor(context.getResources().getColor(R.color.search_oringe));
        }else{
            holder.fengmianText.setTextColor(context.getResources().getColor(R.color.text_black));
        }


        // Listeners are set again on each call, so a recycled view acts on its current position
        // rather than the one it was created for.
        holder.fengmianText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks this entry as the cover, hands its path to the activity and redraws so the
                // highlight moves.
                num=position;
                activity.posPath=strList.get(position);
                notifyDataSetChanged();
            }
        });
        String path = strList.get(position);
        // An empty path marks the placeholder cell: it gets no close button, and the pending
        // Picasso request for this recycled ImageView is cancelled so a late image cannot
        // overwrite the placeholder.
        if(path.equals("")){
            holder.iv_close.setVisibility(View.GONE);
            Picasso.with(context).cancelRequest(holder.iv_photo);
            holder.iv_photo.setImageResource(R.drawable.photo_qqq);
        }else{
            holder.iv_close.setVisibility(View.VISIBLE);
            // Paths containing an http or https scheme load as URLs; anything else is treated as a
            // file path on the device.
            if(path.contains("http://") || path.contains("https://")){
                Picasso.with(context).load(path).into(holder.iv_photo);
            }else{
                loadImage(holder.iv_photo,path);
            }
        }
        holder.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is left to the callback; this adapter changes neither the list nor num
                // here.
                callback.oneOpera(position);
            }
        });
        return convertView;
    }
}
