package ads.core;

import java.io.Serializable;

/** One ad network entry of a placement. Serializable: FileCache stores the selectors' last pick. */
public class AdNetworkConfig implements Serializable {
	public final String id;

	public AdNetworkConfig(String id) {
		this.id = id;
	}

	/**
	 * Matches by id alone; throws when this id or other is null.
	 */
	public boolean sameConfig(AdNetworkConfig other) {
		return id.equals(other.id);
	}
}
