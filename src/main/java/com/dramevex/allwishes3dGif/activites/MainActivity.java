/*
 * Start screen that routes to the category list, saved items, privacy page, rating and app
 * sharing, and offers a personalize dialog. onCreate wires every button to onClick and asks
 * GifUtils for permission up front. Back does not close the activity directly; instead it opens an
 * exit dialog whose buttons have their own listeners. The exit and personalize dialogs share the
 * dialog field, so it refers to whichever opened last.
 */
package com.dramevex.allwishes3dGif.activites;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dramevex.allwishes3dGif.R;
import com.dramevex.allwishes3dGif.ui.saved.SaveHomeActivity;
import com.dramevex.allwishes3dGif.utils.GifUtils;
import com.sm.tracking.AdBannerLoader;
import com.sm.tracking.TrackingActivity;

public class MainActivity extends TrackingActivity implements View.OnClickListener {
    public Context context;
    public TextView startButton,personalizeButton;
    public ImageView privacyButton, rateButton, shareButton, savedButton;
    public AlertDialog dialog;
    /**
     * Set to the most recently created instance in onCreate.
     */
    public static MainActivity instance = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        instance = this;

        startButton = findViewById(R.id.startBtn);
        personalizeButton = findViewById(R.id.personalize);
        privacyButton = findViewById(R.id.privacy);
        rateButton = findViewById(R.id.rate);
        shareButton = findViewById(R.id.sharePkg);
        savedButton = findViewById(R.id.saved);
        AdBannerLoader.loadMainBanner(this,findViewById(R.id.adsLayout));

        startButton.setOnClickListener(this);
        personalizeButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        savedButton.setOnClickListener(this);

        // Asked at start so permission can be granted before any sharing; the share branch below
        // checks again before acting.
        GifUtils.checkPermission(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity stays open unless one of the dialog's
        // buttons ends it.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        int layout = R.layout.exit_dialog;
        View dialogView = inflater.inflate(layout, null);
        dialogBuilder.setView(dialogView);
        TextView tv=dialogView.findViewById(R.id.exittext);
        // Fading from invisible to fully visible and reversing forever makes the exit text pulse,
        // one direction every 200 ms after a 20 ms delay.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(200); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        tv.startAnimation(anim);
        Button btnNo=dialogView.findViewById(R.id.nobutton);
        btnNo.setOnClickListener(new NoClickListener(this));
        Button btn_rate=dialogView.findViewById(R.id.ratebutton);
        btn_rate.setOnClickListener(new RateClickListener(this));
        Button btnYes=dialogView.findViewById(R.id.yesbutton);
        btnYes.setOnClickListener(new YesClickListener(this));
        // Kept in dialog, which the personalize branch also overwrites when it opens its own
        // dialog.
        dialog=dialogBuilder.create();
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.startBtn:
                Intent intent = new Intent(this, CategoryActivity.class);
                AdBannerLoader.startWithAd(this,intent);
                break;

            case R.id.privacy:
                String url = getResources().getString(R.string.pp_url);
                // Opening the link can fail, for example when no app can view it; the exception
                // message is then shown instead of crashing.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setData(Uri.parse(url));
                    context.startActivity(i);
                } catch (Exception e ) {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.rate:
                GifUtils.rateApp(context);
                break;

            case R.id.sharePkg:
                // Returns without sharing when GifUtils.checkPermission reports no permission.
                if(!GifUtils.checkPermission(this)) {
                    return;
                }
                try {

                    Intent shareIntent =
                            new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The shared text is "Download", the app name and a store link built from the
                    // package name, each on its own line.
                    String shareMessage = "Download\n" + context.getResources().getString(R.string.app_name)   +  "\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

                    context.startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e ) {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.personalize:

                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
                LayoutInflater inflater = getLayoutInflater();
                int layout = R.layout.personalization_dialog;
                View dialogView = inflater.inflate(layout, null);
                dialogBuilder.setView(dialogView);


                ImageView textExitbutton = dialogView.findViewById(R.id.nobutton);
                textExitbutton.setOnClickListener(new PersonalizeCancelListener(this));
                TextView textEditor = dialogView.findViewById(R.id.texteditor);
                textEditor.setOnClickListener(new TextEditorClickListener(this, this));
                TextView frame = dialogView.findViewById(R.id.frame);
                frame.setOnClickListener(new FrameClickListener(this, this));


                dialog = dialogBuilder.create();
                // A transparent window background lets the custom layout's own shape show instead
                // of the default dialog frame.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Display the custom alert dialog on interface
                dialog.show();

                break;
            case R.id.saved:
                Intent intentSaved  = new Intent(this, SaveHomeActivity.class);
                AdBannerLoader.startWithAd(this,intentSaved);
                break;
        }
    }
}
