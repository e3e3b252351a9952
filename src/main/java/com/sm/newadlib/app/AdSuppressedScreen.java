package com.sm.newadlib.app;

import com.sm.smadlib.app.LibSplashActivity;

/**
 * A splash-type screen: no app-open ad is shown over it.
 */
public class AdSuppressedScreen extends LibSplashActivity {
}
