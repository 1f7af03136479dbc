// Stand-in for TakePhoto (com.jph.takephoto) (not served by any registry): only the members this
// app calls, written from its callers.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

/**
 * Takes one photo from the camera or the gallery, optionally crops and compresses it, and reports
 * to a {@link TakeResultListener}. The owner forwards onCreate, onSaveInstanceState and
 * onActivityResult.
 */
public interface TakePhoto {

    /** Camera; the photo is written to {@code outPutUri}. */
    void onPickFromCapture(Uri outPutUri);

    /** Camera, then a centred crop written to {@code outPutUri}. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void onPickFromGallery();

    /** Gallery, then a centred crop written to {@code outPutUri}. */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Compress later takes with {@code config}; null turns compression off. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {

        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
