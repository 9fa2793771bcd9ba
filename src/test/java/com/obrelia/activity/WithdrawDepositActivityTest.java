/*
 * Checks the withdrawal screen: its submit button label, and the confirmation dialog with the
 * amount and masked bank account it shows. It also checks how the "提现" intent extra changes the
 * label. The dialog is fetched after the click from Robolectric's record of the latest dialog, and
 * its sure and cancel buttons are pressed in that order.
 */
package com.obrelia.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.obrelia.AppTest;
import com.obrelia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WithdrawDepositActivityTest extends AppTest {

    @Test
    public void withdrawalShowsTheDialogWithAmountAndAccount() {
        WithdrawDepositActivity withdraw = Robolectric.buildActivity(WithdrawDepositActivity.class).setup().get();
        Button sure = (Button) withdraw.findViewById(R.id.activity_withdraw_deposit_sure_button);
        // Without the extra, the button reads 申请提现, and the same text is toasted on click.
        assertEquals("申请提现", sure.getText().toString());
        sure.performClick();
        assertEquals("申请提现", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("$100.00", ((TextView) dialog.findViewById(R.id.activity_withdraw_deposit_dialog_paid_in_amount_textView)).getText().toString());
        // The account number is shown with four asterisks in its middle, exactly as asserted.
        assertEquals("131231313****312313", ((TextView) dialog.findViewById(R.id.activity_withdraw_deposit_dialog_bank_account)).getText().toString());
        dialog.findViewById(R.id.activity_withdraw_deposit_dialog_sure_button).performClick();
        assertEquals("朋友圈", ShadowToast.getTextOfLatestToast());
        // Cancel dismisses the dialog, which is why it comes after the sure-button check.
        dialog.findViewById(R.id.activity_withdraw_deposit_dialog_cancel_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theExtraChoosesTheButtonLabel() {
        // An extra value of 2 selects the in-progress label.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawDepositActivity.class).putExtra("提现", 2);
        WithdrawDepositActivity withdraw = Robolectric.buildActivity(WithdrawDepositActivity.class, intent).setup().get();
        assertEquals("提现中", text(withdraw, R.id.activity_withdraw_deposit_sure_button));
    }
}
