/*
 * Screen fixed to the order heading and text strings; a passed "title" replaces the heading.
 */
package velmebex.onelife2care.com.vitaminsfoodsources;

public class Order extends PlainScreen {
    public Order() {
        super(R.string.order_heading, R.string.order_text);
    }
}
