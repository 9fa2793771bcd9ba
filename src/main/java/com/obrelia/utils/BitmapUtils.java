/*
 * Loads bitmaps from a local file, shrunk by a power-of-two sample so the longer side stays within
 * MAX_SIZE, or from a URL, decoded at full size over a plain connection.
 */
package com.obrelia.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片读取
 */
public class BitmapUtils {
    /** 压缩后的最大边长 */
    private static final int MAX_SIZE = 800;

    /**
     * 读取本地图片，按比例缩小到最大边长不超过 MAX_SIZE
     */
    public static Bitmap getBitmapFormPath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image's width and height and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For example, a 3000 by 2000 image gives 3000, then 1500, then 750, so sample ends at 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
            sample *= 2;
        }
        // The second pass decodes the pixels at the chosen sample; if the flag were left set, it
        // would again return no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 下载网络图片
     */
    public static Bitmap getBitmap(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // The nested finally blocks close the stream and then disconnect, even when decoding
        // throws.
        try {
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }
}
