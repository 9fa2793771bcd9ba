/*
 * A dialog that loads the gender-selection layout and lets the caller attach behaviour to its
 * radio group and its cancel and confirm buttons. The constructor sets the layout first and then
 * looks up the controls into fields. After that, each setter hands its listener straight to the
 * matching control, so the setters can be called as soon as the object exists.
 */
package com.obrelia.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obrelia.R;

public class PersonalGenderDialogView extends Dialog {

    private TextView titleTextView;

    private RadioGroup selectRadioGroup;

    private Button cancelButton;

    private Button confirmButton;

    public PersonalGenderDialogView(Context context, int theme) {
        super(context, theme);
        this.setContentView(R.layout.activity_personal_gender_dialog); // 为当前对话框设置布局文件
        // findViewById searches only the layout set on the line above, so the lookup has to come
        // after it; in the other order the controls would not be found.
        this.setCustomDialog(); // 完成控件的实例化
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 完成控件的实例化
    private void setCustomDialog() {

        this.titleTextView = (TextView) this.findViewById(R.id.activity_personal_gender_dialog_title_textView);
        this.selectRadioGroup = (RadioGroup) this.findViewById(R.id.activity_personal_gender_dialog_select_radioGroup);
        this.cancelButton = (Button) this.findViewById(R.id.activity_personal_gender_dialog_cancel_button);
        this.confirmButton = (Button) this.findViewById(R.id.activity_personal_gender_dialog_confirm_button);

    }

    /**
     * These overrides only delegate to Dialog; calling one again replaces the layout, but the
     * fields keep pointing at the old controls.
     */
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

    /**
     * A view holds one click listener, so a second call replaces the first.
     */
    public void setCancelButtonListener(View.OnClickListener onClickListener) {
        this.cancelButton.setOnClickListener(onClickListener);
    }

    public void setConfirmButtonListener(View.OnClickListener onClickListener) {
        this.confirmButton.setOnClickListener(onClickListener);
    }

    /**
     * The listener is called with the group and the id of the newly checked button each time the
     * selection changes.
     */
    public void setGenderSelectListener(RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        this.selectRadioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }

}
