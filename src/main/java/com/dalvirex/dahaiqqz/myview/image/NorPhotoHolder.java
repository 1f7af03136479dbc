/*
 * Holds the views of one grid cell so the adapter can keep them as the cell's tag and reuse them.
 */
package com.dalvirex.dahaiqqz.myview.image;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NorPhotoHolder {
	public ImageView mWartermarkImage;
	public ImageView iv_photo;
	public ImageView iv_close;
	public RelativeLayout rt_pic;
	public TextView fengmianText;

}
