// Stand-in for the old xUtils 2 (com.lidroid.xutils) (not served by any registry): only the
// members this app calls, written from its callers.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** HTTP on a background thread, answering on the main thread. */
public class HttpUtils {

    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Downloads url into the file at target. autoResume: when the file is there, only the rest is
     * asked for (a Range request) and appended. autoRename: the file takes the name that the
     * answer's Content-Disposition gives, in the same folder.
     */
    public void download(final String url, final String target, final boolean autoResume,
                         final boolean autoRename, final RequestCallBack<File> callback) {
        callback.onStart();
        // Each call starts its own thread and returns nothing, whereas xUtils 2 returns an
        // HttpHandler through which a download can be cancelled; here a started download can't be
        // stopped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    File file = new File(target);
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    long have = autoResume && file.exists() ? file.length() : 0;
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    if (have > 0) {
                        connection.setRequestProperty("Range", "bytes=" + have + "-");
                    }
                    final int status = connection.getResponseCode();
                    if (status == 416) {
                        answer(callback, file, status);
                        return;
                    }
                    if (status >= 300) {
                        throw new HttpException(status, connection.getResponseMessage(), null);
                    }
                    boolean append = have > 0 && status == HttpURLConnection.HTTP_PARTIAL;
                    long done = append ? have : 0;
                    final long total = done + connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file, append);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                            done += n;
                            final long current = done;
                            // Progress is posted once for every buffer read, with no rate limit,
                            // unlike xUtils 2, whose RequestCallBack throttles onLoading by its
                            // rate (one second by default).
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onLoading(total, current, false);
                                }
                            });
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    String disposition = connection.getHeaderField("Content-Disposition");
                    if (autoRename && disposition != null && disposition.contains("filename=")) {
                        String name = disposition.substring(disposition.indexOf("filename=") + 9).replace("\"", "").trim();
                        File renamed = new File(file.getParentFile(), new File(name).getName());
                        if (file.renameTo(renamed)) {
                            file = renamed;
                        }
                    }
                    answer(callback, file, status);
                } catch (final Exception e) {
                    final HttpException error = e instanceof HttpException ? (HttpException) e
                            : new HttpException(0, e.getMessage(), e);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(error, error.getMessage());
                        }
                    });
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    private void answer(final RequestCallBack<File> callback, final File file, final int status) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new ResponseInfo<File>(file, status));
            }
        });
    }
}
