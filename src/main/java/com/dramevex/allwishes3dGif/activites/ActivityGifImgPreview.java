/*
 * Shows a list of GIF or image URLs in a swipeable pager, opened at the item given by the launch
 * intent. The share-to-status, save and share buttons each read the pager's current page, look up
 * that page's URL and pass it to the matching async task in GifUtils. Each button first passes a
 * GifUtils permission check. The toolbar title depends on the shared static GifUtils.contentType.
 * A denied permission produces a toast; a granted one does nothing more, so the user has to tap
 * the button again.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.dramevex.allwishes3dGif.R;
import com.dramevex.allwishes3dGif.adapters.PreviewPagerAdapter;
import com.dramevex.allwishes3dGif.animation.PageTransformer;
import com.dramevex.allwishes3dGif.utils.GifUtils;
import com.sm.tracking.AdBannerLoader;
import com.sm.tracking.TrackingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Objects;

public class ActivityGifImgPreview extends TrackingActivity implements View.OnClickListener{
    public Context context;
    public ViewPager viewPager;
    public PreviewPagerAdapter adapter ;
    public ImageView statusButton, saveButton, shareButton;

    public Toolbar toolbar;
    public String toolbarTitle;


    public ArrayList<String> imageUrls; // urls to load into the ViewPager
    /**
     * Index of the page to open first; taken from the "position" extra, or 0 if it is missing.
     */
    public int position; // current item position in ViewPager to launch preview at
    /**
     * Refreshed from the pager on every button click rather than by listening for page changes.
     */
    public int currentPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_img_preview);

        context = ActivityGifImgPreview.this;

        position = getIntent().getIntExtra("position", 0);
        // getStringArrayListExtra returns null when "urlList" is absent; the adapter and onClick
        // both use this list directly.
        imageUrls = getIntent().getStringArrayListExtra("urlList");

        viewPager = findViewById(R.id.viewPagerImg);
        statusButton = findViewById(R.id.statusBtn);
        saveButton = findViewById(R.id.saveBtn);
        shareButton = findViewById(R.id.shareBtn);
        toolbar = findViewById(R.id.toolbar);

        AdBannerLoader.loadBanner(this,findViewById(R.id.adsLayout));

        // Only 0 selects the GIF title; any other value gives the image title.
        if (GifUtils.contentType == 0) {
            toolbarTitle = "All Wishes Gif ";
        } else {
            toolbarTitle = "All Wishes Image ";
        }

        GifUtils.setupToolbar(ActivityGifImgPreview.this, toolbar, toolbarTitle, true);

        adapter = new PreviewPagerAdapter(context, imageUrls);
        viewPager.setAdapter(adapter);
        // Must come after setAdapter, so the pager has items to select.
        viewPager.setCurrentItem(position);
        // ViewPager takes this margin in pixels, not dp.
        viewPager.setPageMargin(10);
        viewPager.setPageTransformer(true, new PageTransformer());



        statusButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Renders the given view into a PNG in the external cache and sends it through a share
     * chooser. The send intent is limited to a fixed app package and also carries a store link
     * text. Each call writes the same file name, so it overwrites the previous image.
     */
    public void OnClickSetStatus(View view) {
        // The bitmap is the view's current measured size; a view that has not been laid out has
        // width or height 0, and createBitmap rejects that.
        Bitmap bitmap = Bitmap.createBitmap(
                view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable =view.getBackground();
        // The background is painted first so the view's own drawing lands on top; the white fill
        // keeps transparent areas from showing as empty in the PNG.
        if (bgDrawable!=null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        }   else{
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);





        try {

        File file = new File(ActivityGifImgPreview.this.getExternalCacheDir(),
                "quotes.png");
        FileOutputStream fOut = new FileOutputStream(file);

        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        fOut.flush();
        fOut.close();

        file.setReadable(true, false);
        // getUriForFile needs a FileProvider registered under the authority "<package>.provider"
        // whose paths cover the external cache; otherwise it throws, and the catch below swallows
        // the error.
        final Uri fileUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // Lets the receiving app read the content URI without holding storage permission
            // itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        intent.setType("image/png");

            startActivity(Intent.createChooser(intent,"Share image via"));

    } catch (Exception e) {
        // Any failure from writing or sharing is only logged; the user gets no message.
        e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
            switch (v.getId()) {
                case R.id.statusBtn: //share to whatsapp status
                    if (GifUtils.checkPermission(ActivityGifImgPreview.this)) {

                        currentPosition = viewPager.getCurrentItem();
                        viewPager.getCurrentItem();
                        Objects.requireNonNull(adapter);
                        viewPager.getId();
                        LinearLayout item = viewPager.findViewById(R.id.gif_ly);
                        Context context = ActivityGifImgPreview.this;
                        // URL of the page on screen, since the pager index and the list index line
                        // up one to one.
                        String  url = imageUrls.get(currentPosition);
                        new GifUtils.WhatsAppShareTask(context, "com.whatsapp").execute(url);
                    }
                    break;

                case R.id.saveBtn: //save button
                    if (GifUtils.checkPermission(ActivityGifImgPreview.this)) {
                        currentPosition = viewPager.getCurrentItem();
                        String  url = imageUrls.get(currentPosition);
                        new GifUtils.ImageSaveTask(ActivityGifImgPreview.this).execute(url);
                    }
                    break;

                case R.id.shareBtn: //share button
                    if (GifUtils.checkPermission(ActivityGifImgPreview.this)) {
                        currentPosition = viewPager.getCurrentItem();
                        Context context = ActivityGifImgPreview.this;
                        String  url = imageUrls.get(currentPosition);
                        new GifUtils.FileShareTask(context).execute(url);
                    }
                    break;
            }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 1 is handled; the granted branch is empty, so the blocked action
            // does not resume.
            case 1: {  //result of the permission request
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted
                } else {
                    GifUtils.showToast("Please Allow Permission to share.", ActivityGifImgPreview.this);
                }
                break;
            }
        }
    }
}
