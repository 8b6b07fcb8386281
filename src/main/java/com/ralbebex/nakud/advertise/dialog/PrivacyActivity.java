/*
 * Shows the privacy policy or the user agreement in the about layout, under a top bar whose
 * buttons close the page.
 */
package com.ralbebex.nakud.advertise.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralbebex.nakud.R;
import com.ralbebex.nakud.advertise.AboutContentActivity;

/**
 * Rule 0 is the privacy policy, rule 1 the user agreement.
 */
public class PrivacyActivity extends Activity {

    public static void showRule(Context context, int rule) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("rule", rule));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_content);
        // Only 1 selects the agreement; 0, a missing extra or any other value gives the privacy
        // policy.
        boolean protocol = getIntent().getIntExtra("rule", 0) == 1;
        AboutContentActivity.showPage(this, protocol ? "用户协议" : "隐私政策");
        ((TextView) findViewById(R.id.tv_content)).setText(protocol ? R.string.protocol_text : R.string.privacy_text);
    }
}
