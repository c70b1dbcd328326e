/*
 * Shows one mineral's article, picked by the "All" string extra. It fills up to ten
 * heading-and-body sections and up to 23 captioned image rows from string and drawable resources,
 * and hides whatever that key does not use. Ads appear only when FirstScreen.ads equals 3 and the
 * "check" flag in the "payment" preferences is still true. Tapping any stop-ads control starts a
 * Play Billing purchase of "stop.ads"; a successful result clears that flag in memory and on disk,
 * consumes the purchase and reopens Mineral_Contents. Back presses read the "key" integer from
 * "MyPref" and may show a rating dialog that writes it back before the screen closes.
 */
package velmebex.onelife2care.com.vitaminsfoodsources;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener so that each billing client built in setupBillingClient
 * delivers its results to onPurchasesUpdated on this same activity instance; the listener is
 * passed to the client through setListener(this) rather than through any separate object.
 */
public class All_mineral_data extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * head_textN and cont_textN, for N from 1 to 10, hold a section heading and its body.
     * text_imgN, for N from 1 to 23, is the caption paired with imgN. head_title shows the "title"
     * extra. The switch in onCreate writes HTML-rendered resource strings into these views or
     * hides them, depending on the mineral key.
     */
    TextView head_text1, cont_text1, head_text2, cont_text2, head_text3, cont_text3, head_text4, cont_text4,
            head_text5, cont_text5, head_text6, cont_text6, head_text7, cont_text7, head_text8, cont_text8,
            head_text9, cont_text9, head_text10, cont_text10, text_img1, text_img2, text_img3, text_img4, text_img5,
            text_img6, text_img7, text_img8, text_img9, text_img10, text_img11, text_img12, text_img13, text_img14, text_img15,
            text_img16, text_img17, text_img18, text_img19, text_img20,text_img21,text_img22,text_img23, head_title;

    /**
     * img1 to img23 each get at most one drawable per key, set through setImageResource in the
     * switch; shareapp and imgback are toolbar controls wired in onCreate.
     */
    ImageView img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, img11, img12, img13, img14, img15, img16, img17, img18, img19, img20, img21, img22, img23, shareapp, imgback;
    /**
     * Mineral key from the "All" extra that selects the switch case. A key that matches no case
     * leaves every view as the layout defines it, and a null key makes the String switch throw
     * NullPointerException.
     */
    String data;
    /**
     * In the switch, ll5 to ll10 are hidden per key to drop whole sections, ll4 only for "sul",
     * and ll1 to ll3 never. Of the row containers, ll_image9, ll_image10 and ll_image11 to
     * ll_image23 are hidden from the first unused index upward when a key has fewer than 23
     * images.
     */
    LinearLayout ll_image, ll_image1, ll_image2, ll_image3, ll_image4, ll_image5, ll_image6, ll_image7, ll_image8, ll_image9,
            ll_image10, ll_image11, ll_image12, ll_image13, ll_image14, ll_image15, ll_image16, ll_image17, ll_image18, ll_image19, ll_image20,ll_image21,ll_image22,ll_image23, ll1,ll2,ll3,ll4,ll5,ll6,ll7,ll8,ll9,ll10;
    /**
     * Banner ad view, assigned only inside the ad branch of onCreate, so it stays null whenever
     * ads are off; onDestroy tests it before destroying anything.
     */
    private AdView mAdView1;
    /**
     * AdsCross1 and AdsCross3 are tap targets that start the stop-ads purchase; linearads1 and
     * linearads3 are the ad wrappers, both set GONE at start.
     */
    LinearLayout AdsCross1, AdsCross3, linearads1, linearads3;
    SharedPreferences sharedPreferencesStopAd;
    ImageView stopads;
    /**
     * Rating state from "MyPref" under "key", defaulting to 0. onBackPressed shows the rating
     * dialog only when it equals 2; the dialog's buttons store 3 or 0.
     */
    int rate;
    /**
     * Handle on the "MyPref" file. It is reassigned in onStart and again inside each dialog button
     * listener just before writing.
     */
    SharedPreferences sp;
    /**
     * The two included layouts. Each contains its own btn and btn1, so button lookups go through
     * these parent views.
     */
    View view1, view2;
    /**
     * Rating dialog created in rateus, kept as a field so the anonymous button listeners can
     * dismiss it.
     */
    AlertDialog dialog;
    /**
     * Store page opened by the rating dialog's positive button; the share text uses the applink
     * string resource instead of this field.
     */
    String applink = "https://play.google.com/store/apps/details?id=com.example.nutrientguide";
    /**
     * Placeholder handed to AdMethod.ShowAds; assigned in the same branch as mAdView1.
     */
    FrameLayout frameLayout;
    /**
     * A new client replaces this field on every stop-ads tap. handlePurchase consumes through
     * whichever client was built last.
     */
    BillingClient mBillingClient;
    /**
     * Handle on the "payment" file that persists the check flag across launches.
     */
    SharedPreferences sharedpreferences;
    /**
     * Static, so every instance of this class shares one value for as long as the process lives.
     * true lets ads load. Each onCreate reloads it from "payment" with default true. It is set to
     * false after a PURCHASED result, an ITEM_ALREADY_OWNED result or a successful consume.
     */
    static Boolean check;
    /**
     * Text for head_title, read from the "title" extra.
     */
    String title;
    /**
     * Emptied once through clearCache during onCreate, before the switch sets any images.
     */
    MemoryCache memoryCache = new MemoryCache();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or every lookup returns null
        // and the first setText throws.
        setContentView(R.layout.activity_all_mineral_data);
        // Reads the purchase flag before the ad branch further down, which depends on it. A
        // missing entry counts as true, so a fresh install shows ads until a purchase is recorded.
        sharedpreferences = getSharedPreferences("payment", Context.MODE_PRIVATE);
        check = sharedpreferences.getBoolean("check",true);
        // getExtras returns null when the starting Intent carried no extras, and the next line
        // would then throw. Callers must pass both "All" and "title".
        Bundle bundle = getIntent().getExtras();
        data = bundle.getString("All");
        title = bundle.getString("title");
        head_title = findViewById(R.id.headtitle);
        head_title.setText(title);
        imgback = findViewById(R.id.imgback);
        // The back arrow goes through onBackPressed, so the rating check there applies to the
        // toolbar button as well as the system back key.
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Reads the rating state once here; onStart reads it again, which covers returns to this
        // screen from another activity.
        sp = getSharedPreferences("MyPref", MODE_PRIVATE);
        rate = sp.getInt("key", 0);

        // view1 and view2 include the same layout, so both hold buttons with ids btn and btn1.
        // Looking them up on each parent view picks that copy, whereas an activity-wide lookup
        // would return only the first match.
        view1 = findViewById(R.id.include1);
        // In both included blocks, btn opens Consult and btn1 opens Order, each started from the
        // application context.
        Button btn = view1.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Consult.class);
                startActivity(i);
            }
        });
        Button btn1 = view1.findViewById(R.id.btn1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Order.class);
                startActivity(i);
            }
        });

        // Second copy, wired exactly like view1, so both placements of the included layout behave
        // the same.
        view2 = findViewById(R.id.include2);
        Button btn2 = view2.findViewById(R.id.btn);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Consult.class);
                startActivity(i);
            }
        });
        Button btn3 = view2.findViewById(R.id.btn1);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Order.class);
                startActivity(i);
            }
        });


        // Section containers ll1 to ll10 and rows ll_image11 to ll_image20 are looked up
        // interleaved; the lookup order has no effect, since each call only fetches a view by id.
        ll1 = findViewById(R.id.ll1);
        ll_image11 = findViewById(R.id.ll_image11);

        ll2 = findViewById(R.id.ll2);
        ll_image12 = findViewById(R.id.ll_image12);

        ll3 = findViewById(R.id.ll3);
        ll_image13 = findViewById(R.id.ll_image13);

        ll4 = findViewById(R.id.ll4);
        ll_image14 = findViewById(R.id.ll_image14);

        ll5 = findViewById(R.id.ll5);
        ll_image15 = findViewById(R.id.ll_image15);

        ll6 = findViewById(R.id.ll6);
        ll_image16 = findViewById(R.id.ll_image16);

        ll7 = findViewById(R.id.ll7);
        ll_image17 = findViewById(R.id.ll_image17);

        ll8 = findViewById(R.id.ll8);
        ll_image18 = findViewById(R.id.ll_image18);

        ll9 = findViewById(R.id.ll9);
        ll_image19 = findViewById(R.id.ll_image19);

        ll10 = findViewById(R.id.ll10);
        ll_image20 = findViewById(R.id.ll_image20);

        // Remaining image rows. Of these, only ll_image9, ll_image10 and ll_image21 to ll_image23
        // are ever hidden by the switch.
        ll_image21 = findViewById(R.id.ll_image21);
        ll_image = findViewById(R.id.ll_image);
        ll_image22 = findViewById(R.id.ll_image22);
        ll_image1 = findViewById(R.id.ll_image1);
        ll_image23 = findViewById(R.id.ll_image23);
        ll_image2 = findViewById(R.id.ll_image2);
        ll_image3 = findViewById(R.id.ll_image3);
        ll_image4 = findViewById(R.id.ll_image4);
        ll_image5 = findViewById(R.id.ll_image5);
        ll_image6 = findViewById(R.id.ll_image6);
        ll_image7 = findViewById(R.id.ll_image7);
        ll_image8 = findViewById(R.id.ll_image8);
        ll_image9 = findViewById(R.id.ll_image9);
        ll_image10 = findViewById(R.id.ll_image10);
        // Heading and body views for sections 1 to 10. Views that a case neither sets nor hides
        // keep whatever text the layout gives them.
        head_text1 = findViewById(R.id.head_text1);
        cont_text1 = findViewById(R.id.cont_text1);

        head_text2 = findViewById(R.id.head_text2);
        cont_text2 = findViewById(R.id.cont_text2);

        head_text3 = findViewById(R.id.head_text3);
        cont_text3 = findViewById(R.id.cont_text3);

        head_text4 = findViewById(R.id.head_text4);
        cont_text4 = findViewById(R.id.cont_text4);
        head_text5 = findViewById(R.id.head_text5);
        cont_text5 = findViewById(R.id.cont_text5);
        head_text6 = findViewById(R.id.head_text6);
        cont_text6 = findViewById(R.id.cont_text6);
        head_text7 = findViewById(R.id.head_text7);
        cont_text7 = findViewById(R.id.cont_text7);

        head_text8 = findViewById(R.id.head_text8);
        cont_text8 = findViewById(R.id.cont_text8);
        head_text9 = findViewById(R.id.head_text9);
        cont_text9 = findViewById(R.id.cont_text9);
        head_text10 = findViewById(R.id.head_text10);
        cont_text10 = findViewById(R.id.cont_text10);

        // Caption views, looked up in pairs N and N plus 10. text_img21 to text_img23 are filled
        // only for "iron".
        text_img1 = findViewById(R.id.text_img1);
        text_img11 = findViewById(R.id.text_img11);
        text_img2 = findViewById(R.id.text_img2);
        text_img12 = findViewById(R.id.text_img12);
        text_img3 = findViewById(R.id.text_img3);
        text_img13 = findViewById(R.id.text_img13);
        text_img4 = findViewById(R.id.text_img4);
        text_img14 = findViewById(R.id.text_img14);
        text_img5 = findViewById(R.id.text_img5);
        text_img15 = findViewById(R.id.text_img15);
        text_img6 = findViewById(R.id.text_img6);
        text_img16 = findViewById(R.id.text_img16);
        text_img7 = findViewById(R.id.text_img7);
        text_img17 = findViewById(R.id.text_img17);
        text_img8 = findViewById(R.id.text_img8);
        text_img18 = findViewById(R.id.text_img18);
        text_img9 = findViewById(R.id.text_img9);
        text_img19 = findViewById(R.id.text_img19);
        text_img10 = findViewById(R.id.text_img10);
        text_img20 = findViewById(R.id.text_img20);
        text_img21 = findViewById(R.id.text_img21);
        text_img22 = findViewById(R.id.text_img22);
        text_img23 = findViewById(R.id.text_img23);

        // Image views in the same pairing. The switch sets an image only for rows it keeps
        // visible.
        img1 = findViewById(R.id.img1);
        img11 = findViewById(R.id.img11);
        img2 = findViewById(R.id.img2);
        img12 = findViewById(R.id.img12);
        img3 = findViewById(R.id.img3);
        img13 = findViewById(R.id.img13);
        img4 = findViewById(R.id.img4);
        img14 = findViewById(R.id.img14);
        img5 = findViewById(R.id.img5);
        img15 = findViewById(R.id.img15);
        img6 = findViewById(R.id.img6);
        img16 = findViewById(R.id.img16);
        img7 = findViewById(R.id.img7);
        img17 = findViewById(R.id.img17);
        img8 = findViewById(R.id.img8);
        img18 = findViewById(R.id.img18);
        img9 = findViewById(R.id.img9);
        img19 = findViewById(R.id.img19);
        img10 = findViewById(R.id.img10);
        img20 = findViewById(R.id.img20);
        img21 = findViewById(R.id.img21);
        img22 = findViewById(R.id.img22);
        img23 = findViewById(R.id.img23);

        // Both ad wrappers start hidden. linearads1 is revealed only after the banner reports a
        // load, and linearads3 is passed to AdMethod.ShowAds, with no other code here making it
        // visible.
        AdsCross1 = findViewById(R.id.AdsCross1);
        AdsCross3 = findViewById(R.id.AdsCross3);
        linearads1 = findViewById(R.id.linearads1);
        linearads1.setVisibility(View.GONE);
        linearads3 = findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE);
        stopads = findViewById(R.id.stopads);
        shareapp = findViewById(R.id.shareapp);
        // The stop-ads icon starts hidden and is shown below only when FirstScreen.ads equals 3.
        stopads.setVisibility(View.GONE);

        // All three stop-ads controls call setupBillingClient with the same product id. Any
        // exception thrown while building or connecting the client is swallowed, so a failure
        // leaves the screen as it was and shows no message.
        AdsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    setupBillingClient("stop.ads");
                } catch (Exception e) {
                }
            }
        });
        // Same purchase entry point as AdsCross1, attached to the second ad wrapper's close
        // control.
        AdsCross3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    setupBillingClient("stop.ads");
                } catch (Exception e) {
                }
            }
        });

        // Toolbar variant of the same purchase entry point; it is reachable only when the icon was
        // made visible.
        stopads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    setupBillingClient("stop.ads");
                } catch (Exception e) {
                }
            }
        });

        // Builds a plain-text share whose subject is app_name and whose body ends with the applink
        // string resource. createChooser shows the picker even when the user has set a default app
        // for ACTION_SEND.
        shareapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                // Marks the launched activity to be cleared from this task when the task is reset,
                // for example on a relaunch from the home screen.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                String sAux =  "Hey! I recommend this App for " + getResources().getString(R.string.app_name) + ". Click this link to download.  \n" + "\n" + getResources().getString(R.string.applink);
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(i, "Share link!"));
            }
        });

        // The icon depends only on FirstScreen.ads, while the ads also need check. Example:
        // FirstScreen.ads equal to 3 with check false shows the icon but loads no ads.
        if (FirstScreen.ads == 3) {
            stopads.setVisibility(View.VISIBLE);
        }
        // Both ads load only when both conditions hold. Otherwise mAdView1 and frameLayout stay
        // null for the life of this activity.
        if (FirstScreen.ads == 3 && check == true) {
            AdRequest request = new AdRequest.Builder()
                    .addTestDevice(String.valueOf(R.string.appid))
                    .build();
            mAdView1 = findViewById(R.id.adView1);
            // The banner stays GONE until its listener fires, so a failed load never leaves an
            // empty banner slot.
            mAdView1.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView1.loadAd(adRequest);
            // The load completes asynchronously, so the listener is already attached by the time
            // onAdLoaded is delivered on the main thread.
            mAdView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Reveals the banner and its wrapper together, because the wrapper was set
                    // GONE earlier in onCreate.
                    mAdView1.setVisibility(View.VISIBLE);
                    linearads1.setVisibility(View.VISIBLE);
                }
            });
            frameLayout = findViewById(R.id.fl_adplaceholder);
            // The second ad is delegated to AdMethod.ShowAds, which receives this activity, the
            // placeholder and the linearads3 wrapper.
            AdMethod.ShowAds(this, frameLayout, linearads3);
        }
        // These calls only request a collection, and the runtime may ignore them; clearCache then
        // empties memoryCache before the switch loads new drawables.
        System.gc();
        Runtime.getRuntime().gc();
        clearCache();


        // Each case fills the sections and image rows its key uses and hides the rest; there is no
        // default branch. Every case except "iron" hides ll7, and only "iron" uses all 23 image
        // rows. Six keys ("sod", "chl", "sul", "cob", "flu", "moly") are text only: they hide ll8
        // onward and never touch the image rows.
        switch (data) {
            // "cal": sections 1 to 4, 9 and 10 get full text, section 8 keeps its heading with the
            // body hidden, and 17 image rows are filled.
            case "cal":
                head_text1.setText(Html.fromHtml(getResources().getString(R.string.calht1)));
                cont_text1.setText(Html.fromHtml(getResources().getString(R.string.calct1)));

                head_text2.setText(Html.fromHtml(getResources().getString(R.string.calht2)));
                cont_text2.setText(Html.fromHtml(getResources().getString(R.string.calct2)));

                head_text3.setText(Html.fromHtml(getResources().getString(R.string.calht3)));
                cont_text3.setText(Html.fromHtml(getResources().getString(R.string.calct3)));

                head_text4.setText(Html.fromHtml(getResources().getString(R.string.calht4)));
                cont_text4.setText(Html.fromHtml(getResources().getString(R.string.calct4)));

                ll5.setVisibility(View.GONE);
                ll6.setVisibility(View.GONE);
                ll7.setVisibility(View.GONE);

                head_text8.setText(Html.fromHtml(getResources().getString(R.string.calht8)));
                cont_text8.setVisibility(View.GONE);

                text_img1.setText(Html.fromHtml(getResources().getString(R.string.calti1)));
                img1.setImageResource(R.drawable.cal1);

                text_img2.setText(Html.fromHtml(getResources().getString(R.string.calti2)));
                img2.setImageResource(R.drawable.cal2);

                text_img3.setText(Html.fromHtml(getResources().getString(R.string.calti3)));
                img3.setImageResource(R.drawable.cal3);

                text_img4.setText(Html.fromHtml(getResources().getString(R.string.calti4)));
                img4.setImageResource(R.drawable.cal4);

                text_img5.setText(Html.fromHtml(getResources().getString(R.string.calti5)));
                img5.setImageResource(R.drawable.cal5);

                text_img6.setText(Html.fromHtml(getResources().getString(R.string.calti6)));
                img6.setImageResource(R.drawable.cal6);

                text_img7.setText(Html.fromHtml(getResources().getString(R.string.calti7)));
                img7.setImageResource(R.drawable.cal7);

                text_img8.setText(Html.fromHtml(getResources().getString(R.string.calti8)));
                img8.setImageResource(R.drawable.cal8);

                text_img9.setText(Html.fromHtml(getResources().getString(R.string.calti9)));
                img9.setImageResource(R.drawable.cal9);

                text_img10.setText(Html.fromHtml(getResources().getString(R.string.calti10)));
                img10.setImageResource(R.drawable.cal10);

                text_img11.setText(Html.fromHtml(getResources().getString(R.string.calti11)));
                img11.setImageResource(R.drawable.cal11);

                text_img12.setText(Html.fromHtml(getResources().getString(R.string.calti12)));
                img12.setImageResource(R.drawable.cal12);

                text_img13.setText(Html.fromHtml(getResources().getString(R.string.calti13)));
                img13.setImageResource(R.drawable.cal13);

                text_img14.setText(Html.fromHtml(getResources().getString(R.string.calti14)));
                img14.setImageResource(R.drawable.cal14);

                text_img15.setText(Html.fromHtml(getResources().getString(R.string.calti15)));
                img15.setImageResource(R.drawable.cal15);

                text_img16.setText(Html.fromHtml(getResources().getString(R.string.calti16)));
                img16.setImageResource(R.drawable.cal16);

                text_img17.setText(Html.fromHtml(getResources().getString(R.string.calti17)));
                img17.setImageResource(R.drawable.cal17);

                // Rows 18 to 23 are hidden: 17 filled plus 6 hidden covers all 23. To add an image
                // for this key, set text_img18 and img18 and drop the matching hide call.
                ll_image18.setVisibility(View.GONE);
                ll_image19.setVisibility(View.GONE);
                ll_image20.setVisibility(View.GONE);
                ll_image21.setVisibility(View.GONE);
                ll_image22.setVisibility(View.GONE);
                ll_image23.setVisibility(View.GONE);

                head_text9.setText(Html.fromHtml(getResources().getString(R.string.calht9)));
                cont_text9.setText(Html.fromHtml(getResources().getString(R.string.calct9)));

                // "cal" is the only key that fills section 10; every other case hides ll10.
                head_text10.setText(Html.fromHtml(getResources().getString(R.string.calht10)));
                cont_text10.setText(Html.fromHtml(getResources().getString(R.string.calct10)));
                break;

            // "phos": sections 1 to 6 and 8 get full text, section 7 is hidden, 13 image rows are
            // filled, section 9 shows its body without a heading, and section 10 is hidden.
            case "phos":
                head_text1.setText(Html.fromHtml(getResources().getString(R.string.phosht1)));
                cont_text1.setText(Html.fromHtml(getResources().getString(R.string.phosct1)));

                head_text2.setText(Html.fromHtml(getResources().getString(R.string.phosht2)));
                cont_text2.setText(Html.fromHtml(getResources().getString(R.string.phosct2)));

                head_text3.setText(Html.fromHtml(getResources().getString(R.string.phosht3)));
                cont_text3.setText(Html.fromHtml(getResources().getString(R.string.phosct3)));

                head_text4.setText(Html.fromHtml(getResources().getString(R.string.phosht4)));
                cont_text4.setText(Html.fromHtml(getResources().getString(R.string.phosct4)));
                head_text5.setText(Html.fromHtml(getResources().getString(R.string.phosht5)));
                cont_text5.setText(Html.fromHtml(getResources().getString(R.string.phosct5)));
                head_text6.setText(Html.fromHtml(getResources().getString(R.string.phosht6)));
                cont_text6.setText(Html.fromHtml(getResources().getString(R.string.phosct6)));

                ll7.setVisibility(View.GONE);

                head_text8.setText(Html.fromHtml(getResources().getString(R.string.phosht8)));
                cont_text8.setText(Html.fromHtml(getResources().getString(R.string.phosct8)));

                text_img1.setText(Html.fromHtml(getResources().getString(R.string.phosti1)));
                img1.setImageResource(R.drawable.phos1);

                text_img2.setText(Html.fromHtml(getResources().getString(R.string.phosti2)));
                img2.setImageResource(R.drawable.phos2);

                text_img3.setText(Html.fromHtml(getResources().getString(R.string.phosti3)));
                img3.setImageResource(R.drawable.phos3);

                text_img4.setText(Html.fromHtml(getResources().getString(R.string.phosti4)));
                img4.setImageResource(R.drawable.phos4);

                text_img5.setText(Html.fromHtml(getResources().getString(R.string.phosti5)));
                img5.setImageResource(R.drawable.phos5);

                text_img6.setText(Html.fromHtml(getResources().getString(R.string.phosti6)));
                img6.setImageResource(R.drawable.phos6);

                text_img7.setText(Html.fromHtml(getResources().getString(R.string.phosti7)));
                img7.setImageResource(R.drawable.phos7);

                text_img8.setText(Html.fromHtml(getResources().getString(R.string.phosti8)));
                img8.setImageResource(R.drawable.phos8);

                text_img9.setText(Html.fromHtml(getResources().getString(R.string.phosti9)));
                img9.setImageResource(R.drawable.phos9);

                text_img10.setText(Html.fromHtml(getResources().getString(R.string.phosti10)));
                img10.setImageResource(R.drawable.phos10);

                text_img11.setText(Html.fromHtml(getResources().getString(R.string.phosti11)));
                img11.setImageResource(R.drawable.phos11);

                text_img12.setText(Html.fromHtml(getResources().getString(R.string.phosti12)));
                img12.setImageResource(R.drawable.phos12);

                text_img13.setText(Html.fromHtml(getResources().getString(R.string.phosti13)));
                img13.setImageResource(R.drawable.phos13);

                // Ten trailing rows, 14 to 23, are hidden: 13 filled plus 10 hidden equals 23.
                ll_image14.setVisibility(View.GONE);
                ll_image15.setVisibility(View.GONE);
                ll_image16.setVisibility(View.GONE);
                ll_image17.setVisibility(View.GONE);
                ll_image18.setVisibility(View.GONE);
                ll_image19.setVisibility(View.GONE);
                ll_image20.setVisibility(View.GONE);
                ll_image21.setVisibility(View.GONE);
                ll_image22.setVisibility(View.GONE);
                ll_image23.setVisibility(View.GONE);

                // Only the heading view is hidden, so ll9 stays visible and the section 9 body
                // still shows.
                head_text9.setVisibility(View.GONE);
                cont_text9.setText(Html.fromHtml(getResources().getString(R.string.phosct9)));

                ll10.setVisibility(View.GONE);
                break;
            // "mag": sections 1 to 4 and 8 get full text, 5 to 7 are hidden, 18 image rows are
            // filled, section 9 shows its body only, and 10 is hidden. The section 8 text is set
            // before ll5 to ll7 are hidden, an order with no visible effect.
            case "mag":
                head_text1.setText(Html.fromHtml(getResources().getString(R.string.maght1)));
                cont_text1.setText(Html.fromHtml(getResources().getString(R.string.magct1)));

                head_text2.setText(Html.fromHtml(getResources().getString(R.string.maght2)));
                cont_text2.setText(Html.fromHtml(getResources().getString(R.string.magct2)));

                head_text3.setText(Html.fromHtml(getResources().getString(R.string.maght3)));
                cont_text3.setText(Html.fromHtml(getResources().getString(R.string.magct3)));

                head_text4.setText(Html.fromHtml(getResources().getString(R.string.maght4)));
                cont_text4.setText(Html.fromHtml(getResources().getString(R.string.magct4)));
                head_text8.setText(Html.fromHtml(getResources().getString(R.string.maght8)));
                cont_text8.setText(Html.fromHtml(getResources().getString(R.string.magct8)));

                ll5.setVisibility(View.GONE);
                ll6.setVisibility(View.GONE);
                ll7.setVisibility(View.GONE);

                text_img1.setText(Html.fromHtml(getResources().getString(R.string.magti1)));
                img1.setImageResource(R.drawable.mag1);

                text_img2.setText(Html.fromHtml(getResources().getString(R.string.magti2)));
                img2.setImageResource(R.drawable.mag2);

                text_img3.setText(Html.fromHtml(getResources().getString(R.string.magti3)));
                img3.setImageResource(R.drawable.mag3);

                text_img4.setText(Html.fromHtml(getResources().getString(R.string.magti4)));
                img4.setImageResource(R.drawable.mag4);

                text_img5.setText(Html.fromHtml(getResources().getString(R.string.magti5)));
                img5.setImageResource(R.drawable.mag5);

                text_img6.setText(Html.fromHtml(getResources().getString(R.string.magti6)));
                img6.setImageResource(R.drawable.mag6);

                text_img7.setText(Html.fromHtml(getResources().getString(R.string.magti7)));
                img7.setImageResource(R.drawable.mag7);

                text_img8.setText(Html.fromHtml(getResources().getString(R.string.magti8)));
                img8.setImageResource(R.drawable.mag8);

                text_img9.setText(Html.fromHtml(getResources().getString(R.string.magti9)));
                img9.setImageResource(R.drawable.mag9);

                text_img10.setText(Html.fromHtml(getResources().getString(R.string.magti10)));
                img10.setImageResource(R.drawable.mag10);

                text_img11.setText(Html.fromHtml(getResources().getString(R.string.magti11)));
                img11.setImageResource(R.drawable.mag11);

                text_img12.setText(Html.fromHtml(getResources().getString(R.string.magti12)));
                img12.setImageResource(R.drawable.mag12);

                text_img13.setText(Html.fromHtml(getResources().getString(R.string.magti13)));
                img13.setImageResource(R.drawable.mag13);

                text_img14.setText(Html.fromHtml(getResources().getString(R.string.magti14)));
                img14.setImageResource(R.drawable.mag14);

                text_img15.setText(Html.fromHtml(getResources().getString(R.string.magti15)));
                img15.setImageResource(R.drawable.mag15);

                text_img16.setText(Html.fromHtml(getResources().getString(R.string.magti16)));
                img16.setImageResource(R.drawable.mag16);

                text_img17.setText(Html.fromHtml(getResources().getString(R.string.magti17)));
                img17.setImageResource(R.drawable.mag17);

                text_img18.setText(Html.fromHtml(getResources().getString(R.string.magti18)));
                img18.setImageResource(R.drawable.mag18);

                // 18 filled plus 5 hidden, rows 19 to 23, equals 23.
                ll_image19.setVisibility(View.GONE);
                ll_image20.setVisibility(View.GONE);
                ll_image21.setVisibility(View.GONE);
                ll_image22.setVisibility(View.GONE);
                ll_image23.setVisibility(View.GONE);

                head_text9.setVisibility(View.GONE);
                cont_text9.setText(Html.fromHtml(getResources().getString(R.string.magct9)));

                ll10.setVisibility(View.GONE);
                break;

            // "sod": text only, sections 1 to 5; ll6 to ll10 are hidden.
            case "sod":
                head_text1.setText(Html.fromHtml(getResources().getString(R.string.sodht1)));
                cont_text1.setText(Html.fromHtml(getResources().getString(R.string.sodct1)));

                head_text2.setText(Html.fromHtml(getResources().getString(R.string.sodht2)));
                cont_text2.setText(Html.fromHtml(getResources().getString(R.string.sodct2)));

                head_text3.setText(Html.fromHtml(getResources().getString(R.string.sodht3)));
                cont_text3.setText(Html.fromHtml(getResources().getString(R.string.sodct3)));

                head_text4.setText(Html.fromHtml(getResources().getString(R.string.sodht4)));
                cont_text4.setText(Html.fromHtml(getResources().getString(R.string.sodct4)));

                head_text5.setText(Html.fromHtml(getResources().getString(R.string.sodht5)));
                cont_text5.setText(Html.fromHtml(getResources().getString(R.string.sodct5)));

                ll6.setVisibility(View.GONE);
                ll7.setVisibility(View.GONE);
                ll8.setVisibility(View.GONE);
                ll9.setVisibility(View.GONE);
                ll10.setVisibility(View.GONE);
                break;
            // "pot": sections 1 to 5, heading 8 without its body, 20 image rows, then 9 and 10
            // hidden.
            case "pot":
                head_text1.setText(Html.fromHtml(getResources().getString(R.string.potht1)));
                cont_text1.setText(Html.fromHtml(getResources().getString(R.string.potct1)));

                head_text2.setText(Html.fromHtml(getResources().getString(R.string.potht2)));
                cont_text2.setText(Html.fromHtml(getResources().getString(R.string.potct2)));

                head_text3.setText(Html.fromHtml(getResources().getString(R.string.potht3)));
                cont_text3.setText(Html.fromHtml(getResources().getString(R.string.potct3)));

                head_text4.setText(Html.fromHtml(getResources().getString(R.string.potht4)));
                cont_text4.setText(Html.fromHtml(getResources().getString(R.string.potct4)));

                head_text5.setText(Html.fromHtml(getResources().getString(R.string.potht5)));
                cont_text5.setText(Html.fromHtml(getResources().getString(R.string.potct5)));

                ll6.setVisibility(View.GONE);
                ll7.setVisibility(View.GONE);

                head_text8.setText(Html.fromHtml(getResources().getString(R.string.potht8)));
                cont_text8.setVisibility(View.GONE);

                text_img1.setText(Html.fromHtml(getResources().getString(R.string.potti1)));
                img1.setImageResource(R.drawable.pot1);

                text_img2.setText(Html.fromHtml(getResources().getString(R.string.potti2)));
                img2.setImageResource(R.drawable.pot2);

                text_img3.setText(Html.fromHtml(getResources().getString(R.string.potti3)));
                img3.setImageResource(R.drawable.pot3);

                text_img4.setText(Html.fromHtml(getResources().getString(R.string.potti4)));
                img4.setImageResource(R.drawable.pot4);

                text_img5.setText(Html.fromHtml(getResources().getString(R.string.potti5)));
                img5.setImageResource(R.drawable.pot5);

                text_img6.setText(Html.fromHtml(getResources().getString(R.string.potti6)));
                img6.setImageResource(R.drawable.pot6);

                text_img7.setText(Html.fromHtml(getResources().getString(R.string.potti7)));
                img7.setImageResource(R.drawable.pot7);

                text_img8.setText(Html.fromHtml(getResources().getString(R.string.potti8)));
                img8.setImageResource(R.drawable.pot8);

                text_img9.setText(Html.fromHtml(getResources().getString(R.string.potti9)));
                img9.setImageResource(R.drawable.pot9);

                text_img10.setText(Html.fromHtml(getResources().getString(R.string.potti10)));
                img10.setImageResource(R.drawable.pot10);

                text_img11.setText(Html.fromHtml(getResources().getString(R.string.potti11)));
                img11.setImageResource(R.drawable.pot11);


                text_img12.setText(Html.fromHtml(getResources().getString(R.string.potti12)));
                img12.setImageResource(R.drawable.pot12);


                text_img13.setText(Html.fromHtml(getResources().getString(R.string.potti13)));
                img13.setImageResource(R.drawable.pot13);


                text_img14.setText(Html.fromHtml(getResources().getString(R.string.potti14)));
                img14.setImageResource(R.drawable.pot14);


                text_img15.setText(Html.fromHtml(getResources().getString(R.string.potti15)));
                img15.setImageResource(R.drawable.pot15);


                text_img16.setText(Html.fromHtml(getResources().getString(R.string.potti16)));
                img16.setImageResource(R.drawable.pot16);


                text_img17.setText(Html.fromHtml(getResources().getString(R.string.potti17)));
                img17.setImageResource(R.drawable.pot17);


                text_img18.setText(Html.fromHtml(getResources().getString(R.string.potti18)));
                img18.setImageResource(R.drawable.pot18);


                text_img19.setText(Html.fromHtml(getResources().getString(R.string.potti19)));
                img19.setImageResource(R.drawable.pot19);


                text_img20.setText(Html.fromHtml(getResources().getString(R.string.potti20)));
                img20.setImageResource(R.drawable.pot20);


                // 20 filled plus 3 hidden equals 23, the fewest hidden rows of any key that fills
                // images.
                ll_image21.setVisibility(View.GONE);
                ll_image22.setVisibility(View.GONE);
                ll_image23.setVisibility(View.GONE);

                ll9.setVisibility(View.GONE);
                ll10.setVisibility(View.GONE);
                break;
            // "chl": text only, sections 1 to 6; ll7 to ll10 are hidden.
            case "chl":
                head_text1.setText(Html.fromHtml(getResources().getString(R.string.chlht1)));
                cont_text1.setText(Html.fromHtml(getResources().getString(R.string.chlct1)));

                head_text2.setText(Html.fromHtml(getResources().getString(R.string.chlht2)));
                cont_text2.setText(Html.fromHtml(getResources().getString(R.string.chlct2)));

                head_text3.setText(Html.fromHtml(getResources().getString(R.string.chlht3)));
                cont_text3.setText(Html.fromHtml(getResources().getString(R.string.chlct3)));

                head_text4.setText(Html.fromHtml(getResources().getString(R.string.chlht4)));
                cont_text4.setText(Html.fromHtml(getResources().getString(R.string.chlct4)));

                head_text5.setText(Html.fromHtml(getResources().getString(R.string.chlht5)));
                cont_text5.setText(Html.fromHtml(getResources().getString(R.string.chlct5)));

                head_text6.setText(Html.fromHtml(getResources().getString(R.string.chlht6)));
                cont_text6.setText(Html.fromHtml(getResources().getString(R.string.chlct6)));

                ll7.setVisibility(View.GONE);
                ll8.setVisibility(View.GONE);
                ll9.setVisibility(View.GONE);
                ll10.setVisibility(View.GONE);

                break;
            // "sul": the shortest case, with three sections. It is the only key that hides ll4, so
            // ll4 to ll10 all disappear.
            case "sul":
                head_text1.setText(Html.fromHtml(getResources().getString(R.string.sulht1)));
                cont_text1.setText(Html.fromHtml(getResources().getString(R.string.sulct1)));

                head_text2.setText(Html.fromHtml(getResources().getString(R.string.sulht2)));
                cont_text2.setText(Html.fromHtml(getResources().getString(R.string.sulct2)));

                head_text3.setText(Html.fromHtml(getResources().getString(R.string.sulht3)));
                cont_text3.setText(Html.fromHtml(getResources().getString(R.string.sulct3)));
                ll4.setVisibility(View.GONE);

                ll5.setVisibility(View.GONE);
                ll6.setVisibility(View.GONE);
                ll7.setVisibility(View.GONE);
                ll8.setVisibility(View.GONE);
                ll9.setVisibility(View.GONE);
                ll10.setVisibility(View.GONE);
                break;
            // "iron": the only key that fills section 7 and all 23 image rows, so it hides no
            // image row. Section 9 is shown in full and section 10 is hidden.
            case "iron":
                head_text1.setText(Html.fromHtml(getResources().getString(R.string.ironht1)));
                cont_text1.setText(Html.fromHtml(getResources().getString(R.string.ironct1)));

                head_text2.setText(Html.fromHtml(getResources().getString(R.string.ironht2)));
                cont_text2.setText(Html.fromHtml(getResources().getString(R.string.ironct2)));

                head_text3.setText(Html.fromHtml(getResources().getString(R.string.ironht3)));
                cont_text3.setText(Html.fromHtml(getResources().getString(R.string.ironct3)));

                head_text4.setText(Html.fromHtml(getResources().getString(R.string.ironht4)));
                cont_text4.setText(Html.fromHtml(getResources().getString(R.string.ironct4)));

                head_text5.setText(Html.fromHtml(getResources().getString(R.string.ironht5)));
                cont_text5.setText(Html.fromHtml(getResources().getString(R.string.ironct5)));

                head_text6.setText(Html.fromHtml(getResources().getString(R.string.ironht6)));
                cont_text6.setText(Html.fromHtml(getResources().getString(R.string.ironct6)));

                head_text7.setText(Html.fromHtml(getResources().getString(R.string.ironht7)));
                cont_text7.setText(Html.fromHtml(getResources().getString(R.string.ironct7)));

                // Heading 8 stays while its body view is hidden, the same pattern used for "cal",
                // "pot" and "man".
                head_text8.setText(Html.fromHtml(getResources().getString(R.string.ironht8)));
                cont_text8.setVisibility(View.GONE);

                text_img1.setText(Html.fromHtml(getResources().getString(R.string.ironti1)));
                img1.setImageResource(R.drawable.iron1);

                text_img2.setText(Html.fromHtml(getResources().getString(R.string.ironti2)));
                img2.setImageResource(R.drawable.iron2);

                text_img3.setText(Html.fromHtml(getResources().getString(R.string.ironti3)));
                img3.setImageResource(R.drawable.iron3);

                text_img4.setText(Html.fromHtml(getResources().getString(R.string.ironti4)));
                img4.setImageResource(R.drawable.iron4);

                text_img5.setText(Html.fromHtml(getResources().getString(R.string.ironti5)));
                img5.setImageResource(R.drawable.iron5);

                text_img6.setText(Html.fromHtml(getResources().getString(R.string.ironti6)));
                img6.setImageResource(R.drawable.iron6);

                text_img7.setText(Html.fromHtml(getResources().getString(R.string.ironti7)));
                img7.setImageResource(R.drawable.iron7);

                text_img8.setText(Html.fromHtml(getResources().getString(R.string.ironti8)));
                img8.setImageResource(R.drawable.iron8);

                text_img9.setText(Html.fromHtml(getResources().getString(R.string.ironti9)));
                img9.setImageResource(R.drawable.iron9);

                text_img10.setText(Html.fromHtml(getResources().getString(R.string.ironti10)));
                img10.setImageResource(R.drawable.iron10);

                text_img11.setText(Html.fromHtml(getResources().getString(R.string.ironti11)));
                img11.setImageResource(R.drawable.iron11);

                text_img12.setText(Html.fromHtml(getResources().getString(R.string.ironti12)));
                img12.setImageResource(R.drawable.iron12);

                text_img13.setText(Html.fromHtml(getResources().getString(R.string.ironti13)));
                img13.setImageResource(R.drawable.iron13);

                text_img14.setText(Html.fromHtml(getResources().getString(R.string.ironti14)));
                img14.setImageResource(R.drawable.iron14);

                text_img15.setText(Html.fromHtml(getResources().getString(R.string.ironti15)));
                img15.setImageResource(R.drawable.iron15);

                text_img16.setText(Html.fromHtml(getResources().getString(R.string.ironti16)));
                img16.setImageResource(R.drawable.iron16);

                text_img17.setText(Html.fromHtml(getResources().getString(R.string.ironti17)));
                img17.setImageResource(R.drawable.iron17);

                text_img18.setText(Html.fromHtml(getResources().getString(R.string.ironti18)));
                img18.setImageResource(R.drawable.iron18);

                text_img19.setText(Html.fromHtml(getResources().getString(R.string.ironti19)));
                img19.setImageResource(R.drawable.iron19);

                text_img20.setText(Html.fromHtml(getResources().getString(R.string.ironti20)));
                img20.setImageResource(R.drawable.iron20);

                text_img21.setText(Html.fromHtml(getResources().getString(R.string.ironti21)));
                img21.setImageResource(R.drawable.iron21);

                text_img22.setText(Html.fromHtml(getResources().getString(R.string.ironti22)));
                img22.setImageResource(R.drawable.iron22);

                text_img23.setText(Html.fromHtml(getResources().getString(R.string.ironti23)));
                img23.setImageResource(R.drawable.iron23);

                head_text9.setText(Html.fromHtml(getResources().getString(R.string.ironht9)));
                cont_text9.setText(Html.fromHtml(getResources().getString(R.string.ironct9)));

                ll10.setVisibility(View.GONE);
                break;
            // "man": sections 1 to 5, heading 8 only, 17 image rows with 18 to 23 hidden, section
            // 9 body only, and section 10 hidden.
            case "man":
                head_text1.setText(Html.fromHtml(getResources().getString(R.string.manht1)));
                cont_text1.setText(Html.fromHtml(getResources().getString(R.string.manct1)));

                head_text2.setText(Html.fromHtml(getResources().getString(R.string.manht2)));
                cont_text2.setText(Html.fromHtml(getResources().getString(R.string.manct2)));

                head_text3.setText(Html.fromHtml(getResources().getString(R.string.manht3)));
                cont_text3.setText(Html.fromHtml(getResources().getString(R.string.manct3)));

                head_text4.setText(Html.fromHtml(getResources().getString(R.string.manht4)));
                cont_text4.setText(Html.fromHtml(getResources().getString(R.string.manct4)));

                head_text5.setText(Html.fromHtml(getResources().getString(R.string.manht5)));
                cont_text5.setText(Html.fromHtml(getResources().getString(R.string.manct5)));

                ll6.setVisibility(View.GONE);
                ll7.setVisibility(View.GONE);

                head_text8.setText(Html.fromHtml(getResources().getString(R.string.manht8)));
                cont_text8.setVisibility(View.GONE);

                text_img1.setText(Html.fromHtml(getResources().getString(R.string.manti1)));
                img1.setImageResource(R.drawable.man1);

                text_img2.setText(Html.fromHtml(getResources().getString(R.string.manti2)));
                img2.setImageResource(R.drawable.man2);

                text_img3.setText(Html.fromHtml(getResources().getString(R.string.manti3)));
                img3.setImageResource(R.drawable.man3);

                text_img4.setText(Html.fromHtml(getResources().getString(R.string.manti4)));
                img4.setImageResource(R.drawable.man4);

                text_img5.setText(Html.fromHtml(getResources().getString(R.string.manti5)));
                img5.setImageResource(R.drawable.man5);

                text_img6.setText(Html.fromHtml(getResources().getString(R.string.manti6)));
                img6.setImageResource(R.drawable.man6);

                text_img7.setText(Html.fromHtml(getResources().getString(R.string.manti7)));
                img7.setImageResource(R.drawable.man7);

                text_img8.setText(Html.fromHtml(getResources().getString(R.string.manti8)));
                img8.setImageResource(R.drawable.man8);

                text_img9.setText(Html.fromHtml(getResources().getString(R.string.manti9)));
                img9.setImageResource(R.drawable.man9);

                text_img10.setText(Html.fromHtml(getResources().getString(R.string.manti10)));
                img10.setImageResource(R.drawable.man10);

                text_img11.setText(Html.fromHtml(getResources().getString(R.string.manti11)));
                img11.setImageResource(R.drawable.man11);

                text_img12.setText(Html.fromHtml(getResources().getString(R.string.manti12)));
                img12.setImageResource(R.drawable.man12);

                text_img13.setText(Html.fromHtml(getResources().getString(R.string.manti13)));
                img13.setImageResource(R.drawable.man13);

                text_img14.setText(Html.fromHtml(getResources().getString(R.string.manti14)));
                img14.setImageResource(R.drawable.man14);

                text_img15.setText(Html.fromHtml(getResources().getString(R.string.manti15)));
                img15.setImageResource(R.drawable.man15);

                text_img16.setText(Html.fromHtml(getResources().getString(R.string.manti16)));
                img16.setImageResource(R.drawable.man16);

                text_img17.setText(Html.fromHtml(getResources().getString(R.string.manti17)));
                img17.setImageResource(R.drawable.man17);

                ll_image18.setVisibility(View.GONE);
                ll_image19.setVisibility(View.GONE);
                ll_image20.setVisibility(View.GONE);
                ll_image21.setVisibility(View.GONE);
                ll_image22.setVisibility(View.GONE);
                ll_image23.setVisibility(View.GONE);

                // As with "phos", "mag" and "chr", the section 9 heading is hidden but its body is
                // set, so ll9 stays visible.
                head_text9.setVisibility(View.GONE);
                cont_text9.setText(Html.fromHtml(getResources().getString(R.string.manct9)));


                ll10.setVisibility(View.GONE);
                break;
            // "cop": sections 1 to 5 and full section 8, with only 8 image rows, so the 15 rows
            // from 9 to 23 are hidden (8 plus 15 equals 23). It is the only key that hides
            // ll_image9 and ll_image10.
            case "cop":
                head_text1.setText(Html.fromHtml(getResources().getString(R.string.copht1)));
                cont_text1.setText(Html.fromHtml(getResources().getString(R.string.copct1)));

                head_text2.setText(Html.fromHtml(getResources().getString(R.string.copht2)));
                cont_text2.setText(Html.fromHtml(getResources().getString(R.string.copct2)));

                head_text3.setText(Html.fromHtml(getResources().getString(R.string.copht3)));
                cont_text3.setText(Html.fromHtml(getResources().getString(R.string.copct3)));

                head_text4.setText(Html.fromHtml(getResources().getString(R.string.copht4)));
                cont_text4.setText(Html.fromHtml(getResources().getString(R.string.copct4)));

                head_text5.setText(Html.fromHtml(getResources().getString(R.string.copht5)));
                cont_text5.setText(Html.fromHtml(getResources().getString(R.string.copct5)));

                ll6.setVisibility(View.GONE);
                ll7.setVisibility(View.GONE);

                head_text8.setText(Html.fromHtml(getResources().getString(R.string.copht8)));
                cont_text8.setText(Html.fromHtml(getResources().getString(R.string.copct8)));

                text_img1.setText(Html.fromHtml(getResources().getString(R.string.copti1)));
                img1.setImageResource(R.drawable.cop1);

                text_img2.setText(Html.fromHtml(getResources().getString(R.string.copti2)));
                img2.setImageResource(R.drawable.cop2);

                text_img3.setText(Html.fromHtml(getResources().getString(R.string.copti3)));
                img3.setImageResource(R.drawable.cop3);

                text_img4.setText(Html.fromHtml(getResources().getString(R.string.copti4)));
                img4.setImageResource(R.drawable.cop4);

                text_img5.setText(Html.fromHtml(getResources().getString(R.string.copti5)));
                img5.setImageResource(R.drawable.cop5);

                text_img6.setText(Html.fromHtml(getResources().getString(R.string.copti6)));
                img6.setImageResource(R.drawable.cop6);

                text_img7.setText(Html.fromHtml(getResources().getString(R.string.copti7)));
                img7.setImageResource(R.drawable.cop7);

                text_img8.setText(Html.fromHtml(getResources().getString(R.string.copti8)));
                img8.setImageResource(R.drawable.cop8);

                ll_image9.setVisibility(View.GONE);
                ll_image10.setVisibility(View.GONE);
                ll_image11.setVisibility(View.GONE);
                ll_image12.setVisibility(View.GONE);
                ll_image13.setVisibility(View.GONE);
                ll_image14.setVisibility(View.GONE);
                ll_image15.setVisibility(View.GONE);
                ll_image16.setVisibility(View.GONE);
                ll_image17.setVisibility(View.GONE);
                ll_image18.setVisibility(View.GONE);
                ll_image19.setVisibility(View.GONE);
                ll_image20.setVisibility(View.GONE);
                ll_image21.setVisibility(View.GONE);
                ll_image22.setVisibility(View.GONE);
                ll_image23.setVisibility(View.GONE);

                ll9.setVisibility(View.GONE);
                ll10.setVisibility(View.GONE);
                break;
            // "iod": sections 1 to 5 and full section 8, 17 image rows with 18 to 23 hidden, then
            // sections 9 and 10 hidden.
            case "iod":
                head_text1.setText(Html.fromHtml(getResources().getString(R.string.iodht1)));
                cont_text1.setText(Html.fromHtml(getResources().getString(R.string.iodct1)));

                head_text2.setText(Html.fromHtml(getResources().getString(R.string.iodht2)));
                cont_text2.setText(Html.fromHtml(getResources().getString(R.string.iodct2)));

                head_text3.setText(Html.fromHtml(getResources().getString(R.string.iodht3)));
                cont_text3.setText(Html.fromHtml(getResources().getString(R.string.iodct3)));

                head_text4.setText(Html.fromHtml(getResources().getString(R.string.iodht4)));
                cont_text4.setText(Html.fromHtml(getResources().getString(R.string.iodct4)));

                head_text5.setText(Html.fromHtml(getResources().getString(R.string.iodht5)));
                cont_text5.setText(Html.fromHtml(getResources().getString(R.string.iodct5)));

                ll6.setVisibility(View.GONE);
                ll7.setVisibility(View.GONE);

                head_text8.setText(Html.fromHtml(getResources().getString(R.string.iodht8)));
                cont_text8.setText(Html.fromHtml(getResources().getString(R.string.iodct8)));

                text_img1.setText(Html.fromHtml(getResources().getString(R.string.iodti1)));
                img1.setImageResource(R.drawable.iod1);

                text_img2.setText(Html.fromHtml(getResources().getString(R.string.iodti2)));
                img2.setImageResource(R.drawable.iod2);

                text_img3.setText(Html.fromHtml(getResources().getString(R.string.iodti3)));
                img3.setImageResource(R.drawable.iod3);

                text_img4.setText(Html.fromHtml(getResources().getString(R.string.iodti4)));
                img4.setImageResource(R.drawable.iod4);

                text_img5.setText(Html.fromHtml(getResources().getString(R.string.iodti5)));
                img5.setImageResource(R.drawable.iod5);

                text_img6.setText(Html.fromHtml(getResources().getString(R.string.iodti6)));
                img6.setImageResource(R.drawable.iod6);

                text_img7.setText(Html.fromHtml(getResources().getString(R.string.iodti7)));
                img7.setImageResource(R.drawable.iod7);

                text_img8.setText(Html.fromHtml(getResources().getString(R.string.iodti8)));
                img8.setImageResource(R.drawable.iod8);

                text_img9.setText(Html.fromHtml(getResources().getString(R.string.iodti9)));
                img9.setImageResource(R.drawable.iod9);

                text_img10.setText(Html.fromHtml(getResources().getString(R.string.iodti10)));
                img10.setImageResource(R.drawable.iod10);

                text_img11.setText(Html.fromHtml(getResources().getString(R.string.iodti11)));
                img11.setImageResource(R.drawable.iod11);

                text_img12.setText(Html.fromHtml(getResources().getString(R.string.iodti12)));
                img12.setImageResource(R.drawable.iod12);

                text_img13.setText(Html.fromHtml(getResources().getString(R.string.iodti13)));
                img13.setImageResource(R.drawable.iod13);

                text_img14.setText(Html.fromHtml(getResources().getString(R.string.iodti14)));
                img14.setImageResource(R.drawable.iod14);

                text_img15.setText(Html.fromHtml(getResources().getString(R.string.iodti15)));
                img15.setImageResource(R.drawable.iod15);

                text_img16.setText(Html.fromHtml(getResources().getString(R.string.iodti16)));
                img16.setImageResource(R.drawable.iod16);

                text_img17.setText(Html.fromHtml(getResources().getString(R.string.iodti17)));
                img17.setImageResource(R.drawable.iod17);

                ll_image18.setVisibility(View.GONE);
                ll_image19.setVisibility(View.GONE);
                ll_image20.setVisibility(View.GONE);
                ll_image21.setVisibility(View.GONE);
                ll_image22.setVisibility(View.GONE);
                ll_image23.setVisibility(View.GONE);

                ll9.setVisibility(View.GONE);
                ll10.setVisibility(View.GONE);
                break;
            // "zinc": sections 1 to 4 and full section 8, 18 image rows with 19 to 23 hidden, then
            // sections 9 and 10 hidden.
            case "zinc":
                head_text1.setText(Html.fromHtml(getResources().getString(R.string.zincht1)));
                cont_text1.setText(Html.fromHtml(getResources().getString(R.string.zincct1)));

                head_text2.setText(Html.fromHtml(getResources().getString(R.string.zincht2)));
                cont_text2.setText(Html.fromHtml(getResources().getString(R.string.zincct2)));

                head_text3.setText(Html.fromHtml(getResources().getString(R.string.zincht3)));
                cont_text3.setText(Html.fromHtml(getResources().getString(R.string.zincct3)));

                head_text4.setText(Html.fromHtml(getResources().getString(R.string.zincht4)));
                cont_text4.setText(Html.fromHtml(getResources().getString(R.string.zincct4)));

                head_text8.setText(Html.fromHtml(getResources().getString(R.string.zincht8)));
                cont_text8.setText(Html.fromHtml(getResources().getString(R.string.zincct8)));

                ll5.setVisibility(View.GONE);
                ll6.setVisibility(View.GONE);
                ll7.setVisibility(View.GONE);

                text_img1.setText(Html.fromHtml(getResources().getString(R.string.zincti1)));
                img1.setImageResource(R.drawable.zinc1);

                text_img2.setText(Html.fromHtml(getResources().getString(R.string.zincti2)));
                img2.setImageResource(R.drawable.zinc2);

                text_img3.setText(Html.fromHtml(getResources().getString(R.string.zincti3)));
                img3.setImageResource(R.drawable.zinc3);

                text_img4.setText(Html.fromHtml(getResources().getString(R.string.zincti4)));
                img4.setImageResource(R.drawable.zinc4);

                text_img5.setText(Html.fromHtml(getResources().getString(R.string.zincti5)));
                img5.setImageResource(R.drawable.zinc5);

                text_img6.setText(Html.fromHtml(getResources().getString(R.string.zincti6)));
                img6.setImageResource(R.drawable.zinc6);

                text_img7.setText(Html.fromHtml(getResources().getString(R.string.zincti7)));
                img7.setImageResource(R.drawable.zinc7);

                text_img8.setText(Html.fromHtml(getResources().getString(R.string.zincti8)));
                img8.setImageResource(R.drawable.zinc8);

                text_img9.setText(Html.fromHtml(getResources().getString(R.string.zincti9)));
                img9.setImageResource(R.drawable.zinc9);

                text_img10.setText(Html.fromHtml(getResources().getString(R.string.zincti10)));
                img10.setImageResource(R.drawable.zinc10);

                text_img11.setText(Html.fromHtml(getResources().getString(R.string.zincti11)));
                img11.setImageResource(R.drawable.zinc11);

                text_img12.setText(Html.fromHtml(getResources().getString(R.string.zincti12)));
                img12.setImageResource(R.drawable.zinc12);

                text_img13.setText(Html.fromHtml(getResources().getString(R.string.zincti13)));
                img13.setImageResource(R.drawable.zinc13);

                text_img14.setText(Html.fromHtml(getResources().getString(R.string.zincti14)));
                img14.setImageResource(R.drawable.zinc14);

                text_img15.setText(Html.fromHtml(getResources().getString(R.string.zincti15)));
                img15.setImageResource(R.drawable.zinc15);

                text_img16.setText(Html.fromHtml(getResources().getString(R.string.zincti16)));
                img16.setImageResource(R.drawable.zinc16);

                text_img17.setText(Html.fromHtml(getResources().getString(R.string.zincti17)));
                img17.setImageResource(R.drawable.zinc17);

                text_img18.setText(Html.fromHtml(getResources().getString(R.string.zincti18)));
                img18.setImageResource(R.drawable.zinc18);

                ll_image19.setVisibility(View.GONE);
                ll_image20.setVisibility(View.GONE);
                ll_image21.setVisibility(View.GONE);
                ll_image22.setVisibility(View.GONE);
                ll_image23.setVisibility(View.GONE);

                ll9.setVisibility(View.GONE);
                ll10.setVisibility(View.GONE);
                break;

            // "cob": text only, sections 1 to 5; ll6 to ll10 are hidden.
            case "cob":
                head_text1.setText(Html.fromHtml(getResources().getString(R.string.cobht1)));
                cont_text1.setText(Html.fromHtml(getResources().getString(R.string.cobct1)));

                head_text2.setText(Html.fromHtml(getResources().getString(R.string.cobht2)));
                cont_text2.setText(Html.fromHtml(getResources().getString(R.string.cobct2)));

                head_text3.setText(Html.fromHtml(getResources().getString(R.string.cobht3)));
                cont_text3.setText(Html.fromHtml(getResources().getString(R.string.cobct3)));

                head_text4.setText(Html.fromHtml(getResources().getString(R.string.cobht4)));
                cont_text4.setText(Html.fromHtml(getResources().getString(R.string.cobct4)));

                head_text5.setText(Html.fromHtml(getResources().getString(R.string.cobht5)));
                cont_text5.setText(Html.fromHtml(getResources().getString(R.string.cobct5)));

                ll6.setVisibility(View.GONE);
                ll7.setVisibility(View.GONE);
                ll8.setVisibility(View.GONE);
                ll9.setVisibility(View.GONE);
                ll10.setVisibility(View.GONE);

                break;
            // "flu": text only, sections 1 to 6; ll7 to ll10 are hidden.
            case "flu":
                head_text1.setText(Html.fromHtml(getResources().getString(R.string.fluht1)));
                cont_text1.setText(Html.fromHtml(getResources().getString(R.string.fluct1)));

                head_text2.setText(Html.fromHtml(getResources().getString(R.string.fluht2)));
                cont_text2.setText(Html.fromHtml(getResources().getString(R.string.fluct2)));

                head_text3.setText(Html.fromHtml(getResources().getString(R.string.fluht3)));
                cont_text3.setText(Html.fromHtml(getResources().getString(R.string.fluct3)));

                head_text4.setText(Html.fromHtml(getResources().getString(R.string.fluht4)));
                cont_text4.setText(Html.fromHtml(getResources().getString(R.string.fluct4)));

                head_text5.setText(Html.fromHtml(getResources().getString(R.string.fluht5)));
                cont_text5.setText(Html.fromHtml(getResources().getString(R.string.fluct5)));

                head_text6.setText(Html.fromHtml(getResources().getString(R.string.fluht6)));
                cont_text6.setText(Html.fromHtml(getResources().getString(R.string.fluct6)));

                ll7.setVisibility(View.GONE);
                ll8.setVisibility(View.GONE);
                ll9.setVisibility(View.GONE);
                ll10.setVisibility(View.GONE);

                break;
            // "sel": sections 1 to 4 and full section 8, and 15 image rows.
            case "sel":
                head_text1.setText(Html.fromHtml(getResources().getString(R.string.selht1)));
                cont_text1.setText(Html.fromHtml(getResources().getString(R.string.selct1)));

                head_text2.setText(Html.fromHtml(getResources().getString(R.string.selht2)));
                cont_text2.setText(Html.fromHtml(getResources().getString(R.string.selct2)));

                head_text3.setText(Html.fromHtml(getResources().getString(R.string.selht3)));
                cont_text3.setText(Html.fromHtml(getResources().getString(R.string.selct3)));

                head_text4.setText(Html.fromHtml(getResources().getString(R.string.selht4)));
                cont_text4.setText(Html.fromHtml(getResources().getString(R.string.selct4)));

                ll5.setVisibility(View.GONE);
                ll6.setVisibility(View.GONE);
                ll7.setVisibility(View.GONE);

                head_text8.setText(Html.fromHtml(getResources().getString(R.string.selht8)));
                cont_text8.setText(Html.fromHtml(getResources().getString(R.string.selct8)));

                text_img1.setText(Html.fromHtml(getResources().getString(R.string.selti1)));
                img1.setImageResource(R.drawable.sel1);

                text_img2.setText(Html.fromHtml(getResources().getString(R.string.selti2)));
                img2.setImageResource(R.drawable.sel2);

                text_img3.setText(Html.fromHtml(getResources().getString(R.string.selti3)));
                img3.setImageResource(R.drawable.sel3);

                text_img4.setText(Html.fromHtml(getResources().getString(R.string.selti4)));
                img4.setImageResource(R.drawable.sel4);

                text_img5.setText(Html.fromHtml(getResources().getString(R.string.selti5)));
                img5.setImageResource(R.drawable.sel5);

                text_img6.setText(Html.fromHtml(getResources().getString(R.string.selti6)));
                img6.setImageResource(R.drawable.sel6);

                text_img7.setText(Html.fromHtml(getResources().getString(R.string.selti7)));
                img7.setImageResource(R.drawable.sel7);

                text_img8.setText(Html.fromHtml(getResources().getString(R.string.selti8)));
                img8.setImageResource(R.drawable.sel8);

                text_img9.setText(Html.fromHtml(getResources().getString(R.string.selti9)));
                img9.setImageResource(R.drawable.sel9);

                text_img10.setText(Html.fromHtml(getResources().getString(R.string.selti10)));
                img10.setImageResource(R.drawable.sel10);

                text_img11.setText(Html.fromHtml(getResources().getString(R.string.selti11)));
                img11.setImageResource(R.drawable.sel11);

                text_img12.setText(Html.fromHtml(getResources().getString(R.string.selti12)));
                img12.setImageResource(R.drawable.sel12);

                text_img13.setText(Html.fromHtml(getResources().getString(R.string.selti13)));
                img13.setImageResource(R.drawable.sel13);

                text_img14.setText(Html.fromHtml(getResources().getString(R.string.selti14)));
                img14.setImageResource(R.drawable.sel14);

                text_img15.setText(Html.fromHtml(getResources().getString(R.string.selti15)));
                img15.setImageResource(R.drawable.sel15);

                // Eight rows, 16 to 23, are hidden: 15 plus 8 equals 23.
                ll_image16.setVisibility(View.GONE);
                ll_image17.setVisibility(View.GONE);
                ll_image18.setVisibility(View.GONE);
                ll_image19.setVisibility(View.GONE);
                ll_image20.setVisibility(View.GONE);
                ll_image21.setVisibility(View.GONE);
                ll_image22.setVisibility(View.GONE);
                ll_image23.setVisibility(View.GONE);

                ll9.setVisibility(View.GONE);
                ll10.setVisibility(View.GONE);

                break;

            // "moly": text only, sections 1 to 5; ll6 to ll10 are hidden.
            case "moly":
                head_text1.setText(Html.fromHtml(getResources().getString(R.string.molyht1)));
                cont_text1.setText(Html.fromHtml(getResources().getString(R.string.molyct1)));

                head_text2.setText(Html.fromHtml(getResources().getString(R.string.molyht2)));
                cont_text2.setText(Html.fromHtml(getResources().getString(R.string.molyct2)));

                head_text3.setText(Html.fromHtml(getResources().getString(R.string.molyht3)));
                cont_text3.setText(Html.fromHtml(getResources().getString(R.string.molyct3)));

                head_text4.setText(Html.fromHtml(getResources().getString(R.string.molyht4)));
                cont_text4.setText(Html.fromHtml(getResources().getString(R.string.molyct4)));

                head_text5.setText(Html.fromHtml(getResources().getString(R.string.molyht5)));
                cont_text5.setText(Html.fromHtml(getResources().getString(R.string.molyct5)));

                ll6.setVisibility(View.GONE);
                ll7.setVisibility(View.GONE);
                ll8.setVisibility(View.GONE);
                ll9.setVisibility(View.GONE);
                ll10.setVisibility(View.GONE);

                break;
            // "chr": sections 1 to 4 and full section 8, 11 image rows, section 9 body only, and
            // section 10 hidden.
            case "chr":

                head_text1.setText(Html.fromHtml(getResources().getString(R.string.chrht1)));
                cont_text1.setText(Html.fromHtml(getResources().getString(R.string.chrct1)));

                head_text2.setText(Html.fromHtml(getResources().getString(R.string.chrht2)));
                cont_text2.setText(Html.fromHtml(getResources().getString(R.string.chrct2)));

                head_text3.setText(Html.fromHtml(getResources().getString(R.string.chrht3)));
                cont_text3.setText(Html.fromHtml(getResources().getString(R.string.chrct3)));

                head_text4.setText(Html.fromHtml(getResources().getString(R.string.chrht4)));
                cont_text4.setText(Html.fromHtml(getResources().getString(R.string.chrct4)));

                ll5.setVisibility(View.GONE);
                ll6.setVisibility(View.GONE);
                ll7.setVisibility(View.GONE);

                head_text8.setText(Html.fromHtml(getResources().getString(R.string.chrht8)));
                cont_text8.setText(Html.fromHtml(getResources().getString(R.string.chrct8)));

                text_img1.setText(Html.fromHtml(getResources().getString(R.string.chrti1)));
                img1.setImageResource(R.drawable.chr1);

                text_img2.setText(Html.fromHtml(getResources().getString(R.string.chrti2)));
                img2.setImageResource(R.drawable.chr2);

                text_img3.setText(Html.fromHtml(getResources().getString(R.string.chrti3)));
                img3.setImageResource(R.drawable.chr3);

                text_img4.setText(Html.fromHtml(getResources().getString(R.string.chrti4)));
                img4.setImageResource(R.drawable.chr4);

                text_img5.setText(Html.fromHtml(getResources().getString(R.string.chrti5)));
                img5.setImageResource(R.drawable.chr5);

                text_img6.setText(Html.fromHtml(getResources().getString(R.string.chrti6)));
                img6.setImageResource(R.drawable.chr6);

                text_img7.setText(Html.fromHtml(getResources().getString(R.string.chrti7)));
                img7.setImageResource(R.drawable.chr7);

                text_img8.setText(Html.fromHtml(getResources().getString(R.string.chrti8)));
                img8.setImageResource(R.drawable.chr8);

                text_img9.setText(Html.fromHtml(getResources().getString(R.string.chrti9)));
                img9.setImageResource(R.drawable.chr9);

                text_img10.setText(Html.fromHtml(getResources().getString(R.string.chrti10)));
                img10.setImageResource(R.drawable.chr10);

                text_img11.setText(Html.fromHtml(getResources().getString(R.string.chrti11)));
                img11.setImageResource(R.drawable.chr11);

                // Twelve rows, 12 to 23, are hidden: 11 plus 12 equals 23.
                ll_image12.setVisibility(View.GONE);
                ll_image13.setVisibility(View.GONE);
                ll_image14.setVisibility(View.GONE);
                ll_image15.setVisibility(View.GONE);
                ll_image16.setVisibility(View.GONE);
                ll_image17.setVisibility(View.GONE);
                ll_image18.setVisibility(View.GONE);
                ll_image19.setVisibility(View.GONE);
                ll_image20.setVisibility(View.GONE);
                ll_image21.setVisibility(View.GONE);
                ll_image22.setVisibility(View.GONE);
                ll_image23.setVisibility(View.GONE);

                head_text9.setVisibility(View.GONE);
                cont_text9.setText(Html.fromHtml(getResources().getString(R.string.chrct9)));

                ll10.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the rating prompt; it is reached only from onBackPressed when rate is 2. Every button
     * dismisses the dialog, finishes the activity and stores a new rate other than 2, so this
     * class does not show the prompt again on the next back press.
     */
    private void rateus() {
        dialog = new AlertDialog.Builder(this).create();
        // show runs before setContentView because an AlertDialog installs its own content when it
        // is first shown, which would replace a layout set earlier.
        dialog.show();
        dialog.setContentView(R.layout.rateus);
        // Back presses and outside taps cannot dismiss the dialog, so the user has to pick one of
        // the three buttons.
        dialog.setCancelable(false);
        dialog.setTitle("");

        // These lookups must follow setContentView; before it, the dialog holds no such ids and
        // each lookup returns null.
        Button bawesome = dialog.findViewById(R.id.bawesome);
        Button breason = dialog.findViewById(R.id.breason);
        Button blater = dialog.findViewById(R.id.blater);

        bawesome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // finish only marks the activity as finishing, so startActivity below can still
                // open the store page from this context.
                finish();
                // Any value other than 2 stops the prompt: this button and the reason button write
                // 3, and the later button writes 0.
                rate = 3;
                sp = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putInt("key", rate);
                edit.apply();
                // Opens applink with ACTION_VIEW, so the system picks a store app or a browser to
                // handle it.
                Uri uri = Uri.parse(applink);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            }
        });


        // Writes 0 and opens nothing else; the screen simply closes.
        blater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                rate = 0;
                sp = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putInt("key", rate);
                edit.apply();
            }
        });

        // Stores 3 like the positive button, then builds a complaint mail with the app name in
        // both the subject and the body.
        breason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                rate = 3;
                sp = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putInt("key", rate);
                edit.apply();
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@nutrientguide.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "I Did not like your App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Hey There!" + " \nI downloaded your App " + getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
                // ActivityNotFoundException is caught, so a device with no matching app shows a
                // toast instead of crashing.
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(All_mineral_data.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Does not call super; the screen closes through finish, either right away or later from a
     * dialog button. Example: a stored value of 2 shows the prompt and keeps the screen open until
     * a button is tapped, while 0 or 3 finishes at once.
     */
    @Override
    public void onBackPressed() {
        if (rate == 2) {
            rateus();
        } else {
            finish();
        }
    }

    /**
     * Public wrapper around memoryCache.clear(), called once from onCreate before the switch sets
     * any drawables.
     */
    public void clearCache() {
        memoryCache.clear();
    }

    /**
     * Reloads rate each time the screen becomes visible, so a value written elsewhere while this
     * screen was stopped governs the next back press.
     */
    @Override
    protected void onStart() {
        super.onStart();
        sp = getSharedPreferences("MyPref", MODE_PRIVATE);
        rate = sp.getInt("key", 0);
    }

    @Override
    protected void onDestroy() {
        // setBackgroundResource(0) removes each image view's background drawable before the
        // hierarchy is torn down.
        img1.setBackgroundResource(0);
        img2.setBackgroundResource(0);
        img3.setBackgroundResource(0);
        img4.setBackgroundResource(0);
        img5.setBackgroundResource(0);
        img6.setBackgroundResource(0);
        img7.setBackgroundResource(0);
        img8.setBackgroundResource(0);
        img9.setBackgroundResource(0);
        img10.setBackgroundResource(0);
        img11.setBackgroundResource(0);
        img12.setBackgroundResource(0);
        img13.setBackgroundResource(0);
        img14.setBackgroundResource(0);
        img15.setBackgroundResource(0);
        img16.setBackgroundResource(0);
        img17.setBackgroundResource(0);
        img18.setBackgroundResource(0);
        img19.setBackgroundResource(0);
        img20.setBackgroundResource(0);
        img21.setBackgroundResource(0);
        img22.setBackgroundResource(0);
        img23.setBackgroundResource(0);
        // Both ad views are made together in onCreate: the banner and the one AdMethod puts in
        // frameLayout.
        if (mAdView1 != null) {
            // destroy releases the banner's ad resources; the null test restricts this to runs
            // where the ad branch assigned both fields.
            mAdView1.destroy();
            ((AdView) frameLayout.getChildAt(0)).destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds a fresh billing client with this activity as the purchase listener and connects. It
     * then queries skuID as an in-app product and, if the query returns at least one entry, opens
     * the purchase sheet for the first entry. Nothing is shown when the query fails or comes back
     * empty.
     */
    private void setupBillingClient(final String skuID) {

        // The Billing library requires enablePendingPurchases before build; setListener sends
        // every purchase result to onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // The connection is asynchronous, so the product query can run only inside the setup
        // callback.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                // A single-element list, so each tap queries exactly one product id.
                List<String> skuList = new ArrayList<>();
                skuList.add(skuID);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                // "inapp" selects one-time products rather than subscriptions.
                params.setSkusList(skuList).setType("inapp");
                mBillingClient.querySkuDetailsAsync(params.build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult,
                                                             List<SkuDetails> skuDetailsList) {

                                // The OK code, a non-null list and a non-empty list must all hold
                                // before get(0) is reached.
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null && !skuDetailsList.isEmpty()) {

                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                            .setSkuDetails(skuDetailsList.get(0))
                                            .build();


                                    // launchBillingFlow needs an Activity, hence the qualified
                                    // this inside the anonymous listener. The outcome arrives
                                    // later in onPurchasesUpdated.
                                    mBillingClient.launchBillingFlow(All_mineral_data.this, billingFlowParams);

                                }
                            }
                        });

            }

            // A dropped connection is not retried here; the next tap on a stop-ads control builds
            // a new client.
            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Handles three outcomes. OK records owned purchases, reopens Mineral_Contents and consumes
     * each purchase. USER_CANCELED does nothing. ITEM_ALREADY_OWNED only clears the flag and keeps
     * this screen. Any other response code is ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    // Only purchases in the PURCHASED state count, so a pending purchase leaves
                    // the flag true. The check guard makes the first match write to disk; later
                    // matches find check already false.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && check == true) {
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putBoolean("check", false);
                        editor.apply();
                        // Updating the static field as well keeps memory in step with disk, since
                        // onCreate reloads the flag only when a screen is created.
                        check = false;
                    }
                }
            }
            // Runs for every OK result, even when purchases is null. finish does not end this
            // method, so the new screen starts and the consume loop below still runs on the
            // finishing activity.
            finish();
            Intent intent = new Intent(getApplicationContext(), Mineral_Contents.class);
            startActivity(intent);

            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    // Consuming lets the same product be bought again; handlePurchase checks each
                    // entry's state itself.
                    handlePurchase(purchase);
                }
            }
        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned result counts as bought: the flag is cleared without reopening any
            // screen, so ads already on this screen stay until a new one is created.
            if (check == true) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putBoolean("check", false);
                editor.apply();
                check = false;
            }
        }
    }

    /**
     * Consumes a purchased item through mBillingClient using its purchase token. The listener logs
     * the debug message and, on OK, clears the flag if it is still set.
     */
    void handlePurchase(Purchase purchases) {
        if (purchases.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchases.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    // Logs every consume result, success or failure, under the tag ContentValues.
                    Log.i("ContentValues", billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Handle the success of the consume operation.
                        if (check == true) {
                            // The flag is normally already false after onPurchasesUpdated; the
                            // guard means this write happens only when that earlier step did not
                            // clear it.
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putBoolean("check", false);
                            editor.apply();
                            check = false;
                        }
                    }
                }
            };

            // Asynchronous. The callback may run after this activity has finished, and it writes
            // through the sharedpreferences handle held in the field.
            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }
}
