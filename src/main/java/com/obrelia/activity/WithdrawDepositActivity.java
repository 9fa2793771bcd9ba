/*
 * Withdrawal screen: fills the amount and bank account labels with fixed text, labels the confirm
 * button from the "提现" intent extra, and on click opens a WithdrawDepositDialogView seeded from
 * those labels. initData attaches the click handler before the button text is chosen, but the
 * handler reads the text at click time, so its toast shows the final label.
 */
package com.obrelia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.view.WithdrawDepositDialogView;

/**
 * 提现
 */
public class WithdrawDepositActivity extends BaseActivity {

    private TextView withdrawCanTextView, withdrawPainInAccountTextView, bankAccountTextView;
    private Button sureButton;
    /**
     * Value of the "提现" intent extra. 1, which is also the default when the extra is absent, and 2
     * each set a button label, and any other value keeps the layout's text.
     */
    private int tab;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_deposit);
        setTitle("收入提现");
        initUI();
        initData();

        tab = getIntent().getIntExtra("提现", 1);
        switch (tab) {
            case 1:
                sureButton.setText("申请提现");
                break;

            case 2:
                sureButton.setText("提现中");
                break;
        }
    }

    private void initUI() {
        withdrawCanTextView = (TextView) findViewById(R.id.activity_withdraw_deposit_can_textView);
        withdrawPainInAccountTextView = (TextView) findViewById(R.id.activity_withdraw_deposit_paid_in_amount_textView);
        bankAccountTextView = (TextView) findViewById(R.id.activity_withdraw_deposit_bank_account);
        sureButton = (Button) findViewById(R.id.activity_withdraw_deposit_sure_button);
    }

    /**
     * Builds a new dialog on each call and copies in the current text of the amount and account
     * labels. Cancel dismisses it, while the confirm button only shows a toast and leaves the
     * dialog open.
     */
    void applyCashWithdrawals(){
        final WithdrawDepositDialogView withdrawDepositDialogView = new WithdrawDepositDialogView(WithdrawDepositActivity.this, R.style.dialog_aboutUs);
        withdrawDepositDialogView.setCancelButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDepositDialogView.dismiss();
            }
        });
        withdrawDepositDialogView.setSureRadioButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(WithdrawDepositActivity.this, "朋友圈", Toast.LENGTH_SHORT).show();
            }
        });
        // withdrawCanTextView, not the paid-in label, supplies the dialog's paid amount.
        withdrawDepositDialogView.setPaidAmountTextView(withdrawCanTextView.getText().toString());
        withdrawDepositDialogView.setBankAccountTextView(bankAccountTextView.getText().toString());
        withdrawDepositDialogView.show();
    }

    void initData(){
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyCashWithdrawals();
                Toast.makeText(WithdrawDepositActivity.this, sureButton.getText(), Toast.LENGTH_SHORT).show();
            }
        });

        withdrawCanTextView.setText("$100.00");
        withdrawPainInAccountTextView.setText("$100.00");
        bankAccountTextView.setText("131231313****312313");
    }
}
