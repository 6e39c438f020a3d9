package ads.core;

import java.util.List;

/** A placement's ad entries and how AdSelector picks among them (RANDOM falls to random). */
public class PlacementConfig<T extends AdNetworkConfig> {
	public enum ShowLogic { SEQ, RR, WATERFLOW, RANDOM }

	private final ShowLogic showLogic;
	private final List<T> ads;

	/**
	 * The list is kept as given; the picks follow its order.
	 */
	public PlacementConfig(ShowLogic showLogic, List<T> ads) {
		this.showLogic = showLogic;
		this.ads = ads;
	}

	public List<T> getAds() {
		return ads;
	}

	public ShowLogic getShowLogic() {
		return showLogic;
	}
}
