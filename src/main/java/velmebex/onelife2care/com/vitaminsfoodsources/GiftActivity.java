/*
 * Screen fixed to the gift heading and text strings; a passed "title" replaces the heading.
 */
package velmebex.onelife2care.com.vitaminsfoodsources;

public class GiftActivity extends PlainScreen {
    public GiftActivity() {
        super(R.string.gift_heading, R.string.gift_text);
    }
}
