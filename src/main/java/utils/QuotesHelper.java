/*
 * Static helpers for the quotes screen. Toolbar setup and loading are passed on to GifUtils, the
 * refresh check compares two times, and the network check reads the active connection.
 */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dramevex.allwishes3dGif.app.ResponseCallback;
import com.dramevex.allwishes3dGif.utils.GifUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** QuotesActivity's helpers; toolbar and loading are GifUtils'. */
public class QuotesHelper {
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, String title, boolean back) {
        GifUtils.setupToolbar(activity, toolbar, title, back);
    }

    public static void loadData(Context context, String url, ResponseCallback callback, boolean showDialog) {
        GifUtils.loadUrl(context, url, callback, showDialog);
    }

    /**
     * True when lastTime ("yyyy-MM-dd HH:mm") is before the latest passed refreshAt ("HH:mm")
     * time, or cannot be read.
     */
    public static boolean isRefreshDue(String lastTime, String refreshAt) {
        try {
            // A refreshAt without a colon throws on hm[1] and lands in the catch, so it counts as
            // due.
            String[] hm = refreshAt.split(":");
            Calendar due = Calendar.getInstance();
            due.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            due.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
            due.set(Calendar.SECOND, 0);
            due.set(Calendar.MILLISECOND, 0);
            // If today's refresh time is still ahead, the latest one that has passed was
            // yesterday: at 08:00 with "09:30", due becomes yesterday at 09:30.
            if (due.after(Calendar.getInstance())) {
                due.add(Calendar.DAY_OF_YEAR, -1);
            }
            // With due at yesterday 09:30, a lastTime of yesterday 09:00 returns true and one of
            // yesterday 10:00 returns false. Locale.US keeps the digits parsing the same under any
            // device locale.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(lastTime).before(due.getTime());
        } catch (Exception e) {
            // Any unreadable input, a null lastTime included, counts as due, so a refresh runs.
            return true;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that counts as offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
