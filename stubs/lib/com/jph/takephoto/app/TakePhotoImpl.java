// Stand-in for TakePhoto (com.jph.takephoto) (not served by any registry): only the members this
// app calls, written from its callers.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Plain TakePhoto: starts the camera (ACTION_IMAGE_CAPTURE) or the gallery (ACTION_PICK, else
 * ACTION_GET_CONTENT) for a result, turns the answer into a file (content uris are copied into
 * the cache dir), then crops and compresses it in place of the caller, synchronously, and calls
 * the listener. Compression writes a new file in the cache dir; there is no progress dialog.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int RC_CAPTURE = 0x7A01;
    private static final int RC_PICK = 0x7A02;

    private static final String KEY_OUTPUT = "takephoto.outPutUri";
    private static final String KEY_CAMERA_TARGET = "takephoto.cameraTarget";
    private static final String KEY_CROP = "takephoto.cropOptions";
    private static final String KEY_COMPRESS = "takephoto.compressConfig";

    private final Activity activity;
    private final Fragment fragment;
    private final TakeResultListener listener;

    private Uri outPutUri;
    /** Where the camera writes when that differs from outPutUri (see onPickFromCapture). */
    private Uri cameraTarget;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.fragment = null;
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.activity = null;
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        outPutUri = savedInstanceState.getParcelable(KEY_OUTPUT);
        cameraTarget = savedInstanceState.getParcelable(KEY_CAMERA_TARGET);
        cropOptions = (CropOptions) savedInstanceState.getSerializable(KEY_CROP);
        compressConfig = (CompressConfig) savedInstanceState.getSerializable(KEY_COMPRESS);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUTPUT, outPutUri);
        outState.putParcelable(KEY_CAMERA_TARGET, cameraTarget);
        outState.putSerializable(KEY_CROP, cropOptions);
        outState.putSerializable(KEY_COMPRESS, compressConfig);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // The showCompressDialog flag is ignored in this stub; the TakePhoto library shows a
        // progress dialog while it compresses when the flag is true.
        compressConfig = config;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        capture(outPutUri, options);
    }

    @Override
    public void onPickFromGallery() {
        pick(null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options);
    }

    /**
     * A file:// uri may not be handed to the camera app on Android 7+, so there the camera writes
     * to a new MediaStore entry, which is copied into the file afterwards.
     */
    private void capture(Uri output, CropOptions options) {
        outPutUri = output;
        cropOptions = options;
        cameraTarget = null;
        if (output != null && "file".equals(output.getScheme()) && Build.VERSION.SDK_INT >= 24) {
            cameraTarget = newMediaStoreEntry();
        }
        Uri target = cameraTarget != null ? cameraTarget : output;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (target != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            start(intent, RC_CAPTURE);
        } catch (ActivityNotFoundException e) {
            dropCameraTarget();
            fail("no camera app");
        }
    }

    private void pick(Uri output, CropOptions options) {
        outPutUri = output;
        cropOptions = options;
        cameraTarget = null;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            start(intent, RC_PICK);
        } catch (ActivityNotFoundException e) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT);
            content.setType("image/*");
            content.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                start(content, RC_PICK);
            } catch (ActivityNotFoundException e2) {
                fail("no gallery app");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CAPTURE && requestCode != RC_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            dropCameraTarget();
            if (resultCode == Activity.RESULT_CANCELED) {
                listener.takeCancel();
            } else {
                fail("result code " + resultCode);
            }
            return;
        }
        String path;
        String compressed = null;
        try {
            if (requestCode == RC_CAPTURE) {
                path = capturedFile(data);
            } else {
                Uri picked = data != null ? data.getData() : null;
                if (picked == null) {
                    throw new IOException("no image returned");
                }
                path = toFile(picked, "pick");
            }
            // This stub crops right here, in the same call, with no screen for the user. The
            // TakePhoto library instead starts a crop activity where the user chooses the area,
            // and reports the result only after that activity returns.
            if (cropOptions != null) {
                path = crop(path);
            }
            if (compressConfig != null) {
                compressed = compress(path);
            }
        } catch (IOException e) {
            fail(e.getMessage());
            return;
        }
        listener.takeSuccess(new TResult(new TImage(path, compressed)));
    }

    private String capturedFile(Intent data) throws IOException {
        if (cameraTarget != null) {
            Uri from = cameraTarget;
            try {
                File file = new File(outPutUri.getPath());
                copy(from, file);
                return file.getAbsolutePath();
            } finally {
                dropCameraTarget();
            }
        }
        if (outPutUri != null) {
            String path = toFile(outPutUri, "capture");
            if (new File(path).length() == 0) {
                throw new IOException("the camera returned no image");
            }
            return path;
        }
        Object thumb = data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
        if (!(thumb instanceof Bitmap)) {
            throw new IOException("the camera returned no image");
        }
        File file = newCacheFile("capture");
        writeJpeg((Bitmap) thumb, file, 95);
        return file.getAbsolutePath();
    }

    /** A file path for {@code uri}: its path for file uris, else a copy in the cache dir. */
    private String toFile(Uri uri, String prefix) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return new File(uri.getPath()).getAbsolutePath();
        }
        File file = newCacheFile(prefix);
        copy(uri, file);
        return file.getAbsolutePath();
    }

    /**
     * Centre-crops to the requested ratio (outputX:outputY, else aspectX:aspectY), scales to
     * outputX x outputY when given, and writes the result to outPutUri (when it is a file uri)
     * or to a new cache file.
     */
    private String crop(String source) throws IOException {
        Bitmap bitmap = decode(source, 2048);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int rx = cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0
                ? cropOptions.getOutputX() : cropOptions.getAspectX();
        int ry = cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0
                ? cropOptions.getOutputY() : cropOptions.getAspectY();
        int cw = w;
        int ch = h;
        if (rx > 0 && ry > 0) {
            if ((long) w * ry > (long) h * rx) {
                cw = Math.max(1, (int) ((long) h * rx / ry));
            } else {
                ch = Math.max(1, (int) ((long) w * ry / rx));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        if (cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, cropOptions.getOutputX(), cropOptions.getOutputY(), true);
        }
        File out = outPutUri != null && "file".equals(outPutUri.getScheme())
                ? new File(outPutUri.getPath()) : newCacheFile("crop");
        writeJpeg(cropped, out, 95);
        return out.getAbsolutePath();
    }

    /**
     * Returns a new cache file scaled so its longest side is at most maxPixel and re-encoded with
     * falling JPEG quality until it fits maxSize bytes (or quality 10), or null when the source
     * already meets both limits.
     */
    private String compress(String source) throws IOException {
        File src = new File(source);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        int maxPixel = compressConfig.getMaxPixel();
        int maxSize = compressConfig.getMaxSize();
        if (Math.max(bounds.outWidth, bounds.outHeight) <= maxPixel && src.length() <= maxSize) {
            return null;
        }
        Bitmap bitmap = decode(source, maxPixel);
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > maxPixel) {
            float scale = (float) maxPixel / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > maxSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File out = newCacheFile("compress");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bytes.writeTo(stream);
        } finally {
            stream.close();
        }
        return out.getAbsolutePath();
    }

    /** Decodes with a power-of-two sample size that keeps the longest side at least maxSide. */
    private static Bitmap decode(String path, int maxSide) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int longer = Math.max(opts.outWidth, opts.outHeight);
        int sample = 1;
        while (longer / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        return bitmap;
    }

    private static void writeJpeg(Bitmap bitmap, File file, int quality) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("could not write " + file);
            }
        } finally {
            out.close();
        }
    }

    private void copy(Uri from, File to) throws IOException {
        InputStream in = resolver().openInputStream(from);
        if (in == null) {
            throw new IOException("cannot read " + from);
        }
        File dir = to.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        OutputStream out = new FileOutputStream(to);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    private File newCacheFile(String prefix) throws IOException {
        File dir = new File(context().getCacheDir(), "takephoto");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return File.createTempFile(prefix + "_", ".jpg", dir);
    }

    private Uri newMediaStoreEntry() {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "takephoto_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            return resolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void dropCameraTarget() {
        if (cameraTarget != null) {
            try {
                resolver().delete(cameraTarget, null, null);
            } catch (RuntimeException ignored) {
                // The entry is only a hand-over spot; a leftover one is harmless.
            }
            cameraTarget = null;
        }
    }

    private void start(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private void fail(String msg) {
        listener.takeFail(new TResult(null), msg);
    }

    private Context context() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    private ContentResolver resolver() {
        return context().getContentResolver();
    }
}
