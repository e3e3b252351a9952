/*
 * Menu for one category offering gif, image and quote screens. It copies the three URLs from the
 * static item when one is present. Each button then stores a content type in GifUtils.contentType
 * and launches the matching screen through AdBannerLoader.startWithAd, with the URL as an extra.
 */
package com.dramevex.allwishes3dGif.activites;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramevex.allwishes3dGif.R;
import com.dramevex.allwishes3dGif.models.CategoryModel;
import com.dramevex.allwishes3dGif.utils.GifUtils;
import com.sm.tracking.AdBannerLoader;
import com.sm.tracking.TrackingActivity;

public class HomeActivity extends TrackingActivity implements View.OnClickListener {
    public Context context;
    public TextView gifButton, imageButton, quotesButton;
    public LinearLayout adsLayout;
    public String gifUrl, imageUrl, quotesUrl;
    /**
     * Static, so it must already hold the chosen category when this activity is created; when it
     * is null the three URL fields stay null and the extras carry null.
     */
    public static CategoryModel item;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        context = this;

        if(item != null){
            gifUrl = item.gifUrl;
            imageUrl = item.imageUrl;
            quotesUrl = item.quotesUrl;
        }

        gifButton = findViewById(R.id.gifBtn);
        imageButton = findViewById(R.id.imgBtn);
        quotesButton = findViewById(R.id.quotes);
        adsLayout = findViewById(R.id.adsLayout);
        // Resetting to 0 here makes GifImgActivity default to gif mode until a button sets another
        // value.
        GifUtils.contentType = 0;

        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/ALEO-BOLD.OTF");
        gifButton.setTypeface(custom_font);
        imageButton.setTypeface(custom_font);
        quotesButton.setTypeface(custom_font);

        AdBannerLoader.loadMainBanner(this,adsLayout);

        gifButton.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        quotesButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.gifBtn:
                // contentType must be set before starting the next screen, because GifImgActivity
                // reads it in onCreate to pick the extra key and toolbar title: 0 for gif, 1 for
                // image, 2 for quotes.
                GifUtils.contentType = 0;
                Intent intentGif  = new Intent(this, GifImgActivity.class);
                intentGif.putExtra("gifUrl", gifUrl);
                AdBannerLoader.startWithAd(this,intentGif);
                break;
            case R.id.imgBtn:
                GifUtils.contentType = 1;
                Intent intent = new Intent(this, GifImgActivity.class);
                intent.putExtra("imgUrl", imageUrl);
                AdBannerLoader.startWithAd(this,intent);
                break;
            case R.id.quotes:
                GifUtils.contentType = 2;
                Intent intentQuotes = new Intent(this, QuotesActivity.class);
                intentQuotes.putExtra("qtsUrl", quotesUrl);
                AdBannerLoader.startWithAd(this, intentQuotes);
                break;
        }
    }
}
