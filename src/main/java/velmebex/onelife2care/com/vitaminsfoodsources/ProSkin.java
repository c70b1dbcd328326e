/*
 * Lists four skin categories, each with an icon, under the skin title. The static flag check1 is
 * reloaded from "unlock"/"pro" on every start, and it decides what a row tap does. While the flag
 * is true, a tap starts the shared purchase with this screen as the listener. When the store's
 * answer unlocks, the flag is cleared and the screen restarts itself. After that, a tap opens
 * DietPlan with the row's plan key and the screen title. Back finishes the screen and brings the
 * home list forward.
 */
package velmebex.onelife2care.com.vitaminsfoodsources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * The healthy-skin PRO screen, made like ProHeart and Prolowbp: while "unlock"/"pro" is true a tap
 * on a row starts the "unlock.pro" purchase; once unlocked a row opens its diet plan.
 */
public class ProSkin extends Activity implements PurchasesUpdatedListener {

    TextView tv;
    String[] category;
    ListView listView;
    String name;
    // true while the PRO features are still locked
    public static Boolean check1;
    SharedPreferences sp1;
    ImageView imgabout, imgback;

    /**
     * Row icons by position. The array needs at least as many entries as R.array.skincategory, or
     * getView indexes past its end.
     */
    Integer[] skin = {R.drawable.skinicon1, R.drawable.skinicon2, R.drawable.skinicon3, R.drawable.skinicon4};
    /**
     * Plan keys by row; for example, row 2 opens DietPlan with key "skin3". The same length rule
     * as for skin applies.
     */
    String[] keys = {"skin1", "skin2", "skin3", "skin4"};

    private class MyAdapter extends ArrayAdapter<String> {
        public MyAdapter(Context c1, int resource, String[] category) {
            super(c1, resource, category);
        }
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and ignores convertView, so every row is a fresh view.
            View v = getLayoutInflater().inflate(R.layout.vitaminlist, null);
            ((TextView) v.findViewById(R.id.vitaminname)).setText(category[position]);
            ((ImageView) v.findViewById(R.id.appimg)).setImageResource(skin[position]);
            return v;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_features);

        listView = findViewById(R.id.listview);
        tv = findViewById(R.id.text_weightmeasure);
        findViewById(R.id.linearpro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProSkin.this, Unlock_pro_features.class));
            }
        });

        // The title is kept in name so that each plan opened from here carries it as its heading.
        name = getString(R.string.skin_title);
        tv.setText(name);
        category = getResources().getStringArray(R.array.skincategory);

        imgabout = findViewById(R.id.imgabout);
        imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imgabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Aboutus.class));
            }
        });

        listView.setAdapter(new MyAdapter(this, R.layout.vitaminlist, category));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // check1 is filled in onStart, which runs before any tap arrives. This screen is
                // the purchase listener, so the store's answer returns to onPurchasesUpdated
                // below.
                if (check1) {
                    Unlock_pro_features.buyPro(ProSkin.this, ProSkin.this);
                } else {
                    Intent moveorder = new Intent(ProSkin.this, DietPlan.class);
                    moveorder.putExtra("key", keys[i]);
                    moveorder.putExtra("name", name);
                    startActivity(moveorder);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        sp1 = getSharedPreferences("unlock", MODE_PRIVATE);
        // The flag is read on every start, not only at creation, so an unlock stored while another
        // screen was in front takes effect on return. A missing entry counts as locked.
        check1 = sp1.getBoolean("pro", true);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // On an unlock, the screen finishes and starts again with its own intent, so its rows now
        // open plans. An answer that does not unlock changes nothing.
        if (Unlock_pro_features.unlockOn(this, billingResult, purchases)) {
            check1 = false;
            finish();
            startActivity(getIntent());
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen before the home list is brought forward with
        // CLEAR_TOP and the "EXIT" extra.
        super.onBackPressed();
        Intent myIntent = new Intent(getApplicationContext(), Mineral_Contents.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myIntent.putExtra("EXIT", true);
        startActivity(myIntent);
    }
}
