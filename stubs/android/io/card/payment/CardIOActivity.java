// Stand-in for card.io's card scanner (a camera device that cannot be had here), with the members
// that ScanResultRunnable uses. A scan is handed in through onCardScanned(); the runnable then
// opens DataEntryActivity with the card number (or for manual entry when there is none).
package io.card.payment;

import android.app.Activity;
import android.graphics.Bitmap;

public class CardIOActivity extends Activity {
    static final String c = "CardIOActivity"; // 日志标签
    static Bitmap a;  // 交给 DataEntryActivity 的卡片图像
    CardScan e;       // 本次扫描的画面，没有图像时为 null
    String h;         // 扫描出的卡号，交出后清空

    static void access$5300(CardIOActivity activity, String scanResult) {
        activity.h = scanResult;
    }

    /** 交来一次扫描结果：卡号（null 表示没读出，转手动输入）和卡片画面（可为 null） */
    public void onCardScanned(String cardNumber, Bitmap cardImage) {
        h = cardNumber;
        e = cardImage == null ? null : new CardScan(cardImage);
        runOnUiThread(new ScanResultRunnable(this, getIntent()));
    }
}
