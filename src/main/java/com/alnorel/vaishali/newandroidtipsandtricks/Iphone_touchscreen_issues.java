package com.alnorel.vaishali.newandroidtipsandtricks;

import android.os.Bundle;
import android.widget.TextView;

/** The shared tips screen, showing the tips for iPhone touchscreen issues. */
public class Iphone_touchscreen_issues extends Unfortunately_android_phone_keyboard_stopped {
    /**
     * The text is the string named like this class in lower case. Tests look it up that way.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tips)).setText(R.string.iphone_touchscreen_issues);
    }
}
