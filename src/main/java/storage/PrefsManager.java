package storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The "myPref" preferences and an editor on them. */
public class PrefsManager {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PrefsManager(Context context) {
        preferences = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
