package velmebex.onelife2care.com.vitaminsfoodsources;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

/**
 * Shows the "name" it was opened with and the plan text stored under its "key" (res/values/plans.xml).
 */
public class DietPlan extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.heading)).setText(getIntent().getStringExtra("name"));
        int plan = getResources().getIdentifier(getIntent().getStringExtra("key"), "string", getPackageName());
        ((TextView) findViewById(R.id.text)).setText(Html.fromHtml(getString(plan)));
    }
}
