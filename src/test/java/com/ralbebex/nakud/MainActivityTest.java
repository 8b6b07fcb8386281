/*
 * Checks tab switching in MainActivity under Robolectric. After each tap it runs the pending
 * fragment transaction and checks that a view from the expected page is shown.
 */
package com.ralbebex.nakud;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: run this class to launch MainActivity in its host. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchPages() {
        // setup takes the activity through create, start, resume and visible, so the tools page
        // added in onCreate is shown.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.shipinzhuangif).isShown());
        assertTrue(activity.findViewById(R.id.tab_tools).isSelected());

        activity.findViewById(R.id.tab_picture).performClick();
        // commit only schedules the replace on the main looper; idling runs it before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.sumiaotu).isShown());
        assertFalse(activity.findViewById(R.id.tab_tools).isSelected());

        activity.findViewById(R.id.tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.about_us).isShown());

        activity.findViewById(R.id.tab_tools).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.shipinkuaifang).isShown());
    }
}
