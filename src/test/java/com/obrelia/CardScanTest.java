/*
 * Calls the card scanner activity's onCardScanned twice and inspects the DataEntryActivity it
 * starts for a result each time. The first call passes a number and an image. The second passes
 * nulls and must ask for manual entry. The requireExpiry option set on the scanner's own intent
 * must appear in both entry intents, and the static bitmap field a must keep the image from the
 * first scan.
 */
package com.obrelia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;

import io.card.payment.CardIOActivity;
import io.card.payment.DataEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The card scanner's hand-off (io.card.payment.ScanResultRunnable) to the card entry screen. */
public class CardScanTest extends AppTest {

    @Test
    public void scanOpensTheEntryScreenWithTheNumberOrForManualEntry() {
        // requireExpiry is set here only so that both entry intents can be shown to carry it over.
        Intent start = new Intent(efanyiApp.getApp(), CardIOActivity.class).putExtra("io.card.payment.requireExpiry", true);
        CardIOActivity scanner = Robolectric.buildActivity(CardIOActivity.class, start).setup().get();

        // A small bitmap is enough to show that an image passed with a number lands in the static
        // field a.
        scanner.onCardScanned("4111111111111111", Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888));
        ShadowActivity.IntentForResult entry = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(DataEntryActivity.class.getName(), entry.intent.getComponent().getClassName());
        assertEquals(10, entry.requestCode);
        assertEquals("4111111111111111", entry.intent.getStringExtra("io.card.payment.scanResult"));
        assertFalse(entry.intent.hasExtra("io.card.payment.manualEntryScanResult"));
        assertTrue(entry.intent.getBooleanExtra("io.card.payment.requireExpiry", false));
        // The flags are compared as one whole value, so any flag added or dropped fails the test.
        assertEquals(1082195968, entry.intent.getFlags());
        assertNull(ReflectionHelpers.getField(scanner, "h")); // the number is handed over once
        Bitmap card = ReflectionHelpers.getStaticField(CardIOActivity.class, "a");
        assertNotNull(card);
        // The entry intent is fed to a real DataEntryActivity, which shows that the scanned number
        // reaches the form. This relies on the number field being the content view's first child.
        DataEntryActivity form = Robolectric.buildActivity(DataEntryActivity.class, entry.intent).setup().get();
        EditText number = (EditText) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("4111111111111111", number.getText().toString());

        // With no number and no image, the entry screen is opened for manual entry, still with
        // request code 10.
        scanner.onCardScanned(null, null);
        entry = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(10, entry.requestCode);
        assertTrue(entry.intent.getBooleanExtra("io.card.payment.manualEntryScanResult", false));
        assertFalse(entry.intent.hasExtra("io.card.payment.scanResult"));
        assertTrue(entry.intent.getBooleanExtra("io.card.payment.requireExpiry", false));
        // assertSame proves that a null image leaves the earlier bitmap object in place rather
        // than replacing or clearing it.
        assertSame(card, ReflectionHelpers.getStaticField(CardIOActivity.class, "a")); // no new image
    }
}
