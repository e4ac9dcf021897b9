/*
 * Compresses an image for upload on an io thread and returns the new path on the main thread.
 * Files up to 100 KB come back unchanged. Larger files are decoded at a power-of-two sample size
 * and drawn onto a white RGB_565 bitmap. That bitmap is saved as a quality-75 JPEG in the cache
 * directory, with the source's EXIF orientation copied over. Any failure is logged and reported as
 * a null path.
 */
package com.elbevex.plice.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;

import com.elbevex.plice.base.Callback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：缩小尺寸并转为JPEG，存到缓存目录，在主线程回调压缩后的路径（失败回调null）
 */
public final class LubanUtils {
    /**
     * 小于这个大小（KB）的图片不压缩
     */
    private static final int IGNORE_SIZE_KB = 100;
    /**
     * 压缩后图片的最长边
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 75;

    private LubanUtils() {
        // Static use only: the constructor throws, so the class is never instantiated.
        throw new IllegalStateException();
    }

    public static void compress(final File file, Context context, final Callback<String> callback) {
        // Only the cache directory, taken from the application context, is captured, so the
        // background work holds no activity.
        final File cacheDir = context.getApplicationContext().getCacheDir();
        // The private overload runs on the io scheduler. Its path, or its exception turned into
        // callback.call(null), arrives on the main thread.
        Observable.fromCallable(() -> compress(file, cacheDir))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> callback.call(path), throwable -> {
                    Logger.e("LubanUtils", throwable);
                    callback.call(null);
                });
    }

    private static String compress(File file, File cacheDir) throws IOException {
        if (file == null || !file.exists()) {
            throw new IOException("image not found: " + file);
        }
        // 100 × 1024 = 102400 bytes; a file of exactly that size is also returned as it is.
        if (file.length() <= IGNORE_SIZE_KB * 1024) {
            return file.getAbsolutePath();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the width and height and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // The sample doubles while halving again would keep the long side at or above 1280. For
        // 4000 px, 4000/2 = 2000 gives 2, then 4000/4 = 1000 stops, so the decode is 2000 px. For
        // 6000 px the sample becomes 4, giving 1500 px.
        while (longSide / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        // 相机照片的方向只记在EXIF里，压缩后的JPEG要带上它
        String orientation = new ExifInterface(file.getAbsolutePath()).getAttribute(ExifInterface.TAG_ORIENTATION);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // The second decode loads the pixels at the chosen sample size; null means the file is not
        // an image BitmapFactory can decode.
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (source == null) {
            throw new IOException("cannot decode image: " + file);
        }
        // JPEG没有透明通道：透明部分画成白色
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(source, 0, 0, null);
        // The source is recycled right after drawing, so only the output bitmap is in memory while
        // compressing.
        source.recycle();

        // The millisecond timestamp keeps outputs from overwriting each other.
        File out = new File(cacheDir, "luban_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                throw new IOException("cannot compress image: " + file);
            }
        } finally {
            // The bitmap is recycled whether the write succeeds or throws.
            bitmap.recycle();
        }
        // The tag is written into the new file after it is saved, because compress writes no EXIF.
        // Null means the source had no orientation tag.
        if (orientation != null) {
            ExifInterface exif = new ExifInterface(out.getAbsolutePath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            exif.saveAttributes();
        }
        return out.getAbsolutePath();
    }
}
