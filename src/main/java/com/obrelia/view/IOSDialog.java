/*
 * Builds a custom dialog from one inflated layout: builder must run first to inflate the views and
 * create the Dialog, then each setter fills and shows its part and returns this for chaining, and
 * show or dismiss act on the Dialog. Parts left unset keep the visibility the layout gives them.
 */
package com.obrelia.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obrelia.R;

/**
 * 仿 iOS 的提示框：标题、内容、输入框、性别选项和左右两个按钮，未设置的部分不显示。
 * 用法：new IOSDialog(context).builder().setMsg(..).setLeftButton(..).show()
 */
public class IOSDialog {
    private Context context;
    private Dialog dialog;
    private TextView titleTextView;
    private TextView msgTextView;
    /**
     * Public so a caller can read the typed text after a button is clicked.
     */
    public EditText edit_msg;
    private RadioGroup optionGroup;
    private Button leftButton;
    private Button rightButton;

    public IOSDialog(Context context) {
        this.context = context;
    }

    /**
     * Calling any setter, show or dismiss before this throws NullPointerException, because the
     * views and the dialog stay null until here.
     */
    public IOSDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_ios_dialog, null);
        titleTextView = (TextView) view.findViewById(R.id.ios_dialog_title);
        msgTextView = (TextView) view.findViewById(R.id.ios_dialog_msg);
        edit_msg = (EditText) view.findViewById(R.id.edit_msg);
        optionGroup = (RadioGroup) view.findViewById(R.id.ios_dialog_option);
        leftButton = (Button) view.findViewById(R.id.ios_dialog_left);
        rightButton = (Button) view.findViewById(R.id.ios_dialog_right);
        dialog = new Dialog(context);
        // This must come before setContentView, because window features cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    public IOSDialog setTitle(String title) {
        titleTextView.setText(title);
        titleTextView.setVisibility(View.VISIBLE);
        return this;
    }

    public IOSDialog setMsg(String msg) {
        msgTextView.setText(msg);
        msgTextView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 显示输入框，hint 为提示文字；输入内容从 edit_msg 读取
     */
    public IOSDialog setEdit(String hint) {
        edit_msg.setHint(hint);
        edit_msg.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 显示选项 option_button1（男）和 option_button2（女）
     */
    public IOSDialog setOption(RadioGroup.OnCheckedChangeListener listener) {
        optionGroup.setOnCheckedChangeListener(listener);
        optionGroup.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Passed straight to the Dialog; false stops the back key from closing it.
     */
    public IOSDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * listener 为 null 时点击只关闭对话框；否则由 listener 自己决定是否关闭
     */
    public IOSDialog setLeftButton(String text, View.OnClickListener listener) {
        return setButton(leftButton, text, listener);
    }

    public IOSDialog setRightButton(String text, View.OnClickListener listener) {
        return setButton(rightButton, text, listener);
    }

    /**
     * Both buttons share this method, so a button becomes visible only once its text and listener
     * are set.
     */
    private IOSDialog setButton(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // A listener the caller gives replaces this default completely, so its click leaves the
        // dialog open unless it calls dismiss itself.
        if (listener == null) {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            };
        }
        // Setting a button a second time replaces its earlier listener, because a View holds only
        // one click listener.
        button.setOnClickListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
