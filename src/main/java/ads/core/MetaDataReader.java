package ads.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** The application's manifest meta-data; null when absent. */
public class MetaDataReader {
	private static final MetaDataReader instance = new MetaDataReader();

	public static MetaDataReader getInstance() {
		return instance;
	}

	public String readMetaData(Context c, String key) {
		try {
			// metaData is null when the manifest declares no meta-data at all.
			Bundle md = c.getPackageManager().getApplicationInfo(c.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			// get(), not getString(): aapt stores a numeric value as a number.
			Object v = md == null ? null : md.get(key);
			return v == null ? null : v.toString();
		} catch (PackageManager.NameNotFoundException e) {
			// Reached only if the package itself is missing; this reads as absent.
			return null;
		}
	}
}
