/*
 * Drives the 我的 tab of MainActivity under Robolectric and checks each entry. Share must open a
 * chooser, four entries open text pages chosen by an int extra, and rating opens a market link or
 * shows a toast. click builds a fresh activity on every call and keeps it in main, so each test
 * reads strings and the application from the activity it just clicked. page calls click, checks
 * the intent, builds the started activity and joins its title and body with a bar.
 */
package com.ralbebex.nakud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralbebex.nakud.advertise.AboutContentActivity;
import com.ralbebex.nakud.advertise.dialog.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    private MainActivity main;

    /** Clicks entry on the 我的 tab and returns the intent it starts. */
    private Intent click(int entry) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        // Runs the work the tab click left queued on the main looper, so the entry views are in
        // place before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // click started, or null if nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the page that entry starts and returns its title and text. */
    private String page(int entry, Class<? extends Activity> page, String key, int value) {
        Intent intent = click(entry);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing extra fail, since every expected value here is 0 or 1.
        assertEquals(value, intent.getIntExtra(key, -1));
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        // Joining title and body with a bar lets one assertEquals check both, for example
        // 隐私政策|<privacy text>.
        return ((TextView) activity.findViewById(R.id.txt_view_top_bar_title)).getText() + "|"
                + ((TextView) activity.findViewById(R.id.tv_content)).getText();
    }

    @Test
    public void shareOpensAChooser() {
        Intent chooser = click(R.id.share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(main.getString(R.string.friend_share), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackPage() {
        String text = page(R.id.feed_back, AboutContentActivity.class, "type", 5);
        assertEquals("意见反馈|" + main.getString(R.string.feedback_text), text);
    }

    @Test
    public void aboutPageShowsNameAndVersion() {
        String text = page(R.id.about_us, AboutContentActivity.class, "type", 4);
        // Only the start is fixed: the title, the app name and " V1.0". Anything after that in the
        // body is not checked.
        assertTrue(text, text.startsWith("关于我们|" + main.getString(R.string.app_name) + " V1.0"));
    }

    @Test
    public void privacyPolicy() {
        String text = page(R.id.privacy, PrivacyActivity.class, "rule", 0);
        assertEquals("隐私政策|" + main.getString(R.string.privacy_text), text);
    }

    @Test
    public void userAgreement() {
        String text = page(R.id.user_protocal, PrivacyActivity.class, "rule", 1);
        assertEquals("用户协议|" + main.getString(R.string.protocol_text), text);
    }

    @Test
    public void ratingOpensTheMarketOrToasts() {
        // With activity checks off by default, the market intent is recorded even though no
        // installed activity handles it.
        assertEquals("market://details?id=com.ralbebex.nakud", click(R.id.goto_score).getDataString());
        // checkActivities(true) makes starting an intent that no activity resolves throw
        // ActivityNotFoundException, so the second click passes only if that failure ends in the
        // toast.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.goto_score).performClick();
        assertEquals("您的手机没有安装Android应用市场", ShadowToast.getTextOfLatestToast());
    }
}
