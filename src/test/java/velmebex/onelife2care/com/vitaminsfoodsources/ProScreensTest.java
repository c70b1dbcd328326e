/*
 * Robolectric tests for the three PRO screens, each opened from home rows 20 to 22 with that row's
 * intent. They cover the screens' titles and iconed lists, purchases that stay unpaid while
 * locked, the unlock that restarts a screen so its rows then open plans, and an already-owned
 * unlock being read by the next screen on start. They also cover DietPlan and SevenDays text and
 * where the unlock bar, about and back lead. The tests share the "unlock" store that the screens
 * read in onStart.
 */
package velmebex.onelife2care.com.vitaminsfoodsources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velmebex.onelife2care.com.vitaminsfoodsources.Screens.home;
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
public class ProScreensTest {

    /**
     * Index which in this array matches home row 20 + which.
     */
    private static final Class<?>[] PRO = {ProHeart.class, Prolowbp.class, ProSkin.class};

    private static SharedPreferences unlock() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("unlock", Context.MODE_PRIVATE);
    }

    /** The PRO screen of home row 20 + which, opened from the home list. */
    @SuppressWarnings("unchecked")
    private static Activity pro(int which) {
        // The cast is needed because the array holds Class<?> and start takes an Activity class.
        return start((Class<Activity>) PRO[which], tapRow(home(), 20 + which));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void proRowsOpenTheirScreensWithTitleAndIconedCategories() {
        String[] titles = {"PRO Features for Healthy Heart", "PRO Features for Low BP", "PRO Features for Healthy Skin"};
        // Category counts of the heart, low BP and skin lists.
        int[] counts = {8, 6, 4};
        int[] firstIcons = {R.drawable.hearticon1, R.drawable.lowicon1, R.drawable.skinicon1};
        for (int which = 0; which < 3; which++) {
            Activity screen = pro(which);
            assertEquals(titles[which], text(screen, R.id.text_weightmeasure));
            ListView list = screen.findViewById(R.id.listview);
            assertEquals(counts[which], list.getAdapter().getCount());
            View row = list.getAdapter().getView(0, null, list);
            assertFalse(((TextView) row.findViewById(R.id.vitaminname)).getText().toString().isEmpty());
            ImageView icon = row.findViewById(R.id.appimg);
            assertEquals(firstIcons[which], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void whileLockedATapStartsTheUnpaidPurchaseAndNothingOpens() {
        for (int which = 0; which < 3; which++) {
            Activity screen = pro(which);
            // While locked, a tap must start no screen, store nothing and keep the screen open.
            assertNull(tapRow(screen, 0));
            assertTrue(unlock().getBoolean("pro", true));
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void aPurchaseUnlocksAndTheScreenReopensWithItsPlans() {
        String[][] keys = {{"heart1", "heartweek", "heart8"}, {"low1", "low2", "low6"}, {"skin1", "skin2", "skin4"}};
        int[] lastRow = {7, 5, 3};
        for (int which = 0; which < 3; which++) {
            // Clearing the store makes each screen start locked, whatever the previous loop
            // stored.
            unlock().edit().clear().commit();
            Activity screen = pro(which);
            BillingClient.answerNextPurchaseWith(BillingClient.BillingResponseCode.OK);
            // After an OK answer, the tap's intent is the screen restarting itself with its own
            // intent.
            Intent reopened = tapRow(screen, 0);
            assertFalse(unlock().getBoolean("pro", true));
            assertTrue(screen.isFinishing());
            assertEquals(PRO[which].getName(), reopened.getComponent().getClassName());

            // The restarted screen reads the stored unlock in onStart, so its rows now open plans.
            screen = start(screen.getClass(), reopened);
            int[] rows = {0, 1, lastRow[which]};
            for (int i = 0; i < 3; i++) {
                Intent plan = tapRow(screen, rows[i]);
                // The "heartweek" row opens SevenDays; other rows open DietPlan. For the skin
                // screen, rows 0, 1 and 3 give "skin1", "skin2" and "skin4".
                Class<?> expected = keys[which][i].equals("heartweek") ? SevenDays.class : DietPlan.class;
                assertEquals(expected.getName(), plan.getComponent().getClassName());
                assertEquals(keys[which][i], plan.getStringExtra("key"));
                assertEquals(text(screen, R.id.text_weightmeasure), plan.getStringExtra("name"));
            }
        }
    }

    @Test
    public void anAlreadyOwnedUnlockIsStoredAndReadAgainOnStart() {
        Activity heart = pro(0);
        BillingClient.answerNextPurchaseWith(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED);
        // The heart tap starts nothing, even though the already-owned answer stores the unlock.
        assertNull(tapRow(heart, 2));
        assertFalse(unlock().getBoolean("pro", true));

        Activity lowBp = pro(1);
        // A PRO screen started afterwards reads the stored flag on start, so its tap opens a plan
        // directly.
        assertEquals(DietPlan.class.getName(), tapRow(lowBp, 2).getComponent().getClassName());
    }

    @Test
    public void dietPlansShowTheirNameAndThePlanOfTheirKey() {
        Intent plan = new Intent().putExtra("key", "low3").putExtra("name", "PRO Features for Low BP");
        Activity dietPlan = start(DietPlan.class, plan);
        assertEquals("PRO Features for Low BP", text(dietPlan, R.id.heading));
        String low3 = text(dietPlan, R.id.text);
        assertFalse(low3.isEmpty());
        // The plan is shown as rendered HTML, so no raw "<br>" remains.
        assertFalse(low3.contains("<br>"));

        Activity sevenDays = start(SevenDays.class, new Intent().putExtra("key", "heartweek").putExtra("name", "Week"));
        String week = text(sevenDays, R.id.text);
        // The week plan must name each of days 1 to 7.
        for (int day = 1; day <= 7; day++) {
            assertTrue(week.contains("Day " + day));
        }
    }

    @Test
    public void unlockBarAboutAndBackLeadWhereTheySay() {
        for (int which = 0; which < 3; which++) {
            Activity screen = pro(which);
            screen.findViewById(R.id.linearpro).performClick();
            assertEquals(Unlock_pro_features.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            screen.findViewById(R.id.imgabout).performClick();
            assertEquals(Aboutus.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // Back must both finish the PRO screen and bring the home list forward.
            screen.findViewById(R.id.imgback).performClick();
            Intent back = shadowOf(screen).getNextStartedActivity();
            assertEquals(Mineral_Contents.class.getName(), back.getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }
}
