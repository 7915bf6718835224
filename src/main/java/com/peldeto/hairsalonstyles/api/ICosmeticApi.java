/*
 * Retrofit GET whose address is given on each call through @Url. It emits the unparsed response
 * body as an Observable.
 */
package com.peldeto.hairsalonstyles.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ICosmeticApi {
    String HOST = "https://goods.example/custom-goods/";

    @GET
    Observable<ResponseBody> getCosmetic(@Url String url);
}
