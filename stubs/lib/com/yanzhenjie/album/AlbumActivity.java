// Stand-in for the album picker (com.yanzhenjie.album) in the 1.x form that this app calls: the
// picker screen. It is the image selector stand-in's screen, set up from the album's choices.
package com.yanzhenjie.album;

import android.content.Intent;
import android.os.Build;

import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.util.List;

/** Picks up to selectCount images, in columnCount columns, returning them under Album's key. */
public class AlbumActivity extends ImagesSelectorActivity {

    @Override
    protected void readExtras(Intent intent) {
        maxCount = intent.getIntExtra(Album.KEY_SELECT_COUNT, maxCount);
        columns = intent.getIntExtra(Album.KEY_COLUMN_COUNT, columns);
        showCamera = intent.getBooleanExtra(Album.KEY_CAMERA, false);
        barColor = intent.getIntExtra(Album.KEY_TOOLBAR_COLOR, barColor);
        if (Build.VERSION.SDK_INT >= 21 && intent.hasExtra(Album.KEY_STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(intent.getIntExtra(Album.KEY_STATUS_BAR_COLOR, 0));
        }
        resultKey = Album.KEY_RESULT;
        List<String> initial = intent.getStringArrayListExtra(Album.KEY_CHECKED_LIST);
        if (initial != null) {
            for (String path : initial) {
                if (path != null && !"".equals(path)) {
                    checked.add(path);
                }
            }
        }
    }
}
