/*
 * Binds a list of image paths to draggable grid cells, loading each from a URL or a local file, or
 * showing a placeholder for an empty path. The num field marks the position chosen as cover and
 * follows its entry as drag moves reorder strList. Tapping a cell's cover label records that
 * choice on the activity and redraws; tapping the close icon passes the position to the callback.
 */
package com.dalvirex.dahaiqqz.myview.image;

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
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicGridViewAdapter extends DragAdapter {
	   private Context context;
	    private List<String> strList = new ArrayList<String>();
	    private OneCallBack callback;
	    private AlbumPhotoBaseActivity activity;
	    public PicGridViewAdapter(Context context, List<String> strList, OneCallBack callback,AlbumPhotoBaseActivity activity) {
	        this.context = context;
	        this.strList = strList;
	        this.callback = callback;
	        this.activity=activity;
	    }
	    /**
	     * Reorders the caller's own list, then shifts num so it still marks the same entry; e.g.
	     * num 2 and a move from 0 to 3 turn [a,b,c,d] into [b,c,d,a], so num drops to 1 and stays
	     * on c.
	     */
	    @Override
	    public void onDataModelMove(int from, int to) {
	        String str = strList.remove(from);
	        strList.add(to, str);
	        if (num == from) {
	            num = to;
	        } else if (from < num && num <= to) {
	            num--;
	        } else if (to <= num && num < from) {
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
	    @Override
	    public long getItemId(int position) {
	        return position;
	    }

	    /**
	     * Loads a local file fitted and centred inside the view; success or failure is only
	     * logged.
	     */
	    private void loadImage(ImageView iv, final String path){
	        Picasso.with(context)
	                .load(Uri.fromFile(new File(path)))
	                .fit()
	                .centerInside()
	                .into(iv, new com.squareup.picasso.Callback() {
	                    @Override
	                    public void onSuccess() {
	                        Log.i("loadImage", "Picasso Success Loading Thumbnail - " + path);
	                    }
	                    @Override
	                    public void onError() {
	                        Log.i("loadImage", "Picasso Error Loading Thumbnail Small - " +path);
	                    }
	                });
	    }
	    /**
	     * Position of the chosen cover entry; -1 means none, so no label is highlighted.
	     */
	    int num = -1;
	    @Override
	    public View getView(final int position, View view, ViewGroup arg2) {
		NorPhotoHolder holder=null;
		if (view == null) {
			holder = new NorPhotoHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_big, null);
			holder.iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
			holder.iv_close = (ImageView) view.findViewById(R.id.iv_close);
			holder.rt_pic=(RelativeLayout) view.findViewById(R.id.rt_pic);
			holder.fengmianText=(TextView) view.findViewById(R.id.fengmianText);
			holder.mWartermarkImage=(ImageView) view.findViewById(R.id.wartermark_pic);
			view.setTag(holder);
		}else{
			holder=(NorPhotoHolder) view.getTag();
		}
		ViewGroup.LayoutParams rtparam = holder.rt_pic.getLayoutParams();
		// Integer division gives a cell side of a third of the screen width less 45 px, 315 px on
		// a 1080 px screen; the photo set below is 12 px smaller, 303 px.
		rtparam.width = ScreenUtils.getScreenWidth(context) / 3 - 45;
		rtparam.height = rtparam.width;
		holder.rt_pic.setLayoutParams(rtparam);
		ViewGroup.LayoutParams ivParam = holder.iv_photo.getLayoutParams();
		ivParam.width = ScreenUtils.getScreenWidth(context) / 3 -57;
		ivParam.height = ivParam.width;
		holder.iv_photo.setLayoutParams(ivParam);
		
		// The first cell never shows the cover label.
		if(position==0){
			holder.fengmianText.setVisibility(View.GONE);
		}else{
			holder.fengmianText.setVisibility(View.VISIBLE);
		}
		
		if(num==position){
				holder.fengmianText.setTextColor(context.getResources().getColor(R.color.search_oringe));
		}else{
			holder.fengmianText.setTextColor(context.getResources().getColor(R.color.text_black));
		}	
 		   holder.fengmianText.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					// The position is the one this cell was bound to on this pass, since each bind
					// replaces the listener.
					num = position;
					activity.posPath=strList.get(position);
					activity.setFengMian(strList.get(position));
					notifyDataSetChanged();
					
				}
			});
	           
 		String path = strList.get(position);
 		// An empty path shows the placeholder, and the pending Picasso request is cancelled so an
 		// older load into a recycled cell cannot overwrite it.
 		if (path.equals("")) {
 			holder.iv_close.setVisibility(View.GONE);
 			Picasso.with(context).cancelRequest(holder.iv_photo);
 			holder.iv_photo.setImageResource(R.drawable.photo_qqq);
 		}else{
 			holder.iv_close.setVisibility(View.VISIBLE);
 			// A path containing an http or https scheme goes to Picasso as a URL; any other path
 			// is treated as a file.
 			if (path.contains("http://") || path.contains("https://")) {
 				Picasso.with(context).load(path).into(holder.iv_photo);	
 			}else{
 				loadImage(holder.iv_photo, path);
 			}
 		}
	       holder.iv_close.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
				
				   // The adapter leaves strList unchanged here; the callback decides what the
				   // close tap does.
				   callback.oneOpera(position);
					
				}
			});
		return view;
		
	    }

}
