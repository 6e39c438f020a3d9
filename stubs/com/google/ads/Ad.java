// Stand-in for the ad SDK, shows no ads.
package com.google.ads;

public interface Ad {
}
