package com.alnorel.vaishali.newandroidtipsandtricks;

import android.os.Bundle;
import android.widget.TextView;

/** The shared tips screen, showing the tips about mobile input types. */
public class Mobile_input_types extends Unfortunately_android_phone_keyboard_stopped {
    /**
     * The text is the string named like this class in lower case. Tests look it up that way.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tips)).setText(R.string.mobile_input_types);
    }
}
