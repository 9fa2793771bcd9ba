/*
 * When run, this takes the card-scanning activity out of full-screen mode and starts
 * DataEntryActivity for a result. The new intent carries either the scan result or a manual-entry
 * flag, followed by every extra of the activity's own intent.
 */
package io.card.payment;

import android.content.Intent;
import android.view.WindowManager;

final class ScanResultRunnable implements Runnable {
    private CardIOActivity activity;
    private Intent sourceIntent;

    ScanResultRunnable(final CardIOActivity activity, final Intent intent) {
        this.activity = activity;
        this.sourceIntent = intent;
    }

    @Override
    public final void run() {
        String tag = CardIOActivity.c;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        final Intent intent = new Intent(activity, DataEntryActivity.class);
        q.a(this.sourceIntent, intent, activity.e);
        if (activity.e != null) {
            activity.e.c();
            // release the previous bitmap before replacing it
            if (CardIOActivity.a != null && !CardIOActivity.a.isRecycled()) {
                CardIOActivity.a.recycle();
            }
            CardIOActivity.a = activity.e.b();
        }
        // Exactly one of the two extras is set: the scan result when activity.h is present,
        // otherwise the manual-entry flag.
        if (activity.h != null) {
            intent.putExtra("io.card.payment.scanResult", activity.h);
            CardIOActivity.access$5300(activity, null);
        } else {
            intent.putExtra("io.card.payment.manualEntryScanResult", true);
        }
        // These extras are copied last, so any key they share with the extras above overrides
        // them.
        intent.putExtras(activity.getIntent());
        // NO_HISTORY drops the entry screen from the back stack once it is left, and
        // EXCLUDE_FROM_RECENTS keeps it out of the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The result comes back to the activity's onActivityResult with request code 10.
        activity.startActivityForResult(intent, 10);
    }
}
