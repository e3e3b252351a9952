/*
 * Sets up push handling at application start. It keeps itself in the static instance and builds a
 * p1_2.e_2 settings object holding two empty handlers. It installs that object in the static
 * p1_2.B, then reads two strings from the app's manifest meta-data and passes them, with the
 * handlers, to p1_2.r. Any failure while reading meta-data or making that call is caught and
 * printed, so startup goes on.
 */
package com.dramevex.allwishes3dGif.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import appbase.BaseApplication;

import com.onesignal.p1_2;

import java.util.Objects;

import l2.p_2;

public class AppController extends BaseApplication {

    public class EmptyReceivedHandler implements p1_2.i_2 {


    }

    public static class EmptyOpenedHandler implements p1_2.j_2  {

    }

    public static AppController instance;

    public p_2 appData;

    public AppController() {}

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the settings work, so a later failure still leaves the static reference in
        // place.
        instance = this;


        p1_2.e_2 oneSignalInitSettings = new p1_2.e_2(this, null);
        oneSignalInitSettings.c = new AppController.EmptyOpenedHandler();
        oneSignalInitSettings.b = new EmptyReceivedHandler();
        oneSignalInitSettings.e = 3;
        oneSignalInitSettings.d = true;
        // This check is outside the try: if p1_2.B is still null at this point, onCreate throws
        // NullPointerException.
        Objects.requireNonNull(p1_2.B);
        p1_2.B = oneSignalInitSettings;
        Context initContext = oneSignalInitSettings.a;
        // After this line, the settings object kept in p1_2.B no longer references the Context.
        oneSignalInitSettings.a = null;
        try {
            // metaData is null when the manifest declares none; the getString call below then
            // throws, and the catch handles it.
            Bundle metaData = initContext.getPackageManager()
                    .getApplicationInfo(initContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String rawProjectNumber = metaData.getString("onesignal_google_project_number");
            // strip the first 4 characters of the stored project number
            String projectNumber = rawProjectNumber != null && rawProjectNumber.length() > 4
                    ? rawProjectNumber.substring(4) : rawProjectNumber;
            String appId = metaData.getString("onesignal_app_id");
            p1_2.e_2 currentSettings = p1_2.B;
            p1_2.r(initContext, projectNumber, appId, currentSettings.b, currentSettings.c);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
