package com.sm.smadlib.app;

/**
 * Base of the splash screen: AppOpenManager shows no app-open ad over it.
 */
public class LibSplashActivity extends SMAppCompatActivity {
}
