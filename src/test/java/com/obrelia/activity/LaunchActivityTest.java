package com.obrelia.activity;

import com.obrelia.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LaunchActivityTest extends AppTest {

    @Test
    public void firstStartOpensTheGuide() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(GuideActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }
}
