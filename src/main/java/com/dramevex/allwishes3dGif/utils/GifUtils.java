/*
 * Static helpers for the older screens: a storage permission check, a store-page launcher, short
 * toasts, and thin wrappers that pass toolbar setup, URL loading and the download-then-share or
 * save jobs on to ShareUtils and ShareHelper. The wrappers keep the older call signatures but
 * forward only the arguments the shared helpers take. contentType is one static value that every
 * caller reads and writes, not a per-screen setting.
 */
package com.dramevex.allwishes3dGif.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dramevex.allwishes3dGif.app.ResponseCallback;

import app.share.ShareHelper;
import app.share.ShareUtils;

/**
 * The older screens' helpers; loading, toolbars and the share tasks go to app.share.
 */
public class GifUtils {
    /** 0 = gif, 1 = image, 2 = quotes. */
    public static int contentType = 0;

    /** Asks for storage permission with request code 1 when it is not granted. */
    public static boolean checkPermission(Activity activity) {
        // Returns at once when the permission is already held, so callers can go straight on.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // A false result means the request is pending, not denied; the user's answer arrives later
        // in the activity's onRequestPermissionsResult with request code 1.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    public static void rateApp(Context context) {
        // The market scheme opens the store app directly; when no app handles it,
        // ActivityNotFoundException sends control to the web page for the same package id.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may be an application context,
            // and starting an activity from a non-activity context requires a new task.
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, String title, boolean back) {
        ShareUtils.Companion.setupToolbar(activity, toolbar, title);
    }

    public static void loadUrl(Context context, String url, ResponseCallback callback, boolean showDialog) {
        ShareUtils.Companion.requestWithDialog(context, url, callback);
    }

    /**
     * Uses the short duration, exactly as showMessage does.
     */
    public static void showToast(String message, Activity activity) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String message, Activity activity) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** Downloads the file, then shares it to WhatsApp. */
    public static class WhatsAppShareTask {
        private final Context context;

        public WhatsAppShareTask(Context context, String packageName) {
            this.context = context;
        }

        public void execute(String url) {
            // The stored context is cast to Activity, so it must be one, or execute throws
            // ClassCastException.
            new ShareUtils.WhatsAppShareTask((Activity) context).execute(url);
        }
    }

    /** Downloads the file, then shares it to any app. */
    public static class FileShareTask {
        private final Context context;

        public FileShareTask(Context context) {
            this.context = context;
        }

        public void execute(String url) {
            // Same rule as the WhatsApp task: the context must be an Activity.
            new ShareUtils.ShareImageTask((Activity) context).execute(url);
        }
    }

    /** Downloads the file and saves it with the saved GIFs. */
    public static class ImageSaveTask {
        private final Activity activity;

        public ImageSaveTask(Activity activity) {
            this.activity = activity;
        }

        public void execute(String url) {
            // Unlike the two share wrappers, this creates no task object and calls ShareHelper
            // directly with the fixed tag and the activity.
            ShareHelper.saveImageToFile("GIFITEM", url, "", activity);
        }
    }
}
