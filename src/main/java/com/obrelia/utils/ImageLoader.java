/*
 * Wraps the Universal Image Loader singleton: init configures it once with default settings and
 * builds shared display options, and displayImage applies those options to each load.
 */
package com.obrelia.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片加载：设置 Universal Image Loader 的全局实例，并用默认图显示网络图片
 */
public class ImageLoader {
    /**
     * Null until init runs, so init must be called before the first displayImage.
     */
    private static DisplayImageOptions options;

    /**
     * 初始化全局实例，defaultImageRes 为加载中、地址为空和加载失败时显示的图片
     */
    public static void init(Context context, int defaultImageRes) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                .init(ImageLoaderConfiguration.createDefault(context));
        // Images are cached in memory; the same placeholder covers loading, an empty address and a
        // failed load.
        options = new DisplayImageOptions.Builder().showImageOnLoading(defaultImageRes)
                .showImageForEmptyUri(defaultImageRes).showImageOnFail(defaultImageRes)
                .cacheInMemory(true).build();
    }

    public static void displayImage(String url, ImageView imageView) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
