// Stand-in for com.MoreGames.API.MoreGames of the ad SDK: shows no ads, reaches no network.
package com.MoreGames.API;

import android.app.Activity;

public class MoreGames extends Activity {
}
