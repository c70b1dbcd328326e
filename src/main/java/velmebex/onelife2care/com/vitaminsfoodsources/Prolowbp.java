/*
 * Shows six low blood pressure diet entries. Each entry opens DietPlan once the features are
 * unlocked; while they are still locked, tapping one starts a Google Play in-app purchase of a
 * single product instead. The unlock state lives in the "unlock" SharedPreferences under "pro" and
 * is read into the static check1 in onStart: true means locked and false means unlocked. A list
 * click either starts DietPlan with a "lowN" key, or builds a BillingClient, queries the product
 * and launches the billing flow. The result comes back through onPurchasesUpdated, which stores
 * false, restarts this screen and consumes the purchase through handlePurchase.
 */
package velmebex.onelife2care.com.vitaminsfoodsources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class Prolowbp extends Activity implements PurchasesUpdatedListener {
    TextView tv;
    ListView listView;
    LinearLayout linearpro;
    /**
     * Only used by clearCache at the end of onCreate.
     */
    MemoryCache memoryCache = new MemoryCache();

    /**
     * Filled from R.array.lowbpcategory in onCreate, and read by position in MyAdapter.getView.
     */
    String[] category;
    ImageView imgabout,imgback;
    String name;

    /**
     * Replaced with a new client on every locked list click, so handlePurchase consumes through
     * whichever client was built last.
     */
    BillingClient mBillingClient;
    SharedPreferences sp1;
    /**
     * Static and boxed: it is null until the first onStart, and the item click handler unboxes it,
     * so it must be set before any click. True means locked.
     */
    public static Boolean check1 ;
    /**
     * Product id that every locked row passes to setupBillingClient.
     */
    static final String ITEM_SKU2 = "unlock.pro";
    /**
     * Row icons indexed by list position, six entries for positions 0 to 5. getView reads
     * lowbp[position], so the category array must not have more than six items or it throws
     * ArrayIndexOutOfBoundsException.
     */
    Integer[] lowbp = new Integer[]{
            R.drawable.lowicon1,
            R.drawable.lowicon3,
            R.drawable.lowicon4,
            R.drawable.lowicon5,
            R.drawable.lowicon6,
            R.drawable.lowicon7

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_features);
        listView = findViewById(R.id.listview);
        tv = findViewById(R.id.text_weightmeasure);
        linearpro = findViewById(R.id.linearpro);
        // The pro banner always opens Unlock_pro_features, whatever the unlock state.
        linearpro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Prolowbp.this,Unlock_pro_features.class);
                startActivity(i);
            }
        });
        name = "PRO Features for Low BP";
        tv.setText(name);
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
                Intent intentabout = new Intent(getApplicationContext(), Aboutus.class);
                startActivity(intentabout);

            }
        });

        // The string array length sets the row count, and each row's position picks both its text
        // and its icon in getView.
        category = getResources().getStringArray(R.array.lowbpcategory);
        MyAdapter adapter = new MyAdapter(this, R.layout.vitaminlist, category);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // All six cases follow one pattern: when locked they start a purchase, otherwise
                // they pass key "low" plus position plus one to DietPlan. For example, position 2
                // sends "low3" along with the title in "name".
                switch (position) {
                    case 0:
                        if (check1) {
                            try {
                                // An IllegalStateException thrown while building or connecting the
                                // client is turned into a toast asking for a Google account, so
                                // the click does not crash.
                                setupBillingClient(ITEM_SKU2);
                            } catch (IllegalStateException exception) {
                                exception.printStackTrace();
                                Toast.makeText(Prolowbp.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if (!check1)
                        {
                            Intent in = new Intent(Prolowbp.this, DietPlan.class);
                            in.putExtra("key", "low1");
                            in.putExtra("name", name);
                            startActivity(in);
                        }
                        break;

                    case 1:
                        if (check1) {
                            try {
                                setupBillingClient(ITEM_SKU2);
                            } catch (IllegalStateException exception) {
                                exception.printStackTrace();
                                Toast.makeText(Prolowbp.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if (!check1)
                        {
                            Intent in = new Intent(Prolowbp.this, DietPlan.class);
                            in.putExtra("key", "low2");
                            in.putExtra("name", name);
                            startActivity(in);
                        }
                        break;

                    case 2:
                        if (check1) {
                            try {
                                setupBillingClient(ITEM_SKU2);
                            } catch (IllegalStateException exception) {
                                exception.printStackTrace();
                                Toast.makeText(Prolowbp.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if (!check1)
                        {
                            Intent in = new Intent(Prolowbp.this, DietPlan.class);
                            in.putExtra("key", "low3");
                            in.putExtra("name", name);
                            startActivity(in);
                        }
                        break;

                    case 3:
                        if (check1) {
                            try {
                                setupBillingClient(ITEM_SKU2);
                            } catch (IllegalStateException exception) {
                                exception.printStackTrace();
                                Toast.makeText(Prolowbp.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if (!check1)
                        {
                            Intent in = new Intent(Prolowbp.this, DietPlan.class);
                            in.putExtra("key", "low4");
                            in.putExtra("name", name);
                            startActivity(in);
                        }
                        break;

                    case 4:
                        if (check1) {
                            try {
                                setupBillingClient(ITEM_SKU2);
                            } catch (IllegalStateException exception) {
                                exception.printStackTrace();
                                Toast.makeText(Prolowbp.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if (!check1)
                        {
                            Intent in = new Intent(Prolowbp.this, DietPlan.class);
                            in.putExtra("key", "low5");
                            in.putExtra("name", name);
                            startActivity(in);
                        }
                        break;

                    case 5:
                        if (check1) {
                            try {
                                setupBillingClient(ITEM_SKU2);
                            } catch (IllegalStateException exception) {
                                exception.printStackTrace();
                                Toast.makeText(Prolowbp.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if (!check1)
                        {
                            Intent in = new Intent(Prolowbp.this, DietPlan.class);
                            in.putExtra("key", "low6");
                            in.putExtra("name", name);
                            startActivity(in);
                        }
                        break;
                }
            }

        });
        // Requests garbage collection and clears memoryCache once, after the list and listeners
        // are set up.
        System.gc();
        Runtime.getRuntime().gc();
        clearCache();
    }

    public void clearCache() {
        memoryCache.clear();
    }


    private class MyAdapter extends ArrayAdapter<String> {
        public MyAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call and ignores convertView, so each scroll builds
            // fresh views.
            View row = getLayoutInflater().inflate(R.layout.vitaminlist, null);
            TextView tv = row.findViewById(R.id.vitaminname);
            ImageView iv = row.findViewById(R.id.appimg);
            iv.setImageResource(lowbp[position]);
            tv.setText(category[position]);
            return row;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reading in onStart rather than onCreate refreshes check1 each time the screen becomes
        // visible, for example after returning from Unlock_pro_features. A missing key defaults to
        // true, which means locked.
        sp1 = getSharedPreferences("unlock", Context.MODE_PRIVATE);

        check1 = sp1.getBoolean("pro", true);
    }

    private void setupBillingClient(final String skuID) {
        // Pending purchases are enabled and this activity is the purchase listener, so results
        // arrive in onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                List<String> skuList = new ArrayList<>();
                skuList.add(skuID);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(params.build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult,
                                                             List<SkuDetails> skuDetailsList) {
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    // Only the first SkuDetails is used; an OK response with a
                                    // null or empty list launches nothing, and the click does
                                    // nothing visible.
                                    if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        mBillingClient.launchBillingFlow(Prolowbp.this, flowParams);

                                    }
                               }
                            }
                        });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // The next request starts a new connection.
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // An OK result with a null list returns early, leaving the stored state unchanged.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK ) {
            if (purchases == null) {
                return;
            }
            boolean purchased = false;
            // A single purchase in the PURCHASED state is enough; pending purchases leave the
            // state locked.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    purchased = true;
                }
            }
            if (purchased) {
                // commit writes synchronously, so the restarted screen's onStart reads false. Then
                // finish plus startActivity(getIntent()) rebuilds the screen in its unlocked
                // state.
                SharedPreferences.Editor ed = sp1.edit();
                ed.putBoolean("pro", false);
                ed.commit();
                check1 = false;
                finish();
                startActivity(getIntent());
            }

            // Runs for every purchase, even after finish has been called, because the consume
            // calls only need mBillingClient and sp1.
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancelled purchase leaves the unlock state unchanged.

        } else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
            // An already owned product unlocks the screen without restarting it, so the next row
            // click opens DietPlan directly.
            SharedPreferences.Editor ed = sp1.edit();
            ed.putBoolean("pro", false);
            ed.commit();
            check1 = false;
        }
    }

    void handlePurchase(Purchase purchase) {
        // Only PURCHASED entries are consumed; other states are skipped.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    // The debug message is logged for every consume response, successful or not.
                    Log.i("ContentValues", billingResult.getDebugMessage());
                    if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                    {
                        // Writes false again only when consumption succeeds. The unlock flag has
                        // already been stored in onPurchasesUpdated, so a failed consume leaves it
                        // unlocked.
                        SharedPreferences.Editor ed = sp1.edit();
                        ed.putBoolean("pro", false);
                        ed.commit();
                    }
                }
            };

            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }



    @Override
    public void onBackPressed() {
        // After the default back handling, Mineral_Contents is started with
        // FLAG_ACTIVITY_CLEAR_TOP, so an existing instance of it is reused and the activities
        // above it are removed. The EXIT extra is passed along.
        super.onBackPressed();
        Intent i=new Intent(getApplicationContext(),Mineral_Contents.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("EXIT", true);
        startActivity(i);


    }

}
