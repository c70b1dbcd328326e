/*
 * Robolectric tests for the home list that Screens.home() starts. They cover its 28 labelled,
 * iconed rows, the screen and extras each tap opens, the PRO icons that follow the "unlock"/"pro"
 * flag, the buy flow of Unlock_pro_features, and the rate and ad counters that topic taps advance.
 * Screens.tapRow returns the intent a tap started, or null, so most tests check where a row leads
 * without running that screen. An opened screen runs only when its intent is passed to
 * Screens.start.
 */
package velmebex.onelife2care.com.vitaminsfoodsources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velmebex.onelife2care.com.vitaminsfoodsources.Screens.home;
import static velmebex.onelife2care.com.vitaminsfoodsources.Screens.idle;
import static velmebex.onelife2care.com.vitaminsfoodsources.Screens.start;
import static velmebex.onelife2care.com.vitaminsfoodsources.Screens.tapRow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeListTest {

    /**
     * Expected row texts by position: 0–2 are info rows, 3–19 minerals, 20–22 PRO rows, and 23–27
     * order, consult, share, gift and unlock.
     */
    private static final String[] LABELS = {"Contact a Dietician", "Understanding Minerals", "Types of Minerals",
            "Calcium", "Phosphorus", "Magnesium", "Sodium", "Potassium", "Chloride", "Sulphur", "Iron", "Manganese",
            "Copper", "Iodine", "Zinc", "Cobalt", "Fluoride", "Selenium", "Molybdenum", "Chromium",
            "PRO: Healthy Heart", "PRO: Low Blood Pressure", "PRO: Healthy Skin", "Order a Diet Plan",
            "Consult a Dietician Online", "Share App", "Gift a Diet Plan", "Unlock PRO Features"};
    /**
     * Mineral codes in row order starting at row 3. For example, row 3 (Calcium) must open with
     * "All" = "cal", and row 19 (Chromium) with "chr".
     */
    private static final String[] CODES = {"cal", "phos", "mag", "sod", "pot", "chl", "sul", "iron", "man", "cop",
            "iod", "zinc", "cob", "flu", "sel", "moly", "chr"};

    /**
     * Reads the same application-wide store the app writes, which Robolectric empties for each
     * test.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static View row(Activity home, int position) {
        ListView list = home.findViewById(R.id.listview);
        // A null convertView makes the adapter build a new row for that position.
        return list.getAdapter().getView(position, null, list);
    }

    private static int icon(View row) {
        // Drawables are compared by the resource id Robolectric recorded when it created them.
        return shadowOf(((ImageView) row.findViewById(R.id.appimg)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTwentyEightRowsInTheOrderOfTheirIconsAndCases() {
        Mineral_Contents home = home();
        assertEquals(28, ((ListView) home.findViewById(R.id.listview)).getAdapter().getCount());
        for (int i = 0; i < 28; i++) {
            View row = row(home, i);
            assertEquals(LABELS[i], ((TextView) row.findViewById(R.id.vitaminname)).getText().toString());
            assertEquals(home.icon[i], icon(row));
        }
        for (int i = 0; i < CODES.length; i++) {
            // Each mineral row must open All_mineral_data with its code, and its icon must be the
            // drawable named after that code.
            Intent opened = tapRow(home, i + 3);
            assertEquals(All_mineral_data.class.getName(), opened.getComponent().getClassName());
            assertEquals(CODES[i], opened.getStringExtra("All"));
            assertEquals(home.getResources().getIdentifier(CODES[i], "drawable", home.getPackageName()), home.icon[i + 3]);
        }
    }

    @Test
    public void proRowsShowTheirPicturesOnceUnlocked() {
        // With the flag unset, row 20 shows the generic PRO icon. home() is built again after the
        // write so that the new flag is read.
        assertEquals(R.drawable.profeatures, icon(row(home(), 20)));
        prefs("unlock").edit().putBoolean("pro", false).commit();
        Mineral_Contents home = home();
        assertEquals(R.drawable.pic1, icon(row(home, 20)));
        assertEquals(R.drawable.pic2, icon(row(home, 21)));
        assertEquals(R.drawable.pic3, icon(row(home, 22)));
    }

    @Test
    public void rowsAndAboutOpenTheirScreensWithTheRowLabelAsTitle() {
        Mineral_Contents home = home();
        Object[][] screens = {{0, Contact.class}, {1, Activity1.class}, {2, Activity2.class}, {20, ProHeart.class},
                {21, Prolowbp.class}, {22, ProSkin.class}, {23, Order.class}, {24, Consult.class},
                {26, GiftActivity.class}, {27, Unlock_pro_features.class}};
        for (Object[] screen : screens) {
            // Each tap must open the listed screen and pass the row label as "title", the extra
            // that PlainScreen shows as its heading.
            Intent opened = tapRow(home, (Integer) screen[0]);
            assertEquals(((Class<?>) screen[1]).getName(), opened.getComponent().getClassName());
            assertEquals(LABELS[(Integer) screen[0]], opened.getStringExtra("title"));
        }
        home.findViewById(R.id.about).performClick();
        assertEquals(Aboutus.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void plainScreensShowTheirTitleOrTheirOwnHeading() {
        Intent titled = new Intent(RuntimeEnvironment.getApplication(), Contact.class).putExtra("title", "Ask us");
        Activity contact = start(Contact.class, titled);
        assertEquals("Ask us", ((TextView) contact.findViewById(R.id.heading)).getText().toString());
        assertEquals(contact.getString(R.string.contact_text), ((TextView) contact.findViewById(R.id.text)).getText().toString());
        Activity about = start(Aboutus.class, new Intent());
        assertEquals("About Us", ((TextView) about.findViewById(R.id.heading)).getText().toString());
        // Only Unlock_pro_features reveals the buy button, so it stays hidden on About Us.
        assertEquals(View.GONE, about.findViewById(R.id.buy).getVisibility());
    }

    @Test
    public void unlockProFeaturesStaysLockedUnpaidAndUnlocksOnPurchase() {
        Unlock_pro_features unlock = start(Unlock_pro_features.class, tapRow(home(), 27));
        // With no answer set, this first click must leave the flag unset and the screen open.
        unlock.findViewById(R.id.buy).performClick();
        idle();
        assertTrue(prefs("unlock").getBoolean("pro", true));
        assertFalse(unlock.isFinishing());

        // An OK answer for the next purchase lets the second click store the unlock and finish the
        // screen.
        BillingClient.answerNextPurchaseWith(BillingClient.BillingResponseCode.OK);
        unlock.findViewById(R.id.buy).performClick();
        idle();
        assertFalse(prefs("unlock").getBoolean("pro", true));
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void topicRowsAdvanceTheRateAndAdCountersAsFarAsTheyGo() {
        Mineral_Contents home = home();
        // The rate "MyPref"/"key" stops at 2 and the ad counter at 3. Taps 1 to 4 give rates 1, 2,
        // 2, 2 and counters 1, 2, 3, 3.
        int[] rows = {1, 2, 10, 19};
        int[] rates = {1, 2, 2, 2};
        for (int tap = 0; tap < 4; tap++) {
            tapRow(home, rows[tap]);
            assertEquals(rates[tap], prefs("MyPref").getInt("key", -1));
            // The static counter and its stored copy in "MyPref1"/"key1" must agree after each
            // tap.
            assertEquals(Math.min(tap + 1, 3), FirstScreen.ads);
            assertEquals(Math.min(tap + 1, 3), prefs("MyPref1").getInt("key1", -1));
        }
        // a restart loads the stored ad counter, equal to memory
        home();
        assertEquals(3, FirstScreen.ads);
    }

    @Test
    public void otherRowsLeaveTheCountersAlone() {
        Mineral_Contents home = home();
        // Contact, the first PRO row, order, share and unlock: none of these is a topic row.
        for (int position : new int[] {0, 20, 23, 25, 27}) {
            tapRow(home, position);
        }
        // -1 is only the read default, so neither preference may have been written at all.
        assertEquals(-1, prefs("MyPref").getInt("key", -1));
        assertEquals(-1, prefs("MyPref1").getInt("key1", -1));
        assertEquals(0, FirstScreen.ads);
    }

    @Test
    public void shareRowOffersTheAppLinkThroughAChooser() {
        // The share row's intent is the chooser itself, wrapping the ACTION_SEND intent.
        Intent chooser = tapRow(home(), 25);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(text.contains(app.getString(R.string.app_name)));
        assertTrue(text.endsWith(app.getString(R.string.applink)));
        // Unlike screen rows, the chooser carries no title extra.
        assertNull(chooser.getStringExtra("title"));
    }
}
