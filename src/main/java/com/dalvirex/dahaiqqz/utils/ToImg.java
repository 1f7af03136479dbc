/*
 * Shrinks a picture for upload by decoding it twice. The first pass reads only its size, and the
 * second decodes it with a power-of-two sample size. The result is written as a JPEG at quality 80
 * into a temporary file. If decoding or writing fails, the original file is returned instead.
 */
package com.dalvirex.dahaiqqz.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Shrinks a picture before upload. */
public class ToImg {

    private static final int MAX_SIDE = 1280;

    /** Returns a JPEG copy of the picture at path with its longer side at most 1280 px. */
    public static File scal(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample size doubles until the longer side fits. For a 4000 px side it tries 4000,
        // then 2000, then stops at 1000 with sample 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new File(path);
        }
        try {
            File out = File.createTempFile("upload", ".jpg");
            FileOutputStream stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.close();
            return out;
        } catch (IOException e) {
            return new File(path);
        }
    }
}
