/*
 * Launcher screen. It sets its layout, sizes the status-bar strip to the top system inset, pads
 * the root by the bottom inset, and starts MainActivity on Start. The static exitNo is its only
 * link with other screens: a caller sets it to 2 before reopening this screen, and onCreate then
 * resets it and asks for confirmation, so each request prompts once.
 */
package com.alnorel.vaishali.newandroidtipsandtricks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** The launcher: the app's name and Start. Opened with exitNo 2, it asks whether to exit. */
public class First extends Activity {
    /**
     * Only 2 triggers the prompt; it is static so it survives between instances and must be set
     * before this screen is created.
     */
    public static int exitNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first);
        View statusBarBackground = findViewById(R.id.status_bar_background);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.LayoutParams params = statusBarBackground.getLayoutParams();
            // For example, a 24-pixel top inset gives a 24-pixel strip.
            params.height = systemBars.top;
            statusBarBackground.setLayoutParams(params);
            v.setPadding(0, 0, 0, systemBars.bottom);
            return insets;
        });

        findViewById(R.id.start).setOnClickListener(v -> startActivity(new Intent(First.this, MainActivity.class)));

        if (exitNo == 2) {
            // Reset before the dialog so a later recreation of this screen does not prompt again.
            exitNo = 0;
            // Yes calls finishAffinity, closing this screen and those below it in the task.
            new AlertDialog.Builder(this)
                    .setMessage("You really want to Exit?")
                    .setPositiveButton("Yes", (dialog, which) -> finishAffinity())
                    // Back to the home list, which is below this screen
                    .setNegativeButton("No", (dialog, which) -> finish())
                    .show();
        }
    }
}
