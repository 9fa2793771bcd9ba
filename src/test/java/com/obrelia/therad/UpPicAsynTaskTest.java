/*
 * Uploads an in-memory PNG through UpPicAsynTask and checks two things: the gate stored the bytes,
 * and the app recorded two distinct URLs under the gate's upload path. It then checks that an
 * empty stream is refused. The constructor's int picks the target: with 2 the visa pair is filled
 * and the passport field stays empty. The refused upload with 1 also leaves the passport field
 * empty.
 */
package com.obrelia.therad;

import android.app.Activity;
import android.widget.ImageView;

import com.obrelia.AppTest;
import com.obrelia.efanyiApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import gate.Gate;
import gate.GateServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UpPicAsynTaskTest extends AppTest {

    @Test
    public void uploadGoesToTheGateAndStoresItsSiteWithThePaths() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 30×20 RGB image encoded as PNG gives non-empty bytes to send.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        new UpPicAsynTask(act, new ImageView(act), new ByteArrayInputStream(png.toByteArray()), 2).execute(0);
        until(() -> !efanyiApp.getApp().getImage_visat().isEmpty());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // gate.url comes from the system properties; the stored keys are compared after this
        // prefix is stripped.
        String site = System.getProperty("gate.url") + "upload/";
        String min = efanyiApp.getApp().getImage_visat(), image = efanyiApp.getApp().getImage_visat_image();
        // The two URLs differ, yet both map to the same uploaded bytes.
        assertTrue(min, min.startsWith(site) && image.startsWith(site) && !min.equals(image));
        Gate gate = GateServer.state();
        synchronized (gate) {
            assertArrayEquals(png.toByteArray(), gate.uploads.get(image.substring(site.length())));
            assertArrayEquals(png.toByteArray(), gate.uploads.get(min.substring(site.length())));
        }
        assertEquals("", efanyiApp.getApp().getImage_passport());

        // an empty file is refused with the gate's message, and nothing is stored
        new UpPicAsynTask(act, new ImageView(act), new ByteArrayInputStream(new byte[0]), 1).execute(0);
        // The refusal arrives as a toast, so the test waits for it.
        untilToast("请选择要上传的图片");
        assertEquals("", efanyiApp.getApp().getImage_passport());
    }
}
