/*
 * Supplies the pages of a swipeable image gallery: a key passed to the constructor picks one of
 * ten static arrays of drawable ids, and each page is an ImageView showing the drawable at that
 * position. Long-pressing a page opens a dialog whose two rows either write the current image into
 * the MediaStore or save a JPEG copy to external storage and offer it through a share chooser.
 * Page creation also drives two counters: the shared VitaminA.rating, which opens a rate dialog
 * when it reaches 6, and a per-adapter count that loads an interstitial ad once it passes 4 while
 * FirstScreen.check is true. The context and key are static, so the most recently constructed
 * adapter decides what savefile and share read.
 */
package velmebex.onelife2care.com.vitaminsfoodsources;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomSwipeAdapter extends PagerAdapter {


    /**
     * Each array lists the drawables of one category in page order; index i is shown on page i,
     * and getCount returns the array's length, so adding or removing an entry needs no other
     * change. The key strings in getCount, instantiateItem, savefile and share must all name the
     * same arrays; a key missing from those switches gives zero pages.
     */
    public static int[] vitamina = {R.drawable.cal1, R.drawable.cal2, R.drawable.cal5, R.drawable.cal6, R.drawable.cal7, R.drawable.cal8, R.drawable.cal9
            , R.drawable.cal10, R.drawable.cal11,R.drawable.cal12, R.drawable.cal13, R.drawable.cal14, R.drawable.cal15, R.drawable.cal16, R.drawable.cal17,
            R.drawable.cal18,R.drawable.cal19,R.drawable.cal20, R.drawable.cal21, R.drawable.cal22,R.drawable.cal23};

    public static int[] vitaminbone = {R.drawable.cop1, R.drawable.cop2, R.drawable.cop3, R.drawable.cop4, R.drawable.cop5, R.drawable.cop6, R.drawable.cop7
            , R.drawable.cop8, R.drawable.cop9,R.drawable.cop10, R.drawable.cop11, R.drawable.cop12, R.drawable.cop13, R.drawable.cop14, R.drawable.cop15, R.drawable.cop16,
            R.drawable.cop17,R.drawable.cop18,R.drawable.cop19,R.drawable.cop20};

    public static int[] vitaminbtwelve = {R.drawable.iod1, R.drawable.iod2, R.drawable.iod4, R.drawable.iod5, R.drawable.iod6, R.drawable.iod8, R.drawable.iod9
            , R.drawable.iod11, R.drawable.iod12, R.drawable.iod13, R.drawable.iod14, R.drawable.iod15, R.drawable.iod16, R.drawable.iod17,
            R.drawable.iod18};

    public static int[] vitaminbtwo = {R.drawable.iron22, R.drawable.iron1, R.drawable.iron2, R.drawable.iron3, R.drawable.iron4, R.drawable.iron5, R.drawable.iron6, R.drawable.iron7,
            R.drawable.iron8, R.drawable.iron9, R.drawable.iron10, R.drawable.iron12,R.drawable.iron13, R.drawable.iron14, R.drawable.iron15, R.drawable.iron16,
            R.drawable.iron17,R.drawable.iron18,R.drawable.iron19,R.drawable.iron20,R.drawable.iron21};

    public static int[] vitaminbthree = {R.drawable.mag1, R.drawable.mag2, R.drawable.mag3, R.drawable.mag4, R.drawable.mag5, R.drawable.mag6, R.drawable.mag7, R.drawable.mag8,
            R.drawable.mag9, R.drawable.mag10, R.drawable.mag11,R.drawable.mag12, R.drawable.mag13, R.drawable.mag14, R.drawable.mag15, R.drawable.mag16,
            R.drawable.mag17,R.drawable.mag18,R.drawable.mag19,R.drawable.mag20, R.drawable.mag21,R.drawable.mag22};

    public static int[] vitaminbfive = {R.drawable.man1, R.drawable.man2, R.drawable.man3, R.drawable.man4, R.drawable.man5, R.drawable.man6, R.drawable.man7, R.drawable.man8,
            R.drawable.man9, R.drawable.man10, R.drawable.man11,R.drawable.man12, R.drawable.man13, R.drawable.man14, R.drawable.man15, R.drawable.man16,
            R.drawable.man17,R.drawable.man18,R.drawable.man19,R.drawable.man20,R.drawable.man21};

    public static int[] vitaminbsix = {R.drawable.phos1, R.drawable.phos2, R.drawable.phos3, R.drawable.phos4, R.drawable.phos5, R.drawable.phos6, R.drawable.phos7, R.drawable.phos8,
            R.drawable.phos9, R.drawable.phos10, R.drawable.phos11,R.drawable.phos12, R.drawable.phos13, R.drawable.phos14, R.drawable.phos15, R.drawable.phos16,
            R.drawable.phos17,R.drawable.phos18,R.drawable.phos19,R.drawable.phos20};

    public static int[] vitaminbnine = {R.drawable.pot1, R.drawable.pot2, R.drawable.pot3, R.drawable.pot4, R.drawable.pot5, R.drawable.pot6, R.drawable.pot7, R.drawable.pot8,
            R.drawable.pot9,R.drawable.pot10,R.drawable.pot12,R.drawable.pot13,R.drawable.pot14,R.drawable.pot15,R.drawable.pot16,
            R.drawable.pot17,R.drawable.pot18,R.drawable.pot19,R.drawable.pot20,R.drawable.pot21,R.drawable.pot22,R.drawable.pot23,
            R.drawable.pot24,R.drawable.pot25,R.drawable.pot26,R.drawable.pot27};

    public static int[] vitaminc = {R.drawable.sod1, R.drawable.sod2, R.drawable.sod3, R.drawable.sod4, R.drawable.sod5, R.drawable.sod6, R.drawable.sod7, R.drawable.sod8
            , R.drawable.sod9,R.drawable.sod10,R.drawable.sod11,R.drawable.sod12,R.drawable.sod13,R.drawable.sod14, R.drawable.sod15, R.drawable.sod16,
            R.drawable.sod17,R.drawable.sod18, R.drawable.sod19, R.drawable.sod20
    };

    public static int[] vitamind = {R.drawable.zinc1, R.drawable.zinc2, R.drawable.zinc3, R.drawable.zinc4, R.drawable.zinc5, R.drawable.zinc7,
            R.drawable.zinc8, R.drawable.zinc9, R.drawable.zinc10, R.drawable.zinc11, R.drawable.zinc13,
            R.drawable.zinc14,R.drawable.zinc15,R.drawable.zinc16,R.drawable.zinc17, R.drawable.zinc18,
            R.drawable.zinc19,R.drawable.zinc20,R.drawable.zinc21
    };
    /**
     * Recreated by showadd for each ad load; showInterstitial reads it when the load callback
     * fires.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Static and overwritten by every constructor call, so savefile, share and all dialogs use the
     * context of the latest adapter.
     */
    public static Context ctx;
    /**
     * Set to the position of the page most recently instantiated, which can be a neighbour of the
     * visible page; savefile and share use viewPager.getCurrentItem instead.
     */
    public static int pos;
    /**
     * Static like ctx, so the static savefile and share can pick the array without an adapter
     * instance.
     */
    static String mainkey;
    /**
     * Pages created by this adapter since the last ad; reset to 0 each time showadd is called.
     */
    int count;
    /**
     * Rate dialog built by saveBox; its button listeners dismiss it through this field.
     */
    AlertDialog dialog;
    public CustomSwipeAdapter(Context ctx, String mainkey) {
        this.ctx = ctx;
        this.mainkey = mainkey;
    }

    @Override
    public int getCount() {

        // A key that matches no case falls through to 0, leaving the pager empty. A null key would
        // throw, since a switch on a String calls hashCode on it.
        switch (mainkey) {
            case "vitamina":
                return vitamina.length;

            case "vitaminbone":
                return vitaminbone.length;


            case "vitaminbtwelve":
                return vitaminbtwelve.length;

            case "vitaminbtwo":
                return vitaminbtwo.length;


            case "vitaminbthree":
                return vitaminbthree.length;


            case "vitaminbfive":
                return vitaminbfive.length;


            case "vitaminbsix":
                return vitaminbsix.length;


            case "vitaminbnine":
                return vitaminbnine.length;

            case "vitaminc":
                return vitaminc.length;


            case "vitamind":
                return vitamind.length;


        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the ImageView itself, which instantiateItem returns, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Counts every call, and the pager also instantiates pages next to the visible one, so
        // this tracks created pages rather than pages viewed.
        count++;
        // Clearing the image with resource 0 and then setting the save icon refreshes
        // VitaminA.save each time a page is created.
        VitaminA.save.setImageResource(0);
        VitaminA.save.setImageResource(R.drawable.save);
        // VitaminA.rating is shared with saveBox: the later button sets it back to 0, so six more
        // pages reopen the dialog, while the other two buttons store 7, after which the increments
        // run past 6 and the equality check no longer matches.
        VitaminA.rating++;
        // ask for a rating once the sixth page has been shown
        if(VitaminA. rating==6)
        {
            saveBox();
        }
        // With FirstScreen.check true an ad loads on the fifth call: count runs 1 to 5, 5 > 4
        // resets it to 0 and showadd runs. While check is false count keeps growing, so the first
        // call after it turns true triggers an ad at once.
        if(count >4 && FirstScreen.check)
        {
            count=0;
            showadd();
        }

        pos = position;
        ImageView imageView = new ImageView(ctx);
        int padding = ctx.getResources().getDimensionPixelSize(R.dimen.padding_medium);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // x stays -1 for an unknown key; the second switch then matches nothing and the page has
        // no image. position is below the chosen array's length because the pager only asks for
        // positions under getCount.
        int x=-1;
        switch (mainkey) {
            case "vitamina":
               x=0;
               break;
            case "vitaminbone":
                x=1;
                break;
            case "vitaminbtwelve":
                x=2;
                break;
            case "vitaminbtwo":
                x=3;
                break;
            case "vitaminbthree":
               x=4;
                break;
            case "vitaminbfive":
                x=5;
                break;
            case "vitaminbsix":
                x=6;
                break;
            case "vitaminbnine":
                x=7;
                break;
            case "vitaminc":
                x=8;
                break;
            case "vitamind":
               x=9;
                break;
        }
        switch (x) {
            case 0:
                imageView.setImageResource(vitamina[position]);
                break;
            case 1:
                imageView.setImageResource(vitaminbone[position]);
                break;
            case 2:
                imageView.setImageResource(vitaminbtwelve[position]);
                break;
            case 3:
                imageView.setImageResource(vitaminbtwo[position]);
                break;
            case 4:
                imageView.setImageResource(vitaminbthree[position]);
                break;
            case 5:
                imageView.setImageResource(vitaminbfive[position]);
                break;
            case 6:
                imageView.setImageResource(vitaminbsix[position]);

                break;
            case 7:
                imageView.setImageResource(vitaminbnine[position]);
                break;
            case 8:
                imageView.setImageResource(vitaminc[position]);
                break;
            case 9:
                imageView.setImageResource(vitamind[position]);
                break;

        }

        // Returning true consumes the long press so no ordinary click follows it. Each dialog row
        // runs its action and then cancels the dialog.
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // custom dialog
                final Dialog dialog = new Dialog(ctx);
                dialog.setContentView(R.layout.your_dialog_layout);
                dialog.setTitle("Choose Action");
                dialog.show();
                LinearLayout saveRow = dialog.findViewById(R.id.save);
                LinearLayout shareRow = dialog.findViewById(R.id.share);

                saveRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        savefile();
                        dialog.cancel();
                    }
                });

                shareRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share();
                        dialog.cancel();
                    }
                });

                return true;
            }
        });
        // The view added here is removed again by destroyItem, which receives this same returned
        // object.
        container.addView(imageView, 0);
        return imageView;

    }

    /**
     * Decodes the visible page's drawable and writes it as a quality 90 JPEG into a new MediaStore
     * image row that has only a display name. A failure removes that row again and is only logged.
     */
    public static void savefile() {
        // Uses the visible page rather than pos, so the saved image is the one the user
        // long-pressed.
        int x = VitaminA.viewPager.getCurrentItem();
        int imageID =0;

        switch (mainkey) {
            case "vitamina":
                imageID = vitamina[x];
                break;
            case "vitaminbone":
                imageID = vitaminbone[x];
                break;
            case "vitaminbtwelve":
                imageID = vitaminbtwelve[x];
                break;
            case "vitaminbtwo":
                imageID = vitaminbtwo[x];
                break;
            case "vitaminbthree":
                imageID = vitaminbthree[x];
                break;
            case "vitaminbfive":
                imageID = vitaminbfive[x];
                break;
            case "vitaminbsix":
                imageID = vitaminbsix[x];
                break;
            case "vitaminbnine":
                imageID = vitaminbnine[x];
                break;
            case "vitaminc":
                imageID = vitaminc[x];
                break;
            case "vitamind":
                imageID = vitamind[x];
                break;

        }

        Bitmap icon = BitmapFactory.decodeResource(ctx.getResources(),
                imageID);

        // 3 is only an initial capacity; just the display name is put, so every image saved here
        // gets that same name.
        ContentValues values = new ContentValues(3);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "Draw On Me");
        Uri uri = ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values);
        try {
            OutputStream outStream = ctx.getContentResolver().openOutputStream(uri);
            // Quality 90 here versus 50 in share, so saved copies keep more detail than the files
            // written for sharing.
            icon.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
            outStream.close();
        } catch (Exception e) {
            // drop the empty row that insert made
            if (uri != null) {
                ctx.getContentResolver().delete(uri, null, null);
            }
            Log.v("EXCEPTION", String.valueOf(e.getMessage()));

        }
    }

    public static void share()

    {
        // Like savefile, reads the visible page from the pager rather than pos.
        int x = VitaminA.viewPager.getCurrentItem();
        int imageID =0;

        switch (mainkey) {
            case "vitamina":
                imageID = vitamina[x];
                break;
            case "vitaminbone":
                imageID = vitaminbone[x];
                break;
            case "vitaminbtwelve":
                imageID = vitaminbtwelve[x];
                break;
            case "vitaminbtwo":
                imageID = vitaminbtwo[x];
                break;
            case "vitaminbthree":
                imageID = vitaminbthree[x];
                break;
            case "vitaminbfive":
                imageID = vitaminbfive[x];
                break;
            case "vitaminbsix":
                imageID = vitaminbsix[x];
                break;
            case "vitaminbnine":
                imageID = vitaminbnine[x];
                break;
            case "vitaminc":
                imageID = vitaminc[x];
                break;
            case "vitamind":
                imageID = vitamind[x];
                break;

        }
        Bitmap icon = BitmapFactory.decodeResource(ctx.getResources(), imageID);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        // The copy goes into a folder named after app_name under the external storage root; mkdir
        // returns false when the folder already exists, and its result is not checked.
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/" + ctx.getResources().getString(R.string.app_name));
        dir.mkdir();
        // The pattern gives day-month-year and hour-minute-second with hh, the 12-hour hour field
        // and no AM/PM marker, so names differ only to the second on a 12-hour clock;
        // FileOutputStream replaces any file already under the same name.
        String timeStamp = new SimpleDateFormat("dd-MM-yyyy hh-mm-ss").format(new Date());
        File file2 = new File(dir, "Minerals " + timeStamp + ".jpeg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file2);
            // Quality 50, lower than savefile's 90, gives smaller files to attach.
            icon.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.flush();
            out.close();
            // The stream extra is attached only after the file is fully written and closed, and
            // the chooser opens only if no IOException occurred.
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file2));
            ctx.startActivity(Intent.createChooser(share, "share Via"));

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Covers the case where compress or flush threw before the close in the try; closing
            // an already closed FileOutputStream again does nothing.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView returned by instantiateItem, so the cast holds.
        container.removeView((ImageView) object);
    }

    /**
     * Shows the non-cancelable rate dialog; its three buttons are the only way to close it.
     */
    private void saveBox() {
        dialog = new AlertDialog.Builder(ctx).create();
        dialog.show();
        // The layout is set after show() because an AlertDialog builds its own content when first
        // shown and would replace a layout set earlier.
        dialog.setContentView(R.layout.rateus);
        dialog.setCancelable(false);
        Button awesome = dialog.findViewById(R.id.bawesome);
        Button breason = dialog.findViewById(R.id.breason);
        Button blater = dialog.findViewById(R.id.blater);

        awesome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedPreferences sharedpreferences = ctx.getSharedPreferences("appprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // 7 is past the trigger value 6, so once read back into VitaminA.rating the
                // equality check in instantiateItem stops matching as pages keep incrementing it.
                // commit writes synchronously, so the getInt just below already sees the stored
                // value.
                editor.putInt("rating", 7);
                editor.commit();
                VitaminA.rating = sharedpreferences.getInt("rating", 0);
                // Opens the listing link through whichever app handles ACTION_VIEW for it.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.OneLife2Care.MineralsFoodSources");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                ctx.startActivity(i);

            }
        });

        blater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the in-memory counter resets and nothing is stored, so six more page
                // creations reopen this dialog.
                VitaminA.rating = 0;
                dialog.dismiss();

            }
        });
        breason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedPreferences sharedpreferences = ctx.getSharedPreferences("appprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // As with awesome, storing 7 keeps the dialog from reopening after a negative
                // answer too.
                editor.putInt("rating", 7);
                editor.commit();
                VitaminA.rating = sharedpreferences.getInt("rating", 0);

                editor.commit();
                Intent i = new Intent(Intent.ACTION_SEND);
                // message/rfc822 narrows the chooser toward email apps; the recipient, subject and
                // a body naming app_name are prefilled.
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
                i.putExtra(Intent.EXTRA_SUBJECT,
                        "I did not like your: " + ctx.getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT, "Hey There! \n"
                        + "I downloaded your App "
                        + ctx.getResources().getString(R.string.app_name)
                        + " and it doesn\u2019t merit a 5 star rating from me due " +
                        "to following reasons. Please help:");

                try {
                    ctx.startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // Raised when no activity can take the intent; the user sees a toast instead
                    // of a crash.
                    Toast.makeText(ctx, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void showadd() {
        // A fresh ad object is built on every call, replacing the previous one in mInterstitialAd.
        mInterstitialAd = new InterstitialAd(ctx);
        mInterstitialAd.setAdUnitId(ctx.getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // The ad is shown from onAdLoaded, when the asynchronous load completes, not right after
        // loadAd.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

    }

    private void showInterstitial() {
        // isLoaded guards show(), so nothing is shown for an ad that is not ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
