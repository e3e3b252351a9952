package ads;

import com.sm.tracking.TrackingActivity;

/**
 * The ad library's base activity under the name QuotesActivity uses.
 */
public class BaseActivity extends TrackingActivity {
}
