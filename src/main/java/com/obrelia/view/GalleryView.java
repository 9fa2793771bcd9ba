/*
 * A Gallery with only the constructor used when inflating from a layout, and no behaviour of its
 * own.
 */
package com.obrelia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 首页订单画廊
 */
public class GalleryView extends Gallery {
    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
