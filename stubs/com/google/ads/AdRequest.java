// Stand-in for com.google.ads.AdRequest of the ad SDK: shows no ads, reaches no network.
package com.google.ads;

public class AdRequest {
    /**
     * Only NO_FILL here; the Google Ads SDK's ErrorCode also has INVALID_REQUEST, NETWORK_ERROR
     * and INTERNAL_ERROR.
     */
    public enum ErrorCode {
        NO_FILL
    }
}
