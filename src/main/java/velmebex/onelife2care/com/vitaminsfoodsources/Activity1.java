/*
 * Screen fixed to the activity1 heading and text strings through PlainScreen.
 */
package velmebex.onelife2care.com.vitaminsfoodsources;

public class Activity1 extends PlainScreen {
    public Activity1() {
        super(R.string.activity1_heading, R.string.activity1_text);
    }
}
