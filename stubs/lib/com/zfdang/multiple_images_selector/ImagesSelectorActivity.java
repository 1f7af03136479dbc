// Stand-in for multiple-images-selector (com.zfdang.multiple_images_selector) (not served by any
// registry): only the members this app calls, written from its callers.
package com.zfdang.multiple_images_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images from the device's pictures (MediaStore): a grid of the images of at least
 * selector_min_image_size bytes, a tap checks or unchecks one (up to selector_max_image_number),
 * with selector_show_camera a button takes a photo, and the done button returns the checked
 * paths under selector_results (the paths of selector_initial_selected_list start checked).
 */
public class ImagesSelectorActivity extends Activity {

    public static final String SELECTOR_MAX_IMAGE_NUMBER = "selector_max_image_number";
    public static final String SELECTOR_MIN_IMAGE_SIZE = "selector_min_image_size";
    public static final String SELECTOR_SHOW_CAMERA = "selector_show_camera";
    public static final String SELECTOR_INITIAL_SELECTED_LIST = "selector_initial_selected_list";
    public static final String SELECTOR_RESULTS = "selector_results";

    private static final int REQUEST_CAMERA = 1;

    protected int maxCount = 9;
    protected int columns = 3;
    protected long minSize;
    protected boolean showCamera;
    protected int barColor = Color.DKGRAY;
    protected String resultKey = SELECTOR_RESULTS;
    protected final ArrayList<String> checked = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    private TextView done;
    private BaseAdapter adapter;

    /** Reads the caller's choices from the intent. */
    protected void readExtras(Intent intent) {
        maxCount = intent.getIntExtra(SELECTOR_MAX_IMAGE_NUMBER, maxCount);
        minSize = intent.getIntExtra(SELECTOR_MIN_IMAGE_SIZE, 0);
        showCamera = intent.getBooleanExtra(SELECTOR_SHOW_CAMERA, false);
        List<String> initial = intent.getStringArrayListExtra(SELECTOR_INITIAL_SELECTED_LIST);
        if (initial != null) {
            for (String path : initial) {
                if (path != null && !"".equals(path)) {
                    checked.add(path);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readExtras(getIntent());
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(barColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        if (showCamera) {
            bar.addView(button("拍照", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                }
            }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        done = button("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        bar.addView(done, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(columns);
        adapter = new Thumbnails();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                if (checked.contains(path)) {
                    checked.remove(path);
                } else if (checked.size() < maxCount) {
                    checked.add(path);
                }
                showCount();
                adapter.notifyDataSetChanged();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 24, 0, 24);
        button.setOnClickListener(listener);
        return button;
    }

    private void showCount() {
        done.setText("完成(" + checked.size() + "/" + maxCount + ")");
    }

    private void loadImages() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE},
                    MediaStore.Images.Media.SIZE + ">=?", new String[]{String.valueOf(minSize)},
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
        } catch (SecurityException e) {
            // Without the storage permission there are no pictures to show.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        for (String path : checked) {
            if (!images.contains(path)) {
                images.add(0, path);
            }
        }
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(resultKey, new ArrayList<>(checked));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null
                && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // This stub saves only the bitmap in the camera result's data extra, which Android
            // gives as a small thumbnail when no output file was requested, re-encoded as JPEG at
            // quality 90; the library instead has the camera write the full-size photo to a file.
            File photo = new File(getExternalFilesDir(null), "photo_" + System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(photo);
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                if (checked.size() < maxCount) {
                    checked.add(photo.getAbsolutePath());
                }
                finishWithResult();
            } catch (java.io.IOException e) {
                photo.delete();
            }
        }
    }

    private class Thumbnails extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            int size = parent.getWidth() > 0 ? parent.getWidth() / columns : 240;
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String path = images.get(position);
            // This stub decodes each thumbnail from the file on the main thread at one eighth of
            // each side; the library loads thumbnails through Fresco.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            cell.setImageBitmap(BitmapFactory.decodeFile(path, options));
            boolean on = checked.contains(path);
            cell.setPadding(on ? 8 : 0, on ? 8 : 0, on ? 8 : 0, on ? 8 : 0);
            cell.setBackgroundColor(on ? barColor : Color.TRANSPARENT);
            return cell;
        }
    }
}
