package ui;

/** The ad library's splash base under the name SplashActivityDebug uses: no app-open ad shows over it. */
public class BaseScreenActivity extends com.sm.smadlib.app.LibSplashActivity {
}
