/*
 * A dialog built from the about-us layout. It offers two clickable text entries and a cancel
 * button, each wired through its own listener setter. As in the other dialogs, the constructor
 * sets the layout and then caches the three controls. getView gives callers any other view in that
 * layout by id.
 */
package com.obrelia.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obrelia.R;

public class ShareDialogView extends Dialog {

    private TextView friendTextView;

    private TextView sinTextView;

    private Button cancelButton;

    public ShareDialogView(Context context, int theme) {
        super(context, theme);
        this.setContentView(R.layout.activity_about_us_dialog); // 为当前对话框设置布局文件
        // This must follow setContentView, because the lookups only search the layout set there.
        this.setCustomDialog(); // 完成控件的实例化
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 完成控件的实例化
    private void setCustomDialog() {

        this.friendTextView = (TextView) this.findViewById(R.id.activity_about_us_dialog_friend);
        this.sinTextView = (TextView) this.findViewById(R.id.activity_about_us_dialog_sin);
        this.cancelButton = (Button) this.findViewById(R.id.activity_about_us_dialog_cancel_button);

    }

    /**
     * This searches the current content view and returns null when the id is not in it.
     */
    public View getView(int id) {
        return this.findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    public void setCancelButtonListener(View.OnClickListener onClickListener) {
        this.cancelButton.setOnClickListener(onClickListener);
    }

    /**
     * The text view acts as a button here; setting a click listener also makes it clickable.
     */
    public void setFriendTextViewListener(View.OnClickListener onClickListener) {
        this.friendTextView.setOnClickListener(onClickListener);
    }

    public void setSinTextViewListener(View.OnClickListener onClickListener) {
        this.sinTextView.setOnClickListener(onClickListener);
    }

}
