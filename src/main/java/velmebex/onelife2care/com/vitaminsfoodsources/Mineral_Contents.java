/*
 * Shows a list of labeled rows, each built by MyAdapter from an icon and a label at the same
 * index, and turns each tap into a screen launch chosen by position. Taps on rows 1 to 19 first
 * advance two counters kept in SharedPreferences, then open a detail screen with the label as
 * 'title'. One is a rating value in 'MyPref' that stops at 2; the other is the static
 * FirstScreen.ads in 'MyPref1', which stops at 3. onCreate loads both counters and wires the list.
 * onStart reloads the rating value and the 'pro' flag that getView reads to pick three icons.
 */
package velmebex.onelife2care.com.vitaminsfoodsources;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Rows are tied together only by their index: icon, the MineralContent array and the cases in
 * onItemClick all use the same position. Adding, removing or reordering a row means shifting all
 * three in step, or a label will open another screen and show another image. Labels past index 27
 * would also have no case to open.
 */
public class Mineral_Contents extends AppCompatActivity {
    /**
     * Set once in onCreate. The click handler reads the tapped label back from it with
     * getItemAtPosition, which for this adapter returns the same String held in MineralContent.
     */
    ListView listView;
    ImageView about;
    static Boolean check;
    /**
     * Loaded in onStart from key 'pro' of the 'unlock' preferences, default true. getView unboxes
     * it with !check1, so it has to be non-null by the time rows are drawn; unboxing a null
     * Boolean throws NullPointerException. Being static, the last loaded value is shared by every
     * instance of this activity and by any other class that reads it.
     */
    public static Boolean check1;
    /**
     * Three preference files: sp is 'MyPref' and holds the rating value under 'key'; ades is
     * 'MyPref1' and holds the ad counter under 'key1'; sp1 is 'unlock' and holds 'pro'. sp and
     * ades are opened in onCreate, and sp1 and sp again in onStart, all before the code that uses
     * them.
     */
    SharedPreferences sp, ades, sp1;
    int exitno;
    public static int width;
    InterstitialAd mInterstitialAd;

    static final String ITEM_SKU = "stop.ads";
    BillingClient mBillingClient;
    /**
     * In-memory copy of 'key' in 'MyPref'. Mineral taps move it 0 to 1 to 2 and write each new
     * value back. At 2, or at any other stored number, neither branch matches and nothing is
     * written, so it never climbs past 2 through this screen.
     */
    int rate = 0;
    /**
     * Reassigned inside every getView call, so after a scroll it points at the LinearLayout of
     * whichever row was inflated last, not at a fixed row.
     */
    LinearLayout ll;
    public static Boolean check2;
    public static Boolean check3;

