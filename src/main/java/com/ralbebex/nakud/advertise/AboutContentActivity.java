/*
 * Shows one text page under the shared top bar, chosen by the type extra that startAboutActivity
 * sets: 5 shows the feedback text, and any other value shows the app name, version and about text.
 * showPage binds the top bar inside the content view, so it must run after setContentView;
 * PrivacyActivity reuses it with the same layout.
 */
package com.ralbebex.nakud.advertise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralbebex.nakud.R;
import com.ralbebex.nakud.databinding.LayoutCommonTopBarBinding;

/**
 * Type 4 is the about page, type 5 the feedback page.
 */
public class AboutContentActivity extends Activity {

    public static void startAboutActivity(Context context, int type) {
        context.startActivity(new Intent(context, AboutContentActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_content);
        TextView content = findViewById(R.id.tv_content);
        // A missing extra defaults to 4, which takes the about branch.
        if (getIntent().getIntExtra("type", 4) == 5) {
            showPage(this, "意见反馈");
            content.setText(R.string.feedback_text);
        } else {
            showPage(this, "关于我们");
            String version;
            try {
                version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // If the package info can't be read the version is left blank, so the line shows
                // the app name followed by " V".
                version = "";
            }
            content.setText(getString(R.string.app_name) + " V" + version + "\n\n" + getString(R.string.about_text));
        }
    }

    /**
     * Sets the top bar's title; both of its buttons close the page.
     */
    public static void showPage(Activity activity, String title) {
        // The activity's layout must contain a view with id top_bar that matches the top bar
        // binding.
        LayoutCommonTopBarBinding topBar = LayoutCommonTopBarBinding.bind(activity.findViewById(R.id.top_bar));
        topBar.txtViewTopBarTitle.setText(title);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        };
        topBar.btnCancel.setOnClickListener(close);
        topBar.btnOk.setOnClickListener(close);
    }
}
