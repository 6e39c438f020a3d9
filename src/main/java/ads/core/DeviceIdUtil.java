package ads.core;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdUtil {
	/** The Android id; "" when there is none. */
	public static String getDeviceId(Context c) {
		String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
		// OdinUtil treats "" as no id and hashes nothing.
		return id == null ? "" : id;
	}
}
