/*
 * Fills the about screen's text by formatting the about_text string with the app name as its
 * argument.
 */
package com.yourcompany.magazineapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the app's name and a short text about it.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView aboutText = findViewById(R.id.about_text);
        // The app name fills the placeholder in the about_text resource.
        aboutText.setText(getString(R.string.about_text, getString(R.string.app_name)));
    }
}
