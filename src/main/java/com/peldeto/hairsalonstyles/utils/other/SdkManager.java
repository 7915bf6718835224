/*
 * Hands an OkHttp client builder back unchanged, adding no interceptors.
 */
package com.peldeto.hairsalonstyles.utils.other;

import okhttp3.OkHttpClient;

/**
 * Description：sdk管理者
 */

public class SdkManager {
	public static OkHttpClient.Builder initInterceptor(OkHttpClient.Builder builder) {
		return builder;
	}
}
