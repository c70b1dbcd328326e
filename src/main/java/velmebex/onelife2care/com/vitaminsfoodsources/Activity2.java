/*
 * Screen fixed to the activity2 heading and text strings through PlainScreen.
 */
package velmebex.onelife2care.com.vitaminsfoodsources;

public class Activity2 extends PlainScreen {
    public Activity2() {
        super(R.string.activity2_heading, R.string.activity2_text);
    }
}
