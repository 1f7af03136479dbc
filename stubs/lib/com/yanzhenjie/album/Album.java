// Stand-in for the album picker (com.yanzhenjie.album) in the 1.x form that this app calls
// (Album.album(activity)...start(requestCode), Album.parseResult); the registry serves only the
// 2.x API, which has neither. Only the members this app calls, written from its callers.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/** Opens the album picker (AlbumActivity) for a result, and reads the paths it returns. */
public final class Album {

    static final String KEY_SELECT_COUNT = "album.selectCount";
    static final String KEY_COLUMN_COUNT = "album.columnCount";
    static final String KEY_CAMERA = "album.camera";
    static final String KEY_TOOLBAR_COLOR = "album.toolBarColor";
    static final String KEY_STATUS_BAR_COLOR = "album.statusBarColor";
    static final String KEY_CHECKED_LIST = "album.checkedList";
    static final String KEY_RESULT = "album.result";

    private Album() {
    }

    public static AlbumWrapper album(Activity activity) {
        return new AlbumWrapper(activity);
    }

    /** The paths of the images picked, from the picker's result intent. */
    public static ArrayList<String> parseResult(Intent intent) {
        ArrayList<String> paths = intent == null ? null : intent.getStringArrayListExtra(KEY_RESULT);
        return paths != null ? paths : new ArrayList<String>();
    }

    public static final class AlbumWrapper {
        private final Activity activity;
        private final Intent intent;

        AlbumWrapper(Activity activity) {
            this.activity = activity;
            intent = new Intent(activity, AlbumActivity.class);
        }

        public AlbumWrapper selectCount(int count) {
            intent.putExtra(KEY_SELECT_COUNT, count);
            return this;
        }

        public AlbumWrapper columnCount(int count) {
            intent.putExtra(KEY_COLUMN_COUNT, count);
            return this;
        }

        public AlbumWrapper camera(boolean camera) {
            intent.putExtra(KEY_CAMERA, camera);
            return this;
        }

        public AlbumWrapper toolBarColor(int color) {
            intent.putExtra(KEY_TOOLBAR_COLOR, color);
            return this;
        }

        public AlbumWrapper statusBarColor(int color) {
            intent.putExtra(KEY_STATUS_BAR_COLOR, color);
            return this;
        }

        public AlbumWrapper checkedList(ArrayList<String> paths) {
            intent.putStringArrayListExtra(KEY_CHECKED_LIST, paths);
            return this;
        }

        public void start(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
