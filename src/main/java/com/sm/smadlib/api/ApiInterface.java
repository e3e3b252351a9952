/*
 * Retrofit calls for a config string, a posted request body and parsed InHouse ads.
 */
package com.sm.smadlib.api;

import com.sm.smadlib.model.InHouse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {

    @GET
    Call<String> getAdConfig(@Url String adConfigUrl);

    @POST("inhouseads.php")
    Call<String> getTrackResponse(@Body RequestBody body);

    @GET("file/0fhkir0p2dda5t2/New_Inhouse.json/file")
    Call<InHouse> getInHouseAds();

}
