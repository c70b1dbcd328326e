/*
 * Screen that shows the about heading and about text through PlainScreen.
 */
package velmebex.onelife2care.com.vitaminsfoodsources;

public class Aboutus extends PlainScreen {
    public Aboutus() {
        super(R.string.about_heading, R.string.about_text);
    }
}
