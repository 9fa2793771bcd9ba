/*
 * A confirmation dialog for a withdrawal. It shows a paid-in amount and a bank account, both
 * supplied by the caller as ready-made strings. Its cancel and confirm controls are RadioButtons
 * that take click listeners. The constructor sets the layout and then caches the four controls.
 * Every setter writes to a cached field, so all of them rely on that lookup having found each id
 * in this layout.
 */
package com.obrelia.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obrelia.R;

public class WithdrawDepositDialogView extends Dialog {

    private RadioButton cancelRadioButton;

    private RadioButton sureRadioButton;

    private TextView paidAmountTextView;

    private TextView bankAccountTextView;

    public WithdrawDepositDialogView(Context context, int theme) {
        super(context, theme);
        this.setContentView(R.layout.activity_withdraw_deposit_dialog); // 为当前对话框设置布局文件
        this.setCustomDialog(); // 完成控件的实例化
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 完成控件的实例化
    private void setCustomDialog() {

        // The casts require these ids to be RadioButtons in the layout; any other view type throws
        // ClassCastException here.
        this.cancelRadioButton = (RadioButton) this.findViewById(R.id.activity_withdraw_deposit_dialog_cancel_button);
        this.sureRadioButton = (RadioButton) this.findViewById(R.id.activity_withdraw_deposit_dialog_sure_button);
        this.paidAmountTextView = (TextView) this.findViewById(R.id.activity_withdraw_deposit_dialog_paid_in_amount_textView);
        this.bankAccountTextView = (TextView) this.findViewById(R.id.activity_withdraw_deposit_dialog_bank_account);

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

    /**
     * A RadioButton click runs the listener on every tap, even when the button is already checked.
     */
    public void setCancelButtonListener(View.OnClickListener onClickListener) {
        this.cancelRadioButton.setOnClickListener(onClickListener);
    }

    public void setSureRadioButton(View.OnClickListener onClickListener) {
        this.sureRadioButton.setOnClickListener(onClickListener);
    }

    /**
     * The text is shown exactly as given, so the caller does any amount formatting.
     */
    public void setPaidAmountTextView(String paidAmount) {
        this.paidAmountTextView.setText(paidAmount);
    }

    public void setBankAccountTextView(String bankAccount) {
        this.bankAccountTextView.setText(bankAccount);
    }

}
