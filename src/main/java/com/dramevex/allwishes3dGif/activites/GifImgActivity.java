/*
 * Fetches a listing of downloadable files for one category and shows their links in a two-column
 * grid. onCreate picks the gif or image URL extra based on the shared GifUtils.contentType, which
 * HomeActivity sets before launching. GifUtils.loadUrl then reports back through callback. A
 * successful response is parsed into links and a new GifAdapter. A failed request shows a
 * non-cancelable dialog with Retry and cancel actions.
 */
package com.dramevex.allwishes3dGif.activites;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.dramevex.allwishes3dGif.R;
import com.dramevex.allwishes3dGif.adapters.GifAdapter;
import com.dramevex.allwishes3dGif.app.ResponseCallback;
import com.dramevex.allwishes3dGif.utils.GifUtils;
import com.sm.tracking.AdBannerLoader;
import com.sm.tracking.TrackingActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GifImgActivity extends TrackingActivity {

    public Context context;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public ArrayList<String> links;
    public GifAdapter gifAdapter;
    public String url;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Created together with the activity, so it exists before onCreate passes it to loadUrl; its
     * error branch reads context, which onCreate sets first.
     */
    public ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onResponse(String s) {
            // links is rebuilt on every response, so a retried request does not add to an older
            // list.
            links = new ArrayList<>();
            try {
                JSONObject jobj = new JSONObject(s);

                JSONObject responseObj = jobj.getJSONObject("response");

                JSONObject folderContent = responseObj.getJSONObject("folder_content");

                JSONArray jary = folderContent.getJSONArray("files");

                // The adapter is created only after the whole loop, so one file without a "links"
                // object or "normal_download" key means no grid at all. With five files and the
                // fourth malformed, nothing is shown.
                for (int i = 0; i < jary.length(); i++) {
                    JSONObject obj = jary.getJSONObject(i);
                    JSONObject objLinks = obj.getJSONObject("links");
                    links.add(objLinks.getString("normal_download"));
                }

                gifAdapter = new GifAdapter(GifImgActivity.this, links);
                recyclerView.setAdapter(gifAdapter);

            } catch (JSONException e) {
                e.printStackTrace();
                System.out.println("Alex gif" + e);
            }

        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // setCancelable(false) means back or an outside tap cannot dismiss this dialog; only
            // its two buttons act on it.
            new android.app.AlertDialog.Builder(context)
                    .setMessage("check your internet connection!!")
                    .setCancelable(false)
                    .setNegativeButton("cancel", new CancelClickListener(GifImgActivity.this))
                    .setPositiveButton("Retry", new RetryClickListener(GifImgActivity.this))
                    .show();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif);

        context = this;
        recyclerView = findViewById(R.id.recyclerGifImg);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        toolbar = findViewById(R.id.toolbar);
        AdBannerLoader.loadBanner(this,findViewById(R.id.adsLayout));
        String appBarName = "All Wishes Images";
        if(GifUtils.contentType == 0){
            appBarName = "All Wishes Gif";
        }
        GifUtils.setupToolbar(this,toolbar,appBarName,true);

        SharedPreferences prefs = context.getSharedPreferences("myPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // contentType 0 reads "gifUrl" and any other value reads "imgUrl", matching the extra keys
        // HomeActivity puts for its gif and image buttons.
        if(GifUtils.contentType == 0) {
            url = getIntent().getStringExtra("gifUrl");
        } else {
            url = getIntent().getStringExtra("imgUrl");
        }
        GifUtils.loadUrl(context, url, callback, true);
    }
}
