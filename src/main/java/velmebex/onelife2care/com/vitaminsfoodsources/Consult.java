/*
 * Screen fixed to the consult heading and text strings; a passed "title" replaces the heading.
 */
package velmebex.onelife2care.com.vitaminsfoodsources;

public class Consult extends PlainScreen {
    public Consult() {
        super(R.string.consult_heading, R.string.consult_text);
    }
}
