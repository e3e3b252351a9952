/*
 * Lists wish categories in a one-column grid. The category JSON is read from shared preferences,
 * with a fall back to a bundled asset when the stored text does not parse. Each entry of the
 * "categories" array becomes a CategoryModel handed to CategoryAdapter. Pressing back also
 * launches the in-app review flow when PlacementConfigHandler already holds a review manager and
 * review info in its static fields.
 */
package com.dramevex.allwishes3dGif.activites;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.gms.tasks.Task;
import com.dramevex.allwishes3dGif.R;
import com.dramevex.allwishes3dGif.adapters.CategoryAdapter;
import com.dramevex.allwishes3dGif.models.CategoryModel;
import com.dramevex.allwishes3dGif.utils.GifUtils;
import com.sm.newadlib.handlers.PlacementConfigHandler;
import com.sm.tracking.AdBannerLoader;
import com.sm.tracking.TrackingActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryActivity extends TrackingActivity {
    public Context context;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public String categoriesJson;

    @Override
    public void onBackPressed() {
        // super runs first, so the activity is already finishing when the review flow is launched
        // on it; the listener is told only once the flow task completes.
        super.onBackPressed();

        PlacementConfigHandler handler = PlacementConfigHandler.instance;
        PlacementConfigHandler.ReviewListener reviewListener = new PlacementConfigHandler.ReviewListener() {};
        // Launch the in-app review flow once a review manager and review info are available
        if (PlacementConfigHandler.reviewManager != null && PlacementConfigHandler.reviewInfo != null) {
            System.out.println("Sam launch Popup request");
            ReviewManager manager = PlacementConfigHandler.reviewManager;
            ReviewInfo reviewInfo = PlacementConfigHandler.reviewInfo;
            Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(task -> reviewListener.onReviewComplete());
        }
    }


  @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_activity);
        context = this;

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.cateRecycler);
        AdBannerLoader.loadBanner(this,findViewById(R.id.adsLayout));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        GifUtils.setupToolbar(this,toolbar,getString(R.string.app_name),true);

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The empty default makes new JSONObject throw, so a first run with nothing stored goes
        // straight to the asset file. Only text that parses as a JSON object counts as valid, so a
        // stored JSON array would also fall back.
        String jsonDatabase = prefs.getString("MainjsonData","");
        boolean valid;
        try {
            JSONObject json = new JSONObject(jsonDatabase);
            valid = true;
        } catch (Exception ex) {
            valid = false;
        }
        if(valid) {
            categoriesJson = jsonDatabase;
        }else{
            // Fall back to the bundled categories file
            String assetJson;
            try {
                // The whole asset is read into one buffer sized from available(); on IOException
                // categoriesJson is left null.
                InputStream stream = context.getAssets().open("categories.txt");
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                assetJson = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
                assetJson = null;
            }
            categoriesJson = assetJson;
        }
        ArrayList<CategoryModel> items = new ArrayList<>();
        try {
            JSONObject jobj = new JSONObject(categoriesJson);

            JSONArray jary = jobj.getJSONArray("categories");

            // Every entry must have all five keys, because getString throws JSONException on a
            // missing one and that ends the loop. With three entries and the second lacking
            // "cicon", only the first category appears. The loop index is stored as the model's
            // first value.
            for (int i = 0; i < jary.length(); i++) {
                JSONObject obj = jary.getJSONObject(i);
                String name =obj.getString("category_name");
                String gifUrl =obj.getString("gif");
                String imgUrl =obj.getString("image");
                String quotesUrl =obj.getString("quotes");
                String icon =obj.getString("cicon");
                items.add(new CategoryModel(i,name,gifUrl,imgUrl,quotesUrl,icon));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter is attached even when parsing failed, which gives an empty list rather than
        // a crash.
        CategoryAdapter adapter = new CategoryAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }
}
