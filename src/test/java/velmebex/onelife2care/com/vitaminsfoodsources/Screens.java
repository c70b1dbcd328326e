package velmebex.onelife2care.com.vitaminsfoodsources;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;

/** Test helpers: start screens as the app does, tap list rows through the list's own click path. */
final class Screens {

    static Mineral_Contents home() {
        return Robolectric.buildActivity(Mineral_Contents.class).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps row position of the activity's list and returns the intent it started, or null. */
    static Intent tapRow(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.listview);
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the mineral screen of home row position, as the home list starts it. */
    static All_mineral_data mineral(int position) {
        return start(All_mineral_data.class, tapRow(home(), position));
    }

    /** Runs what the stand-ins posted to the main looper. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Screens() {
    }
}
