// Stand-in for card.io's card scanner (a camera device that cannot be had here): the frame a scan
// was read from. c() freezes it into a card image of its own, which b() hands out.
package io.card.payment;

import android.graphics.Bitmap;

class CardScan {
    private final Bitmap frame;
    private Bitmap cardImage;

    CardScan(Bitmap frame) {
        this.frame = frame;
    }

    void c() {
        cardImage = frame.copy(Bitmap.Config.ARGB_8888, false);
    }

    Bitmap b() {
        return cardImage;
    }
}
