package com.alnorel.vaishali.newandroidtipsandtricks;

import android.app.Activity;
import android.os.Bundle;

/** What technician support offers, and a button that opens the vendor's support page. */
public class TechnicianActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same wiring as the offers screen. Only the layout, the button and the page differ.
        GiftsAndOffers.showPageScreen(this, R.layout.technician, R.id.support, "https://www.vendor-site.example/support");
    }
}
