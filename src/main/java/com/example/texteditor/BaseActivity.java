package com.example.texteditor;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the text-editor module's activities.
 */
public class BaseActivity extends AppCompatActivity {
}
