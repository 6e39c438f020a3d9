/*
 * Runnable posted by showMoreGames: it hides any interstitial, starts the MoreGames activity from
 * the engine's activity, then sets moreGamesShown so that resume later resumes the interstitial.
 */
package com.game.PoolMania;

import android.app.Activity;
import android.content.Intent;

import com.MoreGames.API.MoreGames;
import com.rabbit.gbd.Engine;

class OpenMoreGamesTask implements Runnable {
    @Override
    public void run() {
        if (GameController.interstitialAds != null)
            GameController.interstitialAds.hide();
        Activity activity = (Activity) Engine.app;
        Intent intent = new Intent(activity,MoreGames.class);
        activity.startActivity(intent);
        GameController.moreGamesShown = true;
    }
}
