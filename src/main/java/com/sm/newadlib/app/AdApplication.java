package com.sm.newadlib.app;

import com.sm.smadlib.app.LibApplication;

/**
 * The newer name of the ad library's Application; the app's Application extends it.
 */
public class AdApplication extends LibApplication {
}
