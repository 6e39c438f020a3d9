package ads.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** An ad's click fields, for this app. */
public class AdRequest2 {
	private final String app;
	private final Map<String, String> click;

	public AdRequest2(Context c, Map<String, String> click) {
		this.app = c.getPackageName();
		// Held as given; toClickMap makes a fresh copy on each call.
		this.click = click;
	}

	/** The storage key of this app for the given name. */
	public String scopedKey(String key) {
		// "k" becomes "<package>:k", which keeps this app's entries apart from another app's.
		return app + ":" + key;
	}

	/** A new mutable copy: EventUrlBuilder adds the device fields to it. */
	public Map<String, String> toClickMap() {
		return new HashMap<>(click);
	}
}
