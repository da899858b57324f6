/*
 * On each creation, runs the base activity setup and then passes this activity to
 * UmpUtil.askForUMPIfNeeded.
 */
package com.dortaria.webtoapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dortaria.webtoapp.util.UmpUtil;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UmpUtil.askForUMPIfNeeded(this);
    }
}
