/*
 * Reports whether the device runs API level 24 (Nougat) or later.
 */
package ads.core;

import android.os.Build;

public class SdkVersion {
    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= 24;
    }
}
