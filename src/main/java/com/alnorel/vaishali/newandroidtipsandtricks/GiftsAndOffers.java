/*
 * Offers screen that builds itself entirely through showPageScreen, which TechnicianActivity also
 * uses with its own layout, button id and page. The helper sets the layout, fits the status-bar
 * strip and the bottom padding to the system-bar insets, and routes the back image to the
 * activity's back handling. It also makes the chosen button start a VIEW intent for the given
 * page.
 */
package com.alnorel.vaishali.newandroidtipsandtricks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** The offers text and a button that opens the offers page of the vendor's site. */
public class GiftsAndOffers extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPageScreen(this, R.layout.gifts, R.id.offers, "https://www.vendor-site.example/offers");
    }

    /** Shows a screen whose button opens a page of the vendor's site in the browser. */
    static void showPageScreen(Activity activity, int layout, int button, String page) {
        // Set first because every lookup below searches this layout; it must contain
        // status_bar_background, main, BackHomeImg and the button id, or a null view is
        // dereferenced.
        activity.setContentView(layout);
        View statusBarBackground = activity.findViewById(R.id.status_bar_background);
        ViewCompat.setOnApplyWindowInsetsListener(activity.findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.LayoutParams params = statusBarBackground.getLayoutParams();
            params.height = systemBars.top;
            statusBarBackground.setLayoutParams(params);
            // Only the bottom is padded; the resized status-bar strip covers the top.
            v.setPadding(0, 0, 0, systemBars.bottom);
            return insets;
        });
        activity.findViewById(R.id.BackHomeImg).setOnClickListener(v -> activity.onBackPressed());
        // The VIEW intent names no app, so the system chooses which one opens the page.
        activity.findViewById(button).setOnClickListener(v ->
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page))));
    }
}
