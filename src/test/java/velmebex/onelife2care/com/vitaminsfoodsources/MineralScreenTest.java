/*
 * Robolectric tests for the mineral screen All_mineral_data as opened from home rows 3 to 19. They
 * cover its title and rendered sections, which sections and pictures each mineral shows or hides,
 * and the consult, order and share buttons. They also cover ads, which appear once FirstScreen.ads
 * reaches 3 unless "payment"/"check" is false, and the stop-ads purchase. On back, the rate-us
 * dialog is driven by "MyPref"/"key". Screens.mineral and Screens.start build the screens, and
 * Screens.idle runs queued work before views are checked.
 */
package velmebex.onelife2care.com.vitaminsfoodsources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velmebex.onelife2care.com.vitaminsfoodsources.Screens.idle;
import static velmebex.onelife2care.com.vitaminsfoodsources.Screens.mineral;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MineralScreenTest {

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String text(All_mineral_data screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean shown(All_mineral_data screen, int id) {
        return screen.findViewById(id).isShown();
    }

    /**
     * Robolectric hands out each started intent once, so every call sees only what the last click
     * started, and gets null when nothing was started.
     */
    private static Intent started(All_mineral_data screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The mineral screen of home row position, started again once FirstScreen.ads is ads. */
    private static All_mineral_data withAds(int ads, int position) {
        // The intent is taken from a first opening so the new screen gets the same extras as a tap
        // on that home row.
        Intent intent = mineral(position).getIntent();
        // The counter is set before the second start, so the new screen reads this value.
        FirstScreen.ads = ads;
        return Screens.start(All_mineral_data.class, intent);
    }

    @Test
    public void everyMineralOpensWithItsTitleAndRenderedSections() {
        String[] rows = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.MineralContent);
        // Home rows 3 to 19 are the minerals, and MineralContent is indexed by the same home
        // position.
        for (int position = 3; position <= 19; position++) {
            All_mineral_data screen = mineral(position);
            assertEquals(rows[position], text(screen, R.id.headtitle));
            assertFalse(text(screen, R.id.head_text1).isEmpty());
            // The first content section must begin with the mineral's name and contain no "<", so
            // its HTML has been rendered rather than shown raw.
            assertTrue(text(screen, R.id.cont_text1).startsWith(rows[position]));
            assertFalse(text(screen, R.id.cont_text1).contains("<"));
        }
    }

    @Test
    public void aMineralWithPicturesShowsThemNamedAndHidesWhatItLacks() {
        All_mineral_data calcium = mineral(3);
        // Calcium lacks section 5 and the body of section 8, while its heading 8 stays shown.
        // Picture 17 is shown with its caption and cal17 drawable, and picture 18 is hidden.
        assertFalse(shown(calcium, R.id.ll5));
        assertFalse(shown(calcium, R.id.cont_text8));
        assertTrue(shown(calcium, R.id.head_text8));
        assertTrue(shown(calcium, R.id.ll_image17));
        assertFalse(shown(calcium, R.id.ll_image18));
        assertEquals(calcium.getString(R.string.calti17), text(calcium, R.id.text_img17));
        ImageView picture = calcium.findViewById(R.id.img17);
        assertEquals(R.drawable.cal17, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertTrue(shown(calcium, R.id.ll10));

        All_mineral_data sodium = mineral(6);
        // Sodium shows section 5 but hides sections 6 and 8 and its first picture.
        assertTrue(shown(sodium, R.id.ll5));
        assertFalse(shown(sodium, R.id.ll6));
        assertFalse(shown(sodium, R.id.ll8));
        assertFalse(shown(sodium, R.id.img1));
    }

    @Test
    public void bothBarsOpenConsultAndOrderAndShareOffersTheAppLink() {
        All_mineral_data screen = mineral(10);
        // Both included bars use the same button ids, so each bar is checked for the same two
        // screens.
        for (int bar : new int[] {R.id.include1, R.id.include2}) {
            screen.findViewById(bar).findViewById(R.id.btn).performClick();
            assertEquals(Consult.class.getName(), started(screen).getComponent().getClassName());
            screen.findViewById(bar).findViewById(R.id.btn1).performClick();
            assertEquals(Order.class.getName(), started(screen).getComponent().getClassName());
        }
        screen.findViewById(R.id.shareapp).performClick();
        Intent share = started(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(screen.getString(R.string.applink)));
    }

    @Test
    public void adsShowAfterThreeTopicTapsWhileAdsAreNotStopped() {
        // A counter of 2 is below the threshold of 3, so neither the ad sections nor the stop-ads
        // button may appear.
        All_mineral_data screen = withAds(2, 3);
        idle();
        assertFalse(shown(screen, R.id.stopads));
        assertFalse(shown(screen, R.id.linearads1));
        assertFalse(shown(screen, R.id.linearads3));

        screen = withAds(3, 3);
        idle();
        assertTrue(shown(screen, R.id.stopads));
        assertTrue(shown(screen, R.id.adView1));
        assertTrue(shown(screen, R.id.linearads3));
        // The placeholder holds exactly one child, matching ShowAds emptying the frame before it
        // adds its AdView.
        assertEquals(1, ((FrameLayout) screen.findViewById(R.id.fl_adplaceholder)).getChildCount());

        // With "check" false the stop-ads button remains, but the ad sections stay hidden.
        prefs("payment").edit().putBoolean("check", false).commit();
        screen = withAds(3, 3);
        idle();
        assertTrue(shown(screen, R.id.stopads));
        assertFalse(shown(screen, R.id.linearads1));
        assertFalse(shown(screen, R.id.linearads3));
    }

    @Test
    public void stopAdsIsUnpaidUnlessTheStoreAnswersAPurchase() {
        All_mineral_data screen = withAds(3, 3);
        // Without a set answer, none of the three buttons may store anything, start a screen or
        // hide the ads.
        for (int cross : new int[] {R.id.AdsCross1, R.id.AdsCross3, R.id.stopads}) {
            screen.findViewById(cross).performClick();
            idle();
        }
        assertTrue(prefs("payment").getBoolean("check", true));
        assertNull(started(screen));
        assertTrue(shown(screen, R.id.linearads1));

        // An OK answer makes the stop-ads purchase store "check" = false, finish the screen and
        // bring the home list forward.
        BillingClient.answerNextPurchaseWith(BillingClient.BillingResponseCode.OK);
        screen.findViewById(R.id.stopads).performClick();
        idle();
        assertFalse(prefs("payment").getBoolean("check", true));
        assertTrue(screen.isFinishing());
        assertEquals(Mineral_Contents.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void anAdFreeVersionAlreadyOwnedStopsTheAds() {
        All_mineral_data screen = withAds(3, 3);
        // An already-owned answer must also store the flag, but unlike a new purchase it must
        // leave the screen open.
        BillingClient.answerNextPurchaseWith(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED);
        screen.findViewById(R.id.AdsCross1).performClick();
        idle();
        assertFalse(prefs("payment").getBoolean("check", true));
        assertFalse(screen.isFinishing());
    }

    private static AlertDialog rateUs(All_mineral_data screen) {
        // Back is what opens the rate-us dialog, which must then be showing.
        screen.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backAtRateTwoAsksForARatingAndStoresTheAnswer() {
        // A stored rate of 2 is the state in which back asks for a rating.
        prefs("MyPref").edit().putInt("key", 2).commit();
        All_mineral_data screen = mineral(4);
        rateUs(screen).findViewById(R.id.bawesome).performClick();
        // "Awesome" raises the rate to 3, opens a view intent and closes the screen.
        assertEquals(3, prefs("MyPref").getInt("key", -1));
        Intent store = started(screen);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(screen.isFinishing());

        prefs("MyPref").edit().putInt("key", 2).commit();
        screen = mineral(4);
        rateUs(screen).findViewById(R.id.breason).performClick();
        assertEquals(3, prefs("MyPref").getInt("key", -1));
        // "Reason" also raises the rate to 3 and offers a mail intent through a chooser.
        Intent mail = started(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());

        prefs("MyPref").edit().putInt("key", 2).commit();
        screen = mineral(4);
        rateUs(screen).findViewById(R.id.blater).performClick();
        // "Later" resets the rate to 0 and closes the screen without starting anything.
        assertEquals(0, prefs("MyPref").getInt("key", -1));
        assertNull(started(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backAtAnyOtherRateJustClosesTheScreen() {
        // At rate 3, back shows no dialog and only finishes the screen.
        prefs("MyPref").edit().putInt("key", 3).commit();
        All_mineral_data screen = mineral(4);
        screen.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertTrue(screen.isFinishing());
    }
}
