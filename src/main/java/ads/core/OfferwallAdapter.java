/*
 * An offerwall adapter: loadOffers gets a config source and a listener to report to.
 */
package ads.core;

import android.content.Context;

public interface OfferwallAdapter {
	AdNetworkConfig nextConfig();

	void loadOffers(Context appCtx, AdRequest<AdNetworkConfig> selector, AdListener2<AdNetworkConfig> adsListener);
}
