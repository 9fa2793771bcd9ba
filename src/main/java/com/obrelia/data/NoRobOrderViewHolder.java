/*
 * Caches the avatar, name, comment, comment time and rating bar of one comment row, with no
 * behaviour.
 */
package com.obrelia.data;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class NoRobOrderViewHolder
{
    public ImageView avatarImageView;
    public TextView nameTextView;
    public TextView commentTextView;
    public TextView commentTimeTextView;
    public RatingBar ratingBar;
}
