/*
 * Shows a one-column list of quote strings loaded from the URL passed in the intent, under a
 * toolbar and a banner ad. onCreate chooses between the JSON cached in preferences and a network
 * load. When QuotesHelper reports a refresh is due (from the stored timestamp and "16:00") and the
 * network is available, the cache is cleared and reloaded. Both paths end in loadCallback, which
 * saves new downloads with a timestamp, parses the quotes and installs a fresh adapter; load
 * errors open a retry dialog.
 */
package com.dramevex.allwishes3dGif.activites;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevex.allwishes3dGif.R;

import listeners.QuotesCancelListener;
import listeners.QuotesRetryListener;

import adapters.QuotesAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.AdsHelper;

import com.dramevex.allwishes3dGif.app.ResponseCallback;

import storage.PrefsManager;

import utils.QuotesHelper;

public class QuotesActivity extends ads.BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public PrefsManager prefs;

    public String quotesUrl;
    public String cachedQuotes;

    public ArrayList<String> quotes;
    public Context context;

    public RecyclerView recycler;
    public Toolbar toolbar;
    public QuotesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        context = this;

        toolbar = findViewById(R.id.toolbar);

        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        AdsHelper.showBanner(QuotesActivity.this, adsLayout);

        QuotesHelper.setupToolbar(QuotesActivity.this, toolbar, "Quotes", true);

        recycler = findViewById(R.id.recyclerQts);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        recycler.setLayoutManager(gridLayoutManager);

        quotesUrl = getIntent().getStringExtra("qtsUrl");
        prefs = new PrefsManager(context);

        // When no download has been saved yet, the missing key yields an empty timestamp string.
        boolean handle = QuotesHelper.isRefreshDue(prefs.preferences.getString("qtsCurrent_time_key", ""), "16:00");

        if (handle && QuotesHelper.isNetworkAvailable(context)) {
            // Clearing and reading back leaves cachedQuotes as "", so the load below always runs
            // and onSuccess sees the download as different from the cache and saves it.
            prefs.editor.putString("qtsDataKey", "");
            prefs.editor.commit();
            cachedQuotes = prefs.preferences.getString("qtsDataKey", "");
            if (cachedQuotes.equals("")) {
                QuotesHelper.loadData(context, quotesUrl, loadCallback, true);
            }
        } else {
            cachedQuotes = prefs.preferences.getString("qtsDataKey", "");
            if (cachedQuotes.equals("")) {
                QuotesHelper.loadData(context, quotesUrl, loadCallback, true);
            } else loadCallback.onSuccess(cachedQuotes);
        }
    }

    /**
     * Created as a field initializer, before onCreate runs; it uses prefs, cachedQuotes and
     * recycler, which onCreate sets before any load starts.
     */
    public ResponseCallback loadCallback = new ResponseCallback() {
        @Override
        public void onSuccess(String js) {
            // A download (not the cached copy) is stored with its time for the next visit.
            if (!js.equals(cachedQuotes)) {
                prefs.editor.putString("qtsDataKey", js);
                // Minute precision in a fixed US locale, the form the next onCreate reads back
                // from this key.
                prefs.editor.putString("qtsCurrent_time_key", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
                prefs.editor.commit();
            }
            try {
                // A fresh list on each call; if Response is not "200" the adapter still gets an
                // empty list.
                quotes = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(js);
                String status = jsonObject.getString("Response");
                if (status.equals("200")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("quotes");
                    for (int count = 0; count < jsonArray.length(); count++) {
                        quotes.add(jsonArray.getString(count));
                    }
                }
                adapter = new QuotesAdapter(QuotesActivity.this, quotes);
                recycler.setAdapter(adapter);

            } catch (JSONException e) {
                // On malformed JSON no new adapter is set, so the list keeps its previous
                // contents.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(VolleyError error) {
            // Not cancelable, so the user must pick Retry or cancel to close the dialog.
            new AlertDialog.Builder(context)
                    .setMessage("check your internet connection!!")
                    .setCancelable(false)
                    .setNegativeButton("cancel", new QuotesCancelListener(QuotesActivity.this))
                    .setPositiveButton("Retry", new QuotesRetryListener(QuotesActivity.this))
                    .show();
        }

    };
}
