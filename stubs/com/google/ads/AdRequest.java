// Stand-in for the ad SDK, shows no ads.
package com.google.ads;

public class AdRequest {
    public enum ErrorCode {
        NO_FILL
    }
}
