// Stand-in for card.io's card scanner (a camera device that cannot be had here): hands the
// scanner's intent extras on to the entry screen's intent (the scan's image goes on through
// CardIOActivity.a).
package io.card.payment;

import android.content.Intent;

final class q {
    static void a(Intent source, Intent target, CardScan scan) {
        if (source != null) target.putExtras(source);
    }
}
