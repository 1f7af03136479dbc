package com.dalvirex.dahaiqqz.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;

import java.io.File;

/**
 * A tab that takes or picks photos, the fragment twin of NKLTakePhotoActivity: it owns the
 * TakePhoto, hands it the results and gets takeSuccess / takeFail / takeCancel back.
 * compressConfig and imageUri are ready from the start.
 */
public abstract class NKLTakePhotoFragment extends YizufangFragment implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;
    protected CompressConfig compressConfig;
    protected Uri imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        File file = new File(getActivity().getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        imageUri = Uri.fromFile(file);
        compressConfig = new CompressConfig.Builder().setMaxPixel(800).setMaxSize(200 * 1024).create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }
}
