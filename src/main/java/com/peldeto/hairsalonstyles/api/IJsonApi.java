/*
 * Retrofit service with three fixed GET paths that differ only in the numbered JSON file. Each
 * call emits the unparsed response body as an Observable for the caller to read.
 */
package com.peldeto.hairsalonstyles.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;

public interface IJsonApi {
    String HOST = "https://config.example/";

    @GET("lens-store-templet-config-20160625/7.json")
    Observable<ResponseBody> getCosmeticJson();

    @GET("lens-store-templet-config-20160625/6.json")
    Observable<ResponseBody> getJson();

    @GET("lens-store-templet-config-20160625/8.json")
    Observable<ResponseBody> getOrnamentJson();
}