    SharedPreferences sharedPreferencesStopAd;
    SharedPreferences sharedpreferences;
    /**
     * Row images in display order. Indexes 3 to 19 use drawables whose names equal the 'All'
     * strings the matching cases send, such as R.drawable.cal at index 3 and 'cal' in case 3.
     * Indexes 20 to 22 share one drawable that getView may replace.
     */
    int[] icon = {
            R.drawable.dietician,
            R.drawable.under,
            R.drawable.types,
            R.drawable.cal,
            R.drawable.phos,
            R.drawable.mag,
            R.drawable.sod,
            R.drawable.pot,
            R.drawable.chl,
            R.drawable.sul,
            R.drawable.iron,
            R.drawable.man,
            R.drawable.cop,
            R.drawable.iod,
            R.drawable.zinc,
            R.drawable.cob,
            R.drawable.flu,
            R.drawable.sel,
            R.drawable.moly,
            R.drawable.chr,
            R.drawable.profeatures,
            R.drawable.profeatures,
            R.drawable.profeatures,
            R.drawable.order,
            R.drawable.ditecian,
            R.drawable.shareapp,
            R.drawable.off,
            R.drawable.contact,
    };
    /**
     * Row labels, loaded from R.array.MineralContent in onCreate and handed to MyAdapter. Its
     * length sets how many rows the list shows, and each label is also what the click handler
     * sends as 'title'.
     */
    String[] MineralContent;
    /**
     * Created fresh with each activity instance by this field initializer, and cleared through
     * clearCache at the end of onCreate.
     */
    MemoryCache memoryCache = new MemoryCache();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mineral__contents);
        listView = findViewById(R.id.listview);
        about = findViewById(R.id.about);
        // The about icon opens Aboutus with no extras and changes neither counter.
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built against this activity, so Aboutus starts on top of the list,
                // and coming back to the list runs onStart again.
                Intent intent = new Intent(Mineral_Contents.this, Aboutus.class);
                startActivity(intent);
            }
        });
        // MODE_PRIVATE limits the file to this app. Opening the same name again in onStart reads
        // the same stored values.
        sp = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Worked case for why this read comes before any tap: if 'key' holds 2 and rate were left
        // at its field default 0, the first mineral tap would take the rate == 0 branch and write
        // 1, lowering the stored value. After this read, a stored 2 makes both branches skip.
        rate = sp.getInt("key", 0);
        // Kept as a field so every tap case can write 'key1' through it without reopening the
        // file.
        ades = getSharedPreferences("MyPref1", MODE_PRIVATE);
        // FirstScreen.ads is static, so the value loaded here is seen by every screen that reads
        // it. It defaults to 0 when "key1" was never written. Loading replaces whatever was in
        // memory, which each tap keeps equal to storage.
        FirstScreen.ads = ades.getInt("key1", 0);
        MineralContent = getResources().getStringArray(R.array.MineralContent);
        // The layout id given to the superclass is the same vitaminlist layout that getView
        // inflates itself. The String array gives the adapter its count and its items.
        MyAdapter adapter = new MyAdapter(this, R.layout.vitaminlist, MineralContent);
        listView.setAdapter(adapter);
        // Each position maps to exactly one case. A position above 27 matches none, and the tap is
        // ignored, since the switch has no default branch.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is the adapter index, which equals the index into MineralContent and
                // icon because no header rows are added to this list.
                switch (position) {
                    // Row 0 opens Contact with the label as 'title' and, unlike rows 1 to 19,
                    // leaves both counters untouched.
                    case 0:
                        Intent intent = new Intent(Mineral_Contents.this, Contact.class);
                        // The label is read from the adapter rather than from the row view, so it
                        // is MineralContent[0] exactly.
                        intent.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent);
                        break;
                    // Rows 1 to 19 each run the same sequence: step rate, step the ad counter,
                    // then build and start the intent. Because the counters change before
                    // startActivity, the static FirstScreen.ads already holds the new value when
                    // the next screen is created, for any code that reads it there.
                    case 1:
                        // Each branch updates the field first and the preferences second. apply()
                        // changes the in-memory preference map at once and writes the file in the
                        // background, so getInt in this process sees the new value straight away,
                        // even before the disk write finishes.
                        if (rate == 0) {
                            rate = 1;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 1);
                            edit.apply();
                        } else if (rate == 1) {
                            rate = 2;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 2);
                            edit.apply();
                        }
                        // the ad counter is saved with the value it is increased to
                        if (FirstScreen.ads == 0) {
                            // Worked example of the counter: starting from 0, three taps store and
                            // set 1, 2 and 3. At 3 no branch runs. The next onCreate reloads 3.
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 1);
                            edit1.apply();
                            FirstScreen.ads = 1;
                        } else if (FirstScreen.ads == 1) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 2);
                            edit1.apply();
                            FirstScreen.ads = 2;
                        } else if (FirstScreen.ads == 2) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 3);
                            edit1.apply();
                            FirstScreen.ads = 3;
                        }
                        // Rows 1 and 2 open their own activity classes; rows 3 to 19 all open
                        // All_mineral_data and differ only in the 'All' extra.
                        Intent intent1 = new Intent(Mineral_Contents.this, Activity1.class);
                        // getItemAtPosition returns the adapter's String, so toString passes the
                        // label unchanged. The same expression supplies 'title' in every case
                        // except the share row.
                        intent1.putExtra("title", listView.getItemAtPosition(position).toString());

                        startActivity(intent1);
                        break;
                    // Same two counter steps as row 1, then Activity2 with the label as 'title'.
                    case 2:
                        if (rate == 0) {
                            rate = 1;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 1);
                            edit.apply();
                        } else if (rate == 1) {
                            rate = 2;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 2);
                            edit.apply();
                        }
                        if (FirstScreen.ads == 0) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 1);
                            edit1.apply();
                            FirstScreen.ads = 1;
                        } else if (FirstScreen.ads == 1) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 2);
                            edit1.apply();
                            FirstScreen.ads = 2;
                        } else if (FirstScreen.ads == 2) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 3);
                            edit1.apply();
                            FirstScreen.ads = 3;
                        }
                        Intent intent3 = new Intent(Mineral_Contents.this, Activity2.class);
                        intent3.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent3);
                        break;
                    // First of the All_mineral_data rows: the intent carries 'All', naming what to
                    // show, and 'title' with the label. 'All' is put before 'title', but extras
                    // are stored by key, so that order makes no difference.
                    case 3:
                        if (rate == 0) {
                            rate = 1;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 1);
                            edit.apply();
                        } else if (rate == 1) {
                            rate = 2;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 2);
                            edit.apply();
                        }
                        if (FirstScreen.ads == 0) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 1);
                            edit1.apply();
                            FirstScreen.ads = 1;
                        } else if (FirstScreen.ads == 1) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 2);
                            edit1.apply();
                            FirstScreen.ads = 2;
                        } else if (FirstScreen.ads == 2) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 3);
                            edit1.apply();
                            FirstScreen.ads = 3;
                        }
                        Intent intent5 = new Intent(Mineral_Contents.this, All_mineral_data.class);
                        intent5.putExtra("All", "cal");
                        intent5.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent5);
                        break;
                    // Rows 4 to 19 repeat row 3 with the next 'All' value in turn: phos, mag, sod,
                    // pot, chl, sul, iron, man, cop, iod, zinc, cob, flu, sel, moly and chr. Each
                    // is the name of the drawable at its index in icon.
                    case 4:
                        if (rate == 0) {
                            rate = 1;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 1);
                            edit.apply();
                        } else if (rate == 1) {
                            rate = 2;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 2);
                            edit.apply();
                        }
                        if (FirstScreen.ads == 0) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 1);
                            edit1.apply();
                            FirstScreen.ads = 1;
                        } else if (FirstScreen.ads == 1) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 2);
                            edit1.apply();
                            FirstScreen.ads = 2;
                        } else if (FirstScreen.ads == 2) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 3);
                            edit1.apply();
                            FirstScreen.ads = 3;
                        }
                        Intent intent6 = new Intent(Mineral_Contents.this, All_mineral_data.class);
                        intent6.putExtra("All", "phos");
                        intent6.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent6);
                        break;
                    case 5:
                        if (rate == 0) {
                            rate = 1;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 1);
                            edit.apply();
                        } else if (rate == 1) {
                            rate = 2;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 2);
                            edit.apply();
                        }
                        if (FirstScreen.ads == 0) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 1);
                            edit1.apply();
                            FirstScreen.ads = 1;
                        } else if (FirstScreen.ads == 1) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 2);
                            edit1.apply();
                            FirstScreen.ads = 2;
                        } else if (FirstScreen.ads == 2) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 3);
                            edit1.apply();
                            FirstScreen.ads = 3;
                        }
                        Intent intent7 = new Intent(Mineral_Contents.this, All_mineral_data.class);
                        intent7.putExtra("All", "mag");
                        intent7.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent7);
                        break;
                    case 6:
                        if (rate == 0) {
                            rate = 1;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 1);
                            edit.apply();
                        } else if (rate == 1) {
                            rate = 2;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 2);
                            edit.apply();
                        }
                        if (FirstScreen.ads == 0) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 1);
                            edit1.apply();
                            FirstScreen.ads = 1;
                        } else if (FirstScreen.ads == 1) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 2);
                            edit1.apply();
                            FirstScreen.ads = 2;
                        } else if (FirstScreen.ads == 2) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 3);
                            edit1.apply();
                            FirstScreen.ads = 3;
                        }
                        Intent intent8 = new Intent(Mineral_Contents.this, All_mineral_data.class);
                        intent8.putExtra("All", "sod");
                        intent8.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent8);
                        break;
                    case 7:
                        if (rate == 0) {
                            rate = 1;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 1);
                            edit.apply();
                        } else if (rate == 1) {
                            rate = 2;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 2);
                            edit.apply();
                        }
                        if (FirstScreen.ads == 0) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 1);
                            edit1.apply();
                            FirstScreen.ads = 1;
                        } else if (FirstScreen.ads == 1) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 2);
                            edit1.apply();
                            FirstScreen.ads = 2;
                        } else if (FirstScreen.ads == 2) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 3);
                            edit1.apply();
                            FirstScreen.ads = 3;
                        }
                        Intent intent9 = new Intent(Mineral_Contents.this, All_mineral_data.class);
                        intent9.putExtra("All", "pot");
                        intent9.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent9);
                        break;
                    case 8:
                        if (rate == 0) {
                            rate = 1;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 1);
                            edit.apply();
                        } else if (rate == 1) {
                            rate = 2;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 2);
                            edit.apply();
                        }
                        if (FirstScreen.ads == 0) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 1);
                            edit1.apply();
                            FirstScreen.ads = 1;
                        } else if (FirstScreen.ads == 1) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 2);
                            edit1.apply();
                            FirstScreen.ads = 2;
                        } else if (FirstScreen.ads == 2) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 3);
                            edit1.apply();
                            FirstScreen.ads = 3;
                        }
                        Intent intent10 = new Intent(Mineral_Contents.this, All_mineral_data.class);
                        intent10.putExtra("All", "chl");
                        intent10.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent10);
                        break;
                    case 9:
                        if (rate == 0) {
                            rate = 1;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 1);
                            edit.apply();
                        } else if (rate == 1) {
                            rate = 2;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 2);
                            edit.apply();
                        }
                        if (FirstScreen.ads == 0) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 1);
                            edit1.apply();
                            FirstScreen.ads = 1;
                        } else if (FirstScreen.ads == 1) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 2);
                            edit1.apply();
                            FirstScreen.ads = 2;
                        } else if (FirstScreen.ads == 2) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 3);
                            edit1.apply();
                            FirstScreen.ads = 3;
                        }
                        Intent intent11 = new Intent(Mineral_Contents.this, All_mineral_data.class);
                        intent11.putExtra("All", "sul");
                        intent11.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent11);
                        break;
                    // The counter blocks appear in full in each of the nineteen mineral cases. A
                    // change to the stepping rules or caps therefore has to be made in every one
                    // of them to keep the rows behaving alike.
                    case 10:
                        if (rate == 0) {
                            rate = 1;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 1);
                            edit.apply();
                        } else if (rate == 1) {
                            rate = 2;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 2);
                            edit.apply();
                        }
                        if (FirstScreen.ads == 0) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 1);
                            edit1.apply();
                            FirstScreen.ads = 1;
                        } else if (FirstScreen.ads == 1) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 2);
                            edit1.apply();
                            FirstScreen.ads = 2;
                        } else if (FirstScreen.ads == 2) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 3);
                            edit1.apply();
                            FirstScreen.ads = 3;
                        }
                        Intent intent12 = new Intent(Mineral_Contents.this, All_mineral_data.class);
                        intent12.putExtra("All", "iron");
                        intent12.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent12);
                        break;
                    case 11:
                        if (rate == 0) {
                            rate = 1;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 1);
                            edit.apply();
                        } else if (rate == 1) {
                            rate = 2;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 2);
                            edit.apply();
                        }
                        if (FirstScreen.ads == 0) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 1);
                            edit1.apply();
                            FirstScreen.ads = 1;
                        } else if (FirstScreen.ads == 1) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 2);
                            edit1.apply();
                            FirstScreen.ads = 2;
                        } else if (FirstScreen.ads == 2) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 3);
                            edit1.apply();
                            FirstScreen.ads = 3;
                        }
                        Intent intent13 = new Intent(Mineral_Contents.this, All_mineral_data.class);
                        intent13.putExtra("All", "man");
                        intent13.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent13);
                        break;
                    case 12:
                        if (rate == 0) {
                            rate = 1;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 1);
                            edit.apply();
                        } else if (rate == 1) {
                            rate = 2;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 2);
                            edit.apply();
                        }
                        if (FirstScreen.ads == 0) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 1);
                            edit1.apply();
                            FirstScreen.ads = 1;
                        } else if (FirstScreen.ads == 1) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 2);
                            edit1.apply();
                            FirstScreen.ads = 2;
                        } else if (FirstScreen.ads == 2) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 3);
                            edit1.apply();
                            FirstScreen.ads = 3;
                        }
                        Intent intent14 = new Intent(Mineral_Contents.this, All_mineral_data.class);
                        intent14.putExtra("All", "cop");
                        intent14.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent14);
                        break;
                    case 13:
                        if (rate == 0) {
                            rate = 1;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 1);
                            edit.apply();
                        } else if (rate == 1) {
                            rate = 2;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 2);
                            edit.apply();
                        }
                        if (FirstScreen.ads == 0) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 1);
                            edit1.apply();
                            FirstScreen.ads = 1;
                        } else if (FirstScreen.ads == 1) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 2);
                            edit1.apply();
                            FirstScreen.ads = 2;
                        } else if (FirstScreen.ads == 2) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 3);
                            edit1.apply();
                            FirstScreen.ads = 3;
                        }
                        Intent intent15 = new Intent(Mineral_Contents.this, All_mineral_data.class);
                        intent15.putExtra("All", "iod");
                        intent15.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent15);
                        break;
                    case 14:
                        if (rate == 0) {
                            rate = 1;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 1);
                            edit.apply();
                        } else if (rate == 1) {
                            rate = 2;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 2);
                            edit.apply();
                        }
                        if (FirstScreen.ads == 0) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 1);
                            edit1.apply();
                            FirstScreen.ads = 1;
                        } else if (FirstScreen.ads == 1) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 2);
                            edit1.apply();
                            FirstScreen.ads = 2;
                        } else if (FirstScreen.ads == 2) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 3);
                            edit1.apply();
                            FirstScreen.ads = 3;
                        }
                        Intent intent16 = new Intent(Mineral_Contents.this, All_mineral_data.class);
                        intent16.putExtra("All", "zinc");
                        intent16.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent16);
                        break;
                    case 15:
                        if (rate == 0) {
                            rate = 1;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 1);
                            edit.apply();
                        } else if (rate == 1) {
                            rate = 2;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 2);
                            edit.apply();
                        }
                        if (FirstScreen.ads == 0) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 1);
                            edit1.apply();
                            FirstScreen.ads = 1;
                        } else if (FirstScreen.ads == 1) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 2);
                            edit1.apply();
                            FirstScreen.ads = 2;
                        } else if (FirstScreen.ads == 2) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 3);
                            edit1.apply();
                            FirstScreen.ads = 3;
                        }
                        Intent intent17 = new Intent(Mineral_Contents.this, All_mineral_data.class);
                        intent17.putExtra("All", "cob");
                        intent17.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent17);
                        break;
                    case 16:
                        if (rate == 0) {
                            rate = 1;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 1);
                            edit.apply();
                        } else if (rate == 1) {
                            rate = 2;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 2);
                            edit.apply();
                        }
                        if (FirstScreen.ads == 0) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 1);
                            edit1.apply();
                            FirstScreen.ads = 1;
                        } else if (FirstScreen.ads == 1) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 2);
                            edit1.apply();
                            FirstScreen.ads = 2;
                        } else if (FirstScreen.ads == 2) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 3);
                            edit1.apply();
                            FirstScreen.ads = 3;
                        }
                        Intent intent18 = new Intent(Mineral_Contents.this, All_mineral_data.class);
                        intent18.putExtra("All", "flu");
                        intent18.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent18);
                        break;
                    case 17:
                        if (rate == 0) {
                            rate = 1;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 1);
                            edit.apply();
                        } else if (rate == 1) {
                            rate = 2;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 2);
                            edit.apply();
                        }
                        if (FirstScreen.ads == 0) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 1);
                            edit1.apply();
                            FirstScreen.ads = 1;
                        } else if (FirstScreen.ads == 1) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 2);
                            edit1.apply();
                            FirstScreen.ads = 2;
                        } else if (FirstScreen.ads == 2) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 3);
                            edit1.apply();
                            FirstScreen.ads = 3;
                        }
                        Intent intent19 = new Intent(Mineral_Contents.this, All_mineral_data.class);
                        intent19.putExtra("All", "sel");
                        intent19.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent19);
                        break;
                    case 18:
                        if (rate == 0) {
                            rate = 1;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 1);
                            edit.apply();
                        } else if (rate == 1) {
                            rate = 2;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 2);
                            edit.apply();
                        }
                        if (FirstScreen.ads == 0) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 1);
                            edit1.apply();
                            FirstScreen.ads = 1;
                        } else if (FirstScreen.ads == 1) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 2);
                            edit1.apply();
                            FirstScreen.ads = 2;
                        } else if (FirstScreen.ads == 2) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 3);
                            edit1.apply();
                            FirstScreen.ads = 3;
                        }
                        Intent intent20 = new Intent(Mineral_Contents.this, All_mineral_data.class);
                        intent20.putExtra("All", "moly");
                        intent20.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent20);
                        break;
                    // Row 19 is the last that moves the counters; every row from 20 on opens its
                    // screen without touching rate or FirstScreen.ads.
                    case 19:
                        if (rate == 0) {
                            rate = 1;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 1);
                            edit.apply();
                        } else if (rate == 1) {
                            rate = 2;
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putInt("key", 2);
                            edit.apply();
                        }
                        if (FirstScreen.ads == 0) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 1);
                            edit1.apply();
                            FirstScreen.ads = 1;
                        } else if (FirstScreen.ads == 1) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 2);
                            edit1.apply();
                            FirstScreen.ads = 2;
                        } else if (FirstScreen.ads == 2) {
                            SharedPreferences.Editor edit1 = ades.edit();
                            edit1.putInt("key1", 3);
                            edit1.apply();
                            FirstScreen.ads = 3;
                        }
                        Intent intent21 = new Intent(Mineral_Contents.this, All_mineral_data.class);
                        intent21.putExtra("All", "chr");
                        intent21.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent21);
                        break;
                    // Rows 20 to 22 open ProHeart, Prolowbp and ProSkin with 'key' set to
                    // 'vitamind'. Their icons depend on check1, but the tap target does not: the
                    // same screen opens whether 'pro' is true or false.
                    case 20:
                        Intent intent26 = new Intent(Mineral_Contents.this, ProHeart.class);
                        intent26.putExtra("key", "vitamind");
                        intent26.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent26);
                        break;
                    case 21:
                        Intent intent27 = new Intent(Mineral_Contents.this, Prolowbp.class);
                        intent27.putExtra("key", "vitamind");
                        intent27.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent27);
                        break;
                    case 22:
                        Intent intent28 = new Intent(Mineral_Contents.this, ProSkin.class);
                        intent28.putExtra("key", "vitamind");
                        intent28.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent28);
                        break;
                    case 23:
                        // Rows 23, 24 and 26 follow the same pattern, opening Order, Consult and
                        // GiftActivity with 'key' set to 'vitamind' and the label as 'title'.
                        Intent intent31 = new Intent(Mineral_Contents.this, Order.class);
                        intent31.putExtra("key", "vitamind");
                        intent31.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent31);
                        break;
                    case 24:
                        Intent intent32 = new Intent(Mineral_Contents.this, Consult.class);
                        intent32.putExtra("key", "vitamind");
                        intent32.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent32);
                        break;
                    case 25:
                        // The share row sends plain text through ACTION_SEND, with the app name as
                        // subject and a body built from the app name and the applink string
                        // resource. Wrapping it in createChooser makes the system show its picker,
                        // titled 'Share link!', on every tap rather than going straight to a
                        // default app. No 'title' extra is added for this row.
                        Intent share = new Intent(android.content.Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                        share.putExtra(Intent.EXTRA_TEXT, "Hey! I recommend this App for " + getResources().getString(R.string.app_name) + ". Click this link to download.  \n\n" + getResources().getString(R.string.applink));
                        startActivity(Intent.createChooser(share, "Share link!"));
                        break;
                    case 26:
                        Intent intent33 = new Intent(Mineral_Contents.this, GiftActivity.class);
                        intent33.putExtra("key", "vitamind");
                        intent33.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent33);
                        break;

                    // Row 27 opens Unlock_pro_features and is the only row that sends 'vitamina'
                    // under 'key'.
                    case 27:
                        Intent intent34 = new Intent(Mineral_Contents.this, Unlock_pro_features.class);
                        intent34.putExtra("key", "vitamina");
                        intent34.putExtra("title", listView.getItemAtPosition(position).toString());
                        startActivity(intent34);
                        break;
                }
            }
        });

        // Both lines only ask the runtime to collect garbage; it may run a collection or not, so
        // nothing after them can count on memory having been freed.
        System.gc();
        Runtime.getRuntime().gc();
        // Clears the cache held by this instance. As the last step of onCreate it runs once per
        // creation, not on each return to the screen.
        clearCache();
    }

    @Override
    protected void onStart() {
        super.onStart();
        sp1 = getSharedPreferences("unlock", MODE_PRIVATE);
        // With 'pro' never written, the default true keeps the shared image on rows 20 to 22; only
        // a stored false makes getView swap in pic1, pic2 and pic3. The adapter is not told to
        // redraw here, so rows already built keep their image until getView runs for them again.
        check1 = sp1.getBoolean("pro", true);

        sp = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Example: if a screen opened from here stores 2 under 'key' while this one is stopped,
        // this read sets rate to 2 on return. The next mineral tap then writes nothing instead of
        // stepping from an old 1.
        rate = sp.getInt("key", 0);
    }

    /**
     * An inner class, so it can read the activity's icon, MineralContent, check1 and
     * getLayoutInflater directly. It therefore works only while attached to a Mineral_Contents
     * instance.
     */
    class MyAdapter extends ArrayAdapter<String> {
        public MyAdapter(Context context, int resource, String[] arr) {
            // The superclass keeps the array for getCount and getItem; drawing is left entirely to
            // the overridden getView.
            super(context, resource, arr);

        }

        /**
         * Builds a new row on each call rather than reusing convertView, so no image or text from
         * an earlier position can linger on a recycled view. Inflating with a null parent means
         * layout parameters declared on the row's root element are not applied against the list.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            // getLayoutInflater belongs to the enclosing activity, so rows are inflated with that
            // activity's theme.
            View row = getLayoutInflater().inflate(R.layout.vitaminlist, null);
            ll = row.findViewById(R.id.ll);
            TextView tv = row.findViewById(R.id.vitaminname);
            ImageView img = row.findViewById(R.id.appimg);
            // position must be below 28, the length of icon.
            img.setImageResource(icon[position]);
            // Rows 20 to 22 first receive their icon entry and are then overridden when check1 is
            // false. Example: position 21 with 'pro' stored false sets icon[21], then pic2, and
            // shows pic2; with 'pro' true it keeps icon[21].
            if (position == 20 && !check1) {
                img.setImageResource(R.drawable.pic1);
            }

            if (position == 21 && !check1) {
                img.setImageResource(R.drawable.pic2);
            }
            if (position == 22 && !check1) {
                img.setImageResource(R.drawable.pic3);
            }

            // The label comes from the same array the superclass holds, so the text shown matches
            // the 'title' the click handler sends for this position.
            tv.setText(MineralContent[position]);

            return row;

        }
    }

    /**
     * Public, so code holding this activity can also empty its cache; within this class only the
     * end of onCreate calls it.
     */
    public void clearCache() {

        memoryCache.clear();
    }
}
