// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the ad server's answer to a request.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }
}
