/*
 * Shows a list of heart diet items and, based on a stored "pro" flag, either opens the matching
 * plan screen or starts an in-app purchase through the Google Play Billing library. onStart reads
 * the flag into the static check1, and each item click branches on it: while locked,
 * setupBillingClient connects, queries the single product and launches the purchase flow. Play
 * then reports the result to onPurchasesUpdated on this activity, which stores "pro" as false,
 * updates check1 and relaunches the screen. handlePurchase consumes each purchased item and writes
 * the same flag again once consumption succeeds.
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

/**
 * Set as the BillingClient listener in setupBillingClient, so purchase results from Play are
 * delivered to onPurchasesUpdated on this instance.
 */
public class ProHeart extends Activity implements PurchasesUpdatedListener {

    TextView tv;
    /**
     * Row labels from the heartcategory array; index i pairs with heart[i] in the adapter and with
     * case i in the click handler.
     */
    String[] category;
    ListView listView;
    /**
     * Title sent as the "name" extra to every plan screen opened from the list.
     */
    String name;
    // true while the PRO features are still locked
    public static Boolean check1;
    /**
     * Handle on the "unlock" preferences file, assigned in onStart; both purchase callbacks write
     * the flag through it.
     */
    SharedPreferences sp1;
    ImageView imgabout,imgback ;
    LinearLayout linearpro;
    /**
     * Rebuilt on every locked click, and the purchase callbacks read this field, so they act on
     * the most recently built client.
     */
    BillingClient mBillingClient;

    /**
     * The one product id queried and bought for all eight rows, so a single purchase unlocks the
     * whole list.
     */
    static final String ITEM_SKU2 = "unlock.pro";

