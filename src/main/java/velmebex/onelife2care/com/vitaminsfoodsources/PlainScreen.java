package velmebex.onelife2care.com.vitaminsfoodsources;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * A screen that shows the "title" it was opened with (its own heading when none is passed) and
 * one short text of its own.
 */
public class PlainScreen extends AppCompatActivity {
    private final int heading;
    private final int text;

    PlainScreen(int heading, int text) {
        this.heading = heading;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.heading)).setText(title != null ? title : getString(heading));
        ((TextView) findViewById(R.id.text)).setText(text);
    }
}
