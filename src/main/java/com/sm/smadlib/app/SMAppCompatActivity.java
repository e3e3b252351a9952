/*
 * AppCompatActivity subclass adding no behaviour: its onCreate only calls the superclass
 * implementation.
 */
package com.sm.smadlib.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SMAppCompatActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
