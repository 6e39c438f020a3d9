/*
 * Screen measurement helpers: width and height are converted from pixels to density-independent
 * pixels, and the rotation comes from the window manager's default display.
 */
package ads.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtil {

	//get device width logical size in Dp
	//the size that system will measure our views
	public static float getScreenWidthDp(Context c) {
		// Dividing pixels by density gives dp: 1080 pixels at density 3.0 is 360 dp. If the
		// context's resources throw ClassCastException, the system-wide display metrics are used
		// instead.
		try {
			DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
			return  displayMetrics.widthPixels/ c.getResources().getDisplayMetrics().density;
		} catch (ClassCastException e) {
			return  Resources.getSystem().getDisplayMetrics().widthPixels/Resources.getSystem().getDisplayMetrics().density;
		}
	}

	public static float getScreenHeightDp(Context c) {
		// Same conversion for height: 1920 pixels at density 3.0 gives 640 dp.
		try {
			DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
			return displayMetrics.heightPixels/  c.getResources().getDisplayMetrics().density;
		} catch (ClassCastException e) {
			return Resources.getSystem().getDisplayMetrics().heightPixels/Resources.getSystem().getDisplayMetrics().density;
		}
	}

	public static int getRotation(final Context context) {
		// Returns one of the Surface rotation constants for the default display.
		return DisplayUtil.getWindowManager(context).getDefaultDisplay().getRotation();
	}

	public static WindowManager getWindowManager(final Context context) {
		return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}


}
