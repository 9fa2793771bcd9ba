/*
 * Blurs a bitmap with two box-blur passes over an int pixel array: fastblur chooses the target
 * bitmap and copies its pixels out, blurLines runs along the rows into a temp array and then along
 * the columns back into the pixel array, and the result is written into the bitmap.
 */
package com.obrelia.view;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片模糊：横向、纵向各做一次半径为 radius 的均值（box）模糊
 */
public class BlurView {

    /**
     * canReuseInBitmap 为 true 且 bitmap 可修改时直接在原图上模糊，否则在副本上
     */
    public static Bitmap fastblur(Context context, Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable()
                ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Below 1 the copy, or the original, comes back unblurred.
        if (radius < 1)
            return bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Holds the row pass's result, so the column pass reads it and writes its output back into
        // pixels.
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        blurLines(pixels, temp, w, h, radius, 1, w); // 横向
        blurLines(temp, pixels, h, w, radius, w, 1); // 纵向
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 对 lines 条长为 len 的线做均值模糊：第 j 条线第 i 个像素在 j * lineStep + i * step，边缘像素重复使用
     */
    private static void blurLines(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
        // The window width; radius 2 averages 5 pixels.
        int div = 2 * radius + 1;
        for (int j = 0; j < lines; j++) {
            int base = j * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // Fills the sum for pixel 0, clamping positions below 0 to the first pixel: with
            // radius 2 the window holds p0, p0, p0, p1, p2.
            for (int i = -radius; i <= radius; i++) {
                int p = in[base + Math.max(0, Math.min(len - 1, i)) * step];
                // The unsigned shift keeps alpha between 0 and 255 instead of letting it go
                // negative.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                // Integer division truncates each channel's average, so the result never rounds
                // up.
                out[base + i * step] = (a / div) << 24 | (r / div) << 16 | (g / div) << 8 | (b / div);
                // Slides the window one step: it adds the pixel entering on the right and removes
                // the one leaving on the left, both clamped to the ends of the line.
                int add = in[base + Math.min(len - 1, i + radius + 1) * step];
                int sub = in[base + Math.max(0, i - radius) * step];
                a += (add >>> 24) - (sub >>> 24);
                r += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }
}
