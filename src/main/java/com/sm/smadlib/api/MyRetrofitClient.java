package com.sm.smadlib.api;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class MyRetrofitClient {

    private static Retrofit retrofit = null;
    private static Retrofit medRetrofit = null;
    private static Retrofit trackRetrofit = null;

    // Both base URLs are settings: a system property replaces the default (tests serve them locally).
    private static final String TRACK_URL = System.getProperty("smadlib.track_url", "http://rtoapi.example/");
    private static final String MEDIAFIRE_URL = System.getProperty("smadlib.base_url", "https://www.mediafire.com/");

    public static final MyRetrofitClient INSTANCE = new MyRetrofitClient();

    private MyRetrofitClient() {
    }

    /*
     mediafire Retrofit client to fetch data
     */
    public final Retrofit getMediafireRetrofitInstance() {
        // Built on the first call, then the same client is returned every time.
        if (medRetrofit == null) {
            // The Gson converter lets calls such as getInHouseAds return parsed model objects.
            medRetrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .baseUrl(MEDIAFIRE_URL)
                    .build();
        }
        return medRetrofit;
    }
    /*
     mediafire Retrofit client returning plain string responses
     */

    public final Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            // The scalars converter yields the raw body as the String that the Call<String>
            // methods return.
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .baseUrl(MEDIAFIRE_URL)
                    .build();
        }
        return retrofit;
    }

    public final Retrofit getTrackRetrofitInstance() {
        if (trackRetrofit == null) {
            // This is the same scalars setup, but relative paths such as inhouseads.php resolve
            // against TRACK_URL.
            trackRetrofit = new Retrofit.Builder()
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .baseUrl(TRACK_URL)
                    .build();
        }
        return trackRetrofit;
    }

}
