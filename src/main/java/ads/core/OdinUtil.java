package ads.core;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OdinUtil {
	/** ODIN-1: the SHA-1 of the Android id in hex; "" when there is no id. */
	public static String getOdin(Context c) {
		String id = DeviceIdUtil.getDeviceId(c);
		// Returns early, so a missing id stays "" and is never hashed.
		if (id.isEmpty())
			return "";
		try {
			StringBuilder sb = new StringBuilder();
			// Each byte becomes two lower-case hex digits: 20 bytes give 40 characters.
			for (byte b : MessageDigest.getInstance("SHA-1").digest(id.getBytes(StandardCharsets.ISO_8859_1)))
				sb.append(String.format("%02x", b));
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			return "";
		}
	}
}
