package com.talvinex.frames;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the frames module's activities.
 */
public class BaseActivity extends AppCompatActivity {
}
