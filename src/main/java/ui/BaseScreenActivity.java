package ui;

/** The ad library's base activity under the name SplashActivityDebug uses. */
public class BaseScreenActivity extends ads.BaseActivity {
}
