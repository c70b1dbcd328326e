/*
 * Finds the launcher entry through a MAIN/LAUNCHER query to the package manager and builds that
 * activity with Robolectric's full setup. It then walks the decor view tree depth first and prints
 * one line for each shown TextView that has text, tagged with its id name when it has one.
 */
package velmebex.onelife2care.com.vitaminsfoodsources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: "starts" the app the way a launcher would (MAIN/LAUNCHER from the manifest)
 * inside Robolectric and prints the texts of the visible views.
 * Run with: mvn -q test -Dtest=LaunchApp (the start command of README.md)
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        PackageManager pm = ctx.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ctx.getPackageName());
        List<ResolveInfo> found = pm.queryIntentActivities(main, 0);
        // Failing here ends the run with a clear message instead of an index error on the empty
        // list.
        if (found.isEmpty()) {
            throw new AssertionError("no MAIN/LAUNCHER activity in manifest");
        }
        // If several activities match, the first one the query returns is used.
        ActivityInfo ai = found.get(0).activityInfo;
        System.out.println("Launcher activity: " + ai.name);
        // Naming the exact component makes the intent the activity receives match one sent by a
        // launcher.
        main.setClassName(ai.packageName, ai.name);
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(ai.name).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume until it is visible, so
        // isShown can report true for its views.
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        dump(activity.getWindow().getDecorView());
    }

    private static void dump(View v) {
        // isShown is false when the view or any ancestor is not visible, so the whole hidden
        // subtree is skipped.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.length() > 0) {
                String id = "";
                // Views without an id print no tag; for example, a line reads "  TextView#title:
                // Hello" or "  TextView: Hello".
                if (v.getId() != View.NO_ID) {
                    try {
                        // Ids that have no resource entry make the lookup throw, and the raw id is
                        // printed in hex instead, for example "#0x7f0a0012".
                        id = "#" + v.getResources().getResourceEntryName(v.getId());
                    } catch (RuntimeException e) {
                        id = "#0x" + Integer.toHexString(v.getId());
                    }
                }
                System.out.println("  " + v.getClass().getSimpleName() + id + ": " + text);
            }
        }
        // Children are visited in index order, so the output follows the layout's drawing order.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i));
            }
        }
    }
}
