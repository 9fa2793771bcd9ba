/*
 * Plain holder of one details row's views, bundling the swipeable layout and its delete label with
 * the icons and text fields, and no behaviour of its own.
 */
package com.obrelia.data;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrelia.view.SwipeView;

public class DetailsInformationViewHolder
{
    public ImageView pointImageView;
    public TextView titleTextView;
    public TextView timeTextView;
    public TextView typeCommentTextView;
    public RelativeLayout relativeLayout;
    public SwipeView swipeView;
    public TextView deleteTextView;
    public ImageView orderImageView;
    
}
