package common;

/** The ad library's base activity under the name ExitActivity uses. */
public class BaseActivity extends ads.BaseActivity {
}
