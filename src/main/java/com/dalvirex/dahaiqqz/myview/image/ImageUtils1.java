package com.dalvirex.dahaiqqz.myview.image;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

/** Shows a picture whole (not cropped) in the photo preview, from a URL or from a file. */
public class ImageUtils1 {

    public static void showImageNoCrop(Context context, String url, ImageView imageView) {
        Picasso.with(context).load(url).fit().centerInside().into(imageView);
    }

    public static void showNoCropFile(Context context, File file, ImageView imageView, int errorRes) {
        Picasso.with(context).load(file).error(errorRes).fit().centerInside().into(imageView);
    }
}
