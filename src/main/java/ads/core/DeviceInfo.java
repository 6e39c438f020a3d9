package ads.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;

/** The device fields of the record URL, from Android's own APIs; "" where Android gives none. */
public class DeviceInfo {
	private static TelephonyManager phone(Context c) {
		return (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
	}

	private static String orEmpty(String s) {
		return s == null ? "" : s;
	}

	public static String getAppVersion(Context c) {
		try {
			// versionName may be null; orEmpty keeps the "" rule.
			return orEmpty(c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getCarrierName(Context c) {
		return orEmpty(phone(c).getNetworkOperatorName());
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/** Needs READ_PHONE_STATE, which the app does not hold. */
	public static String getImei(Context c) {
		try {
			return orEmpty(phone(c).getDeviceId());
		} catch (SecurityException e) {
			return "";
		}
	}

	/** Android 6 and later give apps no MAC address. */
	public static String getMacAddress(Context c) {
		return "";
	}

	public static String getDeviceType(Context c) {
		// Large and xlarge screens count as a tablet; small and normal ones as a phone.
		return (c.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_LARGE ? "tablet" : "phone";
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	/** The ad SDK's own name: Android gives none. */
	public static String getSdkName() {
		return "";
	}

	/** Android's API level, as SdkVersion reads it. */
	public static String getSdkVersion() {
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	public static String getMcc(Context c) {
		String op = orEmpty(phone(c).getNetworkOperator());
		// The operator string is the MCC then the MNC: "310260" gives mcc "310"; anything shorter
		// gives "".
		return op.length() >= 3 ? op.substring(0, 3) : "";
	}

	public static String getMnc(Context c) {
		String op = orEmpty(phone(c).getNetworkOperator());
		// Everything after the three MCC digits: "310260" gives "260", and "310" alone gives "".
		return op.length() > 3 ? op.substring(3) : "";
	}
}
