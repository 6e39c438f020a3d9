// Stand-in for the ad SDK, shows no ads.
package com.MoreGames.API;

import android.app.Activity;

public class MoreGames extends Activity {
}
