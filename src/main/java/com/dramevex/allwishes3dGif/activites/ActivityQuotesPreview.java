/*
 * Shows a swipeable pager of quote strings passed in by intent, and lets the user save the current
 * page, share it to one fixed package, or share it through any app. onCreate fills the pager from
 * the "msgList" and "position" extras. It then routes the three button clicks through onClick,
 * which acts only after GifUtils.checkPermission succeeds. Sharing renders the card around the
 * pager into a bitmap and writes it as a JPEG under the public Pictures folder. The file is then
 * wrapped in a FileProvider URI and handed to an ACTION_SEND chooser. The OnClick methods and
 * createViewBitmap follow the same render-and-share path but write PNG files to the external cache
 * instead.
 */
package com.dramevex.allwishes3dGif.activites;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.example.texteditor.util.FileSaver;
import com.dramevex.allwishes3dGif.R;
import com.dramevex.allwishes3dGif.adapters.QuotesPagerAdapter;
import com.dramevex.allwishes3dGif.utils.GifUtils;
import com.sm.tracking.AdBannerLoader;
import com.sm.tracking.TrackingActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ActivityQuotesPreview extends TrackingActivity implements View.OnClickListener{
    public Context context;
    public ViewPager pager;
    public QuotesPagerAdapter adapter;
    public ArrayList<String> quotes;
    public int position;
    public ImageView statusButton;
    public ImageView saveButton,shareButton;
    public CardView pagerCard;
    /**
     * Set by the share button to the pager index at click time; OnClickShare shows it in a toast.
     */
    public int selectedPosition;
    /**
     * Passes the given page view to FileSaver.save and shows the qutSaved string only if save
     * returns without throwing; any exception is printed and no toast appears.
     */
    public void OnClickSave(View v) {
        try {
            FileSaver fileSaver = new FileSaver();
            fileSaver.save(getApplicationContext(), v);
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.qutSaved), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Renders v to a bitmap, stores it as quotes.png in the external cache, and sends it with a
     * store link through a chooser limited to one package. The file name never changes, so each
     * call replaces the previous image.
     */
    public void OnClickSetStatus(View v) {
        Bitmap bitmap = createViewBitmap(v);
        try {
            File file = new File(this.getExternalCacheDir(), ("quotes" + ".png"));
            FileOutputStream fOut;
            fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            // setReadable(true, false) makes the file readable by every user, not only the owner;
            // the receiving app still opens it through the content URI grant below.
            file.setReadable(true, false);

            // The authority is the package name plus ".provider", so it must match a declared
            // FileProvider authority; otherwise getUriForFile throws IllegalArgumentException,
            // which lands in the catch below.
            Uri imgUri = FileProvider.getUriForFile(getApplicationContext(),getPackageName() + ".provider",file);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.putExtra(Intent.EXTRA_STREAM, imgUri);
            // Without this read grant the receiving app cannot open the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setPackage("com.whatsapp");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" +context.getPackageName());
            share.setType("image/png");
            startActivity(Intent.createChooser(share, "Share image via"));

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Same flow as OnClickSetStatus, but it writes logicchip.png and limits read access to the
     * owner. It also adds a longer invitation text naming the app and leaves the chooser open to
     * any app.
     */
    public void OnClickShare(View v){
        Bitmap bitmap = createViewBitmap(v);
        try {
            File file = new File(this.getExternalCacheDir(), ("logicchip" + ".png"));
            FileOutputStream fOut;
            fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            file.setReadable(true, true);

            Toast.makeText(this, "POS" + selectedPosition, Toast.LENGTH_SHORT).show();
            Uri imgUri = FileProvider.getUriForFile(getApplicationContext(),getPackageName() + ".provider",file);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            share.putExtra(Intent.EXTRA_STREAM, imgUri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_TEXT, "This Image/GIF is shared with you by "+getResources().getString(R.string.app_name)+ ".Please Download this application from https://play.google.com/store/apps/details?id="+getPackageName()+"\n");
            share.setType("image/png");
            startActivity(Intent.createChooser(share, "Share image via"));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Draws v into a new ARGB_8888 bitmap of its current width and height. The background
     * drawable, or plain white when there is none, is painted first so the image has an opaque
     * base. A view that has not been laid out has width or height 0, and Bitmap.createBitmap
     * throws IllegalArgumentException for that.
     */
    public final Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) bgDrawable.draw(canvas);
        else canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return bitmap;
    }
    /**
     * Renders pagerCard, saves it as a JPEG and sends it with a store link through a chooser. A
     * non-empty pkg restricts the send to that one package. The value passed as mime is used as
     * the file name, not as a type; both callers pass icon.jpg, so each share overwrites
     * AllWishes/icon.jpg in the public Pictures directory.
     */
    public final void shareToPackage(String pkg, String mime) {
        int position = pager.getCurrentItem();
        String txtMsg = quotes.get(position);

        Bitmap cardBitmap = null;

        CardView card = this.pagerCard;
        Context mContext = context;
        // When pagerCard is null no image is written and uri stays null, but the intent below is
        // still sent with only the text.
        if(card==null)
            cardBitmap = null;
        else{


            Bitmap returnedBitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(),Bitmap.Config.ARGB_8888);
            //Bind a canvas to it
            Canvas canvas = new Canvas(returnedBitmap);
            //Get the view's background
            Drawable bgDrawable =card.getBackground();
            if (bgDrawable!=null)
            {
                //has background drawable, then draw it on the canvas
                bgDrawable.draw(canvas);
            }
            else
            {
                //does not have background drawable, then draw white background on the canvas
                canvas.drawColor(Color.WHITE);
            }
            // draw the view on the canvas
            card.draw(canvas);

            //return the bitmap
            cardBitmap = returnedBitmap;
        }


                Uri uri = null;
                if (cardBitmap != null) {
                    card.setDrawingCacheEnabled(true);

                    String ExternalStorageDirectoryPath = Environment
                            .getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES)
                            .toString();

                    // Write file
                    String filename = mime;

                    // Copy file to external
                    String targetPath = ExternalStorageDirectoryPath + "/AllWishes/";
                    File dir = new File(targetPath);
                    if (!dir.exists()) {
                        // mkdir creates only the AllWishes level itself, so it succeeds only when
                        // the public Pictures directory already exists.
                        dir.mkdir();
                    }
                    try {

                        File file = new File(dir, filename);

                        card.setDrawingCacheEnabled(false);
                        FileOutputStream fos =
                                new FileOutputStream(file);

                        // JPEG has no alpha channel, so the background or white fill drawn earlier
                        // decides how transparent parts of the card look in the file.
                        cardBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                        String imageFilePath = file.getAbsolutePath();

                        // This authority is written out in full rather than built from
                        // getPackageName, so it matches the one used by the OnClick methods only
                        // while the package name is com.dramevex.allwishes3dGif.
                        uri = FileProvider.getUriForFile(mContext, "com.dramevex.allwishes3dGif.provider",
                                new File(imageFilePath));

                    } catch (FileNotFoundException e) {
                        // On a write failure the message is toasted and uri stays null, so the
                        // chooser below still opens with a null stream extra.
                        Toast.makeText(mContext, e.getMessage().toString(),
                                Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        Toast.makeText(mContext, e.getMessage().toString(),
                                Toast.LENGTH_LONG).show();
                    }
                }

                // Send to package
                Intent send = new Intent(Intent.ACTION_SEND);
                // Example: the status button passes a package name, so only that app is offered;
                // the share button passes "", so setPackage is skipped and every matching app is
                // listed.
                if (!pkg.equals("")) send.setPackage(pkg);
                send.putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                send.setType("image/*");
                send.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(send, "send..."));


    }
    /**
     * Each branch acts only when GifUtils.checkPermission(this) returns true; otherwise nothing
     * happens on this click.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.statusBtn:
                if(GifUtils.checkPermission(this)) {

                    adapter.getPageView(pager, pager.getCurrentItem());
                    shareToPackage("com.whatsapp", "icon.jpg");
                }


                break;
            case R.id.saveBtn:
                if(GifUtils.checkPermission(this)) {

                    // The save button saves the view the adapter returns for the current page,
                    // while both share branches render pagerCard instead.
                    OnClickSave(adapter.getPageView(pager, pager.getCurrentItem()));
                }
                break;
            case R.id.shareBtn:
                if(GifUtils.checkPermission(this)) {

                    // Recording the index before sharing keeps selectedPosition in step with the
                    // page on screen for OnClickShare's toast.
                    selectedPosition = pager.getCurrentItem();
                    adapter.getPageView(pager, selectedPosition);
                    shareToPackage("", "icon.jpg");
                }
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes_preview);
        context = this;
        // position defaults to 0 when the "position" extra is absent, so the pager opens on the
        // first quote.
        quotes = getIntent().getStringArrayListExtra("msgList");
        position = getIntent().getIntExtra("position", 0);

        pager = findViewById(R.id.viewPagerQts);
        statusButton = findViewById(R.id.statusBtn);
        saveButton = findViewById(R.id.saveBtn);
        shareButton = findViewById(R.id.shareBtn);
        pagerCard= findViewById(R.id.PagerInCard);
        AdBannerLoader.loadBanner(this,findViewById(R.id.adsLayout));

        Toolbar toolbar = findViewById(R.id.toolbar);
        GifUtils.setupToolbar(this, toolbar, "Quotes Preview", true);
        adapter = new QuotesPagerAdapter(context,quotes);
        pager.setAdapter(adapter);
        // setCurrentItem comes after setAdapter because ViewPager ignores a page selection while
        // it has no adapter.
        pager.setCurrentItem(position);
        statusButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

    }
    /**
     * Handles only request code 1. An empty result array (a cancelled request) or a denial shows a
     * message asking for permission. A grant needs no action here, since the user can tap the
     * button again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode)
        {
            case 1:
                if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED)
                {
                }
                else
                {
                    GifUtils.showMessage("Please Allow Permission to share.",ActivityQuotesPreview.this);

                }
        }
    }
}
