/*
 * Public fields caching one consultation row's views, with the SwipeView, its content view and
 * delete label held beside the text fields.
 */
package com.obrelia.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrelia.view.SwipeView;

public class ConsultInformationViewHolder
{
    public ImageView avatarImageView;
    public TextView nameTextView;
    public TextView msgNumber;
    public TextView matterTextView;
    public TextView timeTextView;
    
    public View contentView;
    public SwipeView swipeView;
    public TextView deleteTextView;
}
