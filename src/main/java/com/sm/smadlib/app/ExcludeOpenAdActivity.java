package com.sm.smadlib.app;

/**
 * Marks an activity over which AppOpenManager never shows an app-open ad.
 */
public interface ExcludeOpenAdActivity {
}