    private class MyAdapter extends ArrayAdapter<String> {
        public MyAdapter(Context context, int resource, String[] category) {
            super(context, resource, category);
        }
        public View getView(int position,final View convertView, ViewGroup parent) {
            // Inflates a new row on every call instead of reusing convertView, then fills it by
            // position from both arrays.
            View v = getLayoutInflater().inflate(R.layout.vitaminlist, null);
            TextView tv = v.findViewById(R.id.vitaminname);
            ImageView img = v.findViewById(R.id.appimg);
            img.setImageResource(heart[position]);
            tv.setText(category[position]);
            return v;
        }
    }
    /**
     * Eight icons, one per switch case below, shown in the same order as the category labels.
     */
    Integer[] heart = {
            R.drawable.hearticon1,R.drawable.hearticon2,R.drawable.hearticon3
            ,R.drawable.hearticon4,R.drawable.hearticon5,R.drawable.hearticon6,R.drawable.hearticon7,R.drawable.hearticon8};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_features);

        listView = findViewById(R.id.listview);
        tv = findViewById(R.id.text_weightmeasure);
        linearpro = findViewById(R.id.linearpro);

        // The PRO banner opens Unlock_pro_features whatever the flag's value.
        linearpro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent moveorder = new Intent(ProHeart.this, Unlock_pro_features.class);
                startActivity(moveorder);
            }
        });

        name="PRO Features for Healthy Heart";
        tv.setText("PRO Features for Healthy Heart");

        // Loaded before the adapter is built, since the adapter takes this array as its items.
        category = getResources().getStringArray(R.array.heartcategory);

        imgabout = findViewById(R.id.imgabout);
        imgback =findViewById(R.id.imgback);

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imgabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent aboutus = new Intent(getApplicationContext(),Aboutus.class);
                startActivity(aboutus);

            }
        });

        MyAdapter adapter = new MyAdapter(this, R.layout.vitaminlist,category);
        listView.setAdapter(adapter);

        // Row 1 opens SevenDays with key "heartweek"; every other row opens DietPlan with key
        // "heart" plus (i + 1), so row 3 sends "heart4" and "heart2" is never sent.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, final long l) {
                switch (i) {
                    case 0:
                        // check1 is set in onStart, which runs before the list can take a click,
                        // so it holds the stored flag or the default true.
                        if (check1 == true) {
                            try {
                                setupBillingClient(ITEM_SKU2);
                            } catch(IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(ProHeart.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // A separate test rather than an else: billing only changes check1 later,
                        // in its callbacks, so a click that started a purchase does not also open
                        // the plan here.
                        if (check1 == false) {
                            Intent moveorder = new Intent(ProHeart.this, DietPlan.class);
                            moveorder.putExtra("key", "heart1");
                            moveorder.putExtra("name", name);
                            startActivity(moveorder);
                        }
                        break;

                    case 1:
                        if (check1 == true) {
                            try {
                                setupBillingClient(ITEM_SKU2);
                            } catch(IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(ProHeart.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (check1 == false) {
                            // The only row that leads to the week view instead of DietPlan.
                            Intent moveorder=new Intent(ProHeart.this,SevenDays.class);
                            moveorder.putExtra("key", "heartweek");
                            moveorder.putExtra("name",name);
                            startActivity(moveorder);
                        }
                        break;

                    case 2:
                        if (check1 == true) {
                            try {
                                setupBillingClient(ITEM_SKU2);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(ProHeart.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (check1 == false) {
                            Intent moveorder = new Intent(ProHeart.this, DietPlan.class);
                            moveorder.putExtra("key", "heart3");
                            moveorder.putExtra("name", name);
                            startActivity(moveorder);
                        }
                        break;

                    case 3:
                        if (check1 == true) {
                            try {
                                setupBillingClient(ITEM_SKU2);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(ProHeart.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (check1 == false) {
                            Intent moveorder = new Intent(ProHeart.this, DietPlan.class);
                            moveorder.putExtra("key", "heart4");
                            moveorder.putExtra("name", name);
                            startActivity(moveorder);
                        }
                        break;

                    case 4:
                        if (check1 == true) {
                            try {
                                setupBillingClient(ITEM_SKU2);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(ProHeart.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (check1 == false) {
                            Intent moveorder = new Intent(ProHeart.this, DietPlan.class);
                            moveorder.putExtra("key", "heart5");
                            moveorder.putExtra("name", name);
                            startActivity(moveorder);
                        }
                        break;

                    case 5:
                        if (check1 == true) {
                            try {
                                setupBillingClient(ITEM_SKU2);
                            } catch(IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(ProHeart.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (check1 == false) {
                            Intent moveorder = new Intent(ProHeart.this, DietPlan.class);
                            moveorder.putExtra("key", "heart6");
                            moveorder.putExtra("name", name);
                            startActivity(moveorder);
                        }
                        break;

                    case 6:
                        if (check1 == true) {
                            try {
                                setupBillingClient(ITEM_SKU2);
                            } catch(IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(ProHeart.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (check1 == false) {
                            Intent moveorder = new Intent(ProHeart.this, DietPlan.class);
                            moveorder.putExtra("key", "heart7");
                            moveorder.putExtra("name", name);
                            startActivity(moveorder);
                        }
                        break;

                    case 7:
                        if (check1 == true) {
                            try {
                                setupBillingClient(ITEM_SKU2);
                            } catch(IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(ProHeart.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (check1 == false) {
                            Intent moveorder = new Intent(ProHeart.this, DietPlan.class);
                            moveorder.putExtra("key", "heart8");
                            moveorder.putExtra("name", name);
                            startActivity(moveorder);
                        }
                        break;
                }
            }
        });
        // Both gc calls only ask the VM to collect garbage; clearCache then empties this
        // activity's memoryCache.
        System.gc();
        Runtime.getRuntime().gc();
        clearCache();
    }

    /**
     * Per-activity cache, emptied once at the end of onCreate.
     */
    MemoryCache memoryCache=new MemoryCache();

    public void clearCache() {
        memoryCache.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read in onStart rather than onCreate, so the flag is reloaded each time the activity
        // becomes visible; the default true means a device with no stored value treats the
        // features as locked.
        sp1 = getSharedPreferences("unlock", MODE_PRIVATE);
        check1 = sp1.getBoolean("pro", true);
    }

    private void setupBillingClient(String skuID) {
        // A fresh client per call, with pending purchases enabled and this activity as the
        // listener for purchase results.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // The disconnect handler is empty, so a dropped connection ends this purchase attempt
        // without a retry.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() { }
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The product query runs inside the setup callback, so it waits for the
                // connection; whether the flow launches depends only on the query's own result.
                List<String> skuList = new ArrayList<String>();
                skuList.add(skuID);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Launches only when the query is OK and returned at least one item; since
                        // a single id was requested, the first entry is that product.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                            mBillingClient.launchBillingFlow(ProHeart.this, flowParams);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // With an OK result and a list, purchased becomes true if any entry is in the PURCHASED
        // state; pending entries do not count.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            boolean purchased = false;
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    purchased = true;
                }
            }
            if (purchased) {
                // commit writes synchronously, so the relaunched activity's onStart already reads
                // false.
                SharedPreferences.Editor editor = sp1.edit();
                editor.putBoolean("pro", false);
                editor.commit();
                check1 = false;
                // finish followed by startActivity(getIntent()) reopens this same screen, whose
                // clicks then open the plans.
                finish();
                startActivity(getIntent());
            }
            // Every purchase in the list is passed on for consumption; handlePurchase skips any
            // entry that is not PURCHASED.
            for (Purchase purchase : purchases){ handlePurchase(purchase); }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            SharedPreferences.Editor editor = sp1.edit();
            editor.putBoolean("pro", false);
            editor.commit();
            check1 = false;
        }
    }

    void handlePurchase(Purchase purchase) {
        // Consuming by purchase token lets Play sell the product again; the unlock lasts only
        // through the stored "pro" preference.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    // Logs the debug message under the tag "ContentValues" whatever the response
                    // code.
                    Log.i("ContentValues", billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        //Unlock features
                        SharedPreferences.Editor editor = sp1.edit();
                        // Writes the same false value as onPurchasesUpdated; check1 is not touched
                        // here.
                        editor.putBoolean("pro", false);
                        editor.commit();
                    }
                }
            };
            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }

    @Override
    public void  onBackPressed()
    {
        // After the default back handling, starts Mineral_Contents with CLEAR_TOP, which brings an
        // existing instance forward and clears activities above it, and passes an "EXIT" extra set
        // to true.
        super.onBackPressed();
        Intent myIntent = new Intent(getApplicationContext(), Mineral_Contents.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myIntent.putExtra("EXIT", true);
        startActivity(myIntent);
    }
}
