// Stand-in for card.io's card entry screen (part of a card scanner that cannot be had here): a
// field holding the scanned card number, empty when the card is to be typed in by hand.
package io.card.payment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

public class DataEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText number = new EditText(this);
        number.setText(getIntent().getStringExtra("io.card.payment.scanResult"));
        setContentView(number);
    }
}
