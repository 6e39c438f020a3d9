/*
 * Base offerwall adapter that keeps the context, config source and listener handed to loadOffers,
 * and lets subclasses report load, open, click and error events back to that listener. loadOffers
 * only stores its arguments, so it must run before getContext, getSelector or the notify methods
 * return anything useful.
 */
package ads.core;

import android.content.Context;

public abstract class BaseAdLoader implements OfferwallAdapter {

	private Context context;

	private AdListener2<AdNetworkConfig> adsListener;
	private AdRequest<AdNetworkConfig> selector;

	@Override
	public AdNetworkConfig nextConfig() {
		// Until loadOffers has stored a selector there is no config to give, so null is returned.
		if (selector == null) return null;
		return selector.getConfig();
	}

	@Override
	public void loadOffers(final Context appCtx,
			final AdRequest<AdNetworkConfig> selector,
			final AdListener2<AdNetworkConfig> adsListener) {
		this.context = appCtx;
		this.selector = selector;
		this.adsListener = adsListener;
	}

	protected Context getContext() {
		return this.context;
	}

	public AdListener2<AdNetworkConfig> getListener() {
		return adsListener;
	}

	public AdRequest<AdNetworkConfig> getSelector() {
		return selector;
	}

	public void notifyLoaded() {
		// Each notify method does nothing when no listener has been set.
		if (adsListener != null)
			adsListener.onLoaded(this);
	}

	protected void notifyShown() {
		if (adsListener != null)
			adsListener.onOpened(this);
	}

	public void notifyClicked() {
		if (adsListener != null)
			adsListener.onClicked(this);
	}

	public void notifyError(String message) {
		if (adsListener != null)
			adsListener.onFailed(this, message);
	}

}
