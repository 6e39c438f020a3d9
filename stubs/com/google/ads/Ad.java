// Stand-in for com.google.ads.Ad of the ad SDK: shows no ads, reaches no network.
package com.google.ads;

public interface Ad {
}
