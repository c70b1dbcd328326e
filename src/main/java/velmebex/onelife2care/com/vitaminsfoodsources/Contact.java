/*
 * Screen fixed to the contact heading and text strings; a passed "title" replaces the heading.
 */
package velmebex.onelife2care.com.vitaminsfoodsources;

public class Contact extends PlainScreen {
    public Contact() {
        super(R.string.contact_heading, R.string.contact_text);
    }
}
