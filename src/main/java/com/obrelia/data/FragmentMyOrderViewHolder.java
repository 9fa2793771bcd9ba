/*
 * Holds public references to one order row's views with no logic; the field named as an image view
 * is typed TextView, so it takes text.
 */
package com.obrelia.data;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentMyOrderViewHolder
{
    public TextView item_my_order_people_imageView;
    public TextView item_my_order_time_textView;
    public TextView item_my__TextView;
    public TextView appointmentTimeTextView;
    public LinearLayout itemMyOrderLinearLayout;
    public TextView peopleNameTextView;
    public TextView grabTimeTextView;
    public TextView confirmedTextView;
    public ImageView gotoBackImageView;

}
