package com.dalvirex.dahaiqqz.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;

import java.io.File;

/**
 * A screen that takes or picks photos: it owns the TakePhoto, hands it the activity results and
 * gets takeSuccess / takeFail / takeCancel back. compressConfig and imageUri are ready from the
 * start; initPhoto() gives a fresh output file.
 */
public abstract class NKLTakePhotoActivity extends YizufangActivity implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;
    protected CompressConfig compressConfig;
    protected Uri imageUri;
    protected CropOptions cropOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initPhoto();
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    /** A new output file for the next photo, and the default compression (longer side, size). */
    public void initPhoto() {
        File file = new File(getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        imageUri = Uri.fromFile(file);
        compressConfig = new CompressConfig.Builder().setMaxPixel(800).setMaxSize(200 * 1024).create();
    }
}
