/*
 * Sets up the global Universal Image Loader instance and offers shortcuts that display an image
 * URL in an ImageView with one of several option sets. initImageLoader first sizes a memory cache
 * from the heap limit, then builds a configuration around it with a 10 MB LRU disk cache and a
 * downloader that rewrites the host of a URL before fetching it. If the disk cache cannot be
 * created, a fallback configuration without that cache is used. The showImage variants share the
 * global instance, so initImageLoader must run before any of them.
 */
package com.dalvirex.baseproject.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageView;

import com.dalvirex.baseproject.BaseApp;
import com.dalvirex.baseproject.R;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImagLoaderUtils {
    /**
     * Builds the memory cache before the configuration because the configuration needs it, then
     * hands the result to the singleton that every showImage call uses.
     */
    public static void initImageLoader(Context context) {

        MemoryCache memoryCache = getMemoryCache();

        ImageLoaderConfiguration config = initConfig(context, memoryCache);

        // 初始化ImageLoader（使用该方法保证全局设置生效）
        ImageLoader.getInstance().init(config);
    }

    /**
     * Both branches share the default display options, memory cache and rewriting downloader; they
     * differ only in disk cache setup and pool size, five threads with the LRU disk cache or four
     * in the fallback.
     */
    private static ImageLoaderConfiguration initConfig(Context context,
                                                       MemoryCache memoryCache) {
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, FileUtils.DATA_DIR);

        ImageLoaderConfiguration imageLoaderConfiguration;

        DisplayImageOptions defaultDisplayImageOptions = new DisplayImageOptions.Builder().build();
        // Web images on the hosts that the code names come from the server named by server_url,
        // as BasePre's requests do; others are fetched from the host in their own address.
        final String server = context.getString(R.string.server_url);
        BaseImageDownloader downloader = new BaseImageDownloader(context) {
            @Override
            protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                // replaceFirst reads NAMED_HOSTS as a regular expression and replaces only its
                // first match in the URI; a URI with no match is fetched unchanged.
                return super.getStreamFromNetwork(imageUri.replaceFirst(BaseApp.NAMED_HOSTS, server), extra);
            }
        };

        try {
            // The limit is 10 * 1024 * 1024 = 10485760 bytes. If the cache cannot be opened in
            // cacheDir, the catch block builds the configuration without it.
            LruDiskCache diskCache = new LruDiskCache(cacheDir, new Md5FileNameGenerator(),
                    10 * 1024 * 1024);
            // Priority NORM_PRIORITY - 2 is 5 - 2 = 3, below normal, so decoding does not compete
            // with the UI thread. LIFO loads the newest request first, so images just scrolled
            // into view come before older ones. denyCacheImageMultipleSizesInMemory keeps a single
            // size per URI in memory.
            imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(context)
                    .defaultDisplayImageOptions(defaultDisplayImageOptions)
                    .threadPriority(Thread.NORM_PRIORITY - 2)
                    .memoryCache(memoryCache)
                    .diskCache(diskCache)
                    .imageDownloader(downloader)
                    .denyCacheImageMultipleSizesInMemory()
                    .threadPoolSize(5)
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .writeDebugLogs()
                    .build();

        } catch (Exception e) {
            // Fallback when the disk cache cannot be built: only the file name generator is set,
            // and the pool drops to four threads; the stack trace is printed after the
            // configuration is built.
            imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(context)
                    .defaultDisplayImageOptions(defaultDisplayImageOptions)
                    .threadPriority(Thread.NORM_PRIORITY - 2)
                    .memoryCache(memoryCache)
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .imageDownloader(downloader)
                    .denyCacheImageMultipleSizesInMemory()
                    .threadPoolSize(4)
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .writeDebugLogs()
                    .build();
            e.printStackTrace();
        }
        return imageLoaderConfiguration;
    }

    /**
     * 内存缓存策略：<br>
     */
    private static MemoryCache getMemoryCache() {
        // The size is a tenth of the heap limit, so with a 256 MB limit it is 268435456 / 10 =
        // 26843545 bytes after truncation. From Gingerbread on, LruMemoryCache is used; older
        // releases get LRULimitedMemoryCache with the same size.
        MemoryCache memoryCache;
        // 获取系统分配给每个应用程序的 最大内存。
        int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 10);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            memoryCache = new LruMemoryCache(memoryCacheSize);
        } else {
            memoryCache = new LRULimitedMemoryCache(memoryCacheSize);
        }
        return memoryCache;
    }

    /**
     * 清除图片
     *
     * @param url 图片url
     */
    public static void clearBitmap(String url) {
        // The bitmap is read before it is removed so it can still be recycled once the cache no
        // longer holds it; when no entry exists for the key, only the removal runs. A recycled
        // bitmap cannot be drawn again.
        Bitmap bitmap = ImageLoader.getInstance().getMemoryCache().get(url);
        ImageLoader.getInstance().getMemoryCache().remove(url);
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * Each showImage variant differs only in the options it passes; all of them load through the
     * global loader configured in initImageLoader.
     */
    public static void showImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, getOption());
    }

    public static void showImage1(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, getOption1());
    }
    public static void showImage2(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, getOption2());
    }
    public static void showImage3(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, getOption3());
    }
    public static void showImage4(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, getOption4());
    }
    public static void showImage5(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, getOption5());
    }



    /**
     * Builds a new options object on each call. The logo appears while loading and for an empty
     * URI, and results are cached in memory and on disk as ARGB_8888, which costs 4 bytes a pixel,
     * so a 100 x 100 image takes 40000 bytes.
     */
    public static DisplayImageOptions getOption() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.logo)
                .showImageForEmptyUri(R.drawable.logo).cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
        return options;
    }



    /**
     * Same settings as getOption except the placeholder, which is the zhan_75_40 drawable;
     * getOption2, getOption3 and getOption5 follow the same pattern with their own drawables.
     */
    public static DisplayImageOptions getOption1() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.zhan_75_40)
                .showImageForEmptyUri(R.drawable.zhan_75_40).cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
        return options;
    }
    public static DisplayImageOptions getOption2() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.zhan_75_42)
                .showImageForEmptyUri(R.drawable.zhan_75_42).cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
        return options;
    }
    public static DisplayImageOptions getOption3() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.zhan_23_22)
                .showImageForEmptyUri(R.drawable.zhan_23_22).cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
        return options;
    }
    /**
     * The only option set with no loading or empty-URI placeholder; caching and bitmap format
     * match the others.
     */
    public static DisplayImageOptions getOption4() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
        return options;
    }
    public static DisplayImageOptions getOption5() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                                .showStubImage(R.drawable.guanggao_bg)
                                .showImageForEmptyUri(R.drawable.guanggao_bg).cacheInMemory(true)
                                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
                        return options;
                    }
}
