package com.sm.newadlib.app;

import com.sm.smadlib.app.ExcludeOpenAdActivity;

/**
 * Marks an activity over which no app-open ad is shown.
 */
public interface AdSuppressedActivity extends ExcludeOpenAdActivity {
}
