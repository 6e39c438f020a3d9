/*
 * Android activity that hosts the game. onCreate builds the GameController, initializes the engine
 * with that controller and fixed numeric settings, configures the engine, then creates the
 * interstitial and an AdController that share one Timer. The activity is also the ad listener,
 * passing received, failed and dismissed ad events to those static objects. Its lifecycle methods
 * pause and resume the ad controller; when the activity is finishing, onPause also destroys the
 * controller and cancels the timer. Touch and key events go to the GameController, and key events
 * reach the default handling only when the game returns true or has not been built yet.
 */
package com.game.PoolMania;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.MoreGames.API.AdController;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.rabbit.gbd.Engine;
import com.rabbit.gbd.backend.GameActivity;

import java.util.Timer;

import ads.core.AdManager;

public class main extends GameActivity implements AdListener{

	private GameController game;
	private Timer timer;

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, not only on create, so it repeats each time the activity becomes
		// visible again.
		AdManager.startOfferwall(this);	
	}

	public void setFullscreen(boolean Fullscreen)
	{
	    android.view.WindowManager.LayoutParams attrs = getWindow().getAttributes();
	    
	    // Sets or clears only the fullscreen bit and leaves the other window flags as they were.
	    if (Fullscreen) {attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;} else {attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;}
	      
	      getWindow().setAttributes(attrs);
	      // Added whatever the argument is, so the no-limits layout flag stays set even when
	      // fullscreen is turned off.
	      getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		game = new GameController();
		initialize(this, game, 480, 800,
				2, 1024, 2048);
		Engine.config.configure(1, 24, 45);
		GameController.initAds(this, this);
		// One timer is shared with the AdController: onPause cancels it when the activity
		// finishes, and onResume passes it back.
		timer = new Timer();
		GameController.adManager = new AdController(this, this, timer);
	}

	@Override
	public void onReceiveAd(Ad ad) {
		if (GameController.interstitialAds != null) {
			GameController.interstitialAds.onAdReceived();
		}
		if (GameController.adManager != null) {
			GameController.adManager.onReceived(ad);
		}
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		if (GameController.adManager != null) {
			GameController.adManager.onFailed(ad);
		}
	}

	@Override
	public void onDismissScreen(Ad ad) {
		if (GameController.adManager != null) {
			GameController.adManager.onDismissed(ad, timer);
		}
	}
	@Override
	public void onLeaveApplication(Ad ad) {
	}

	@Override
	public void onPresentScreen(Ad ad) {
	}

	@Override
	protected void onPause() {
		if (GameController.adManager != null) {
			GameController.adManager.pause();
		}
		// Destroys and cancels only when the activity is going away for good, so an ordinary pause
		// can still resume. The timer is set to null because a cancelled Timer cannot schedule
		// again.
		if (this.isFinishing()) {
			if (GameController.adManager != null) {
				GameController.adManager.destroy();
			}
			timer.cancel();
			timer = null;
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (GameController.adManager != null) {
			// Passes the current timer, which is null after a finishing pause.
			GameController.adManager.resume(timer);
		}
		super.onResume();
		// Fullscreen is applied again on every resume, after the superclass call.
		setFullscreen(true);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return game.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the game returns true, the default key handling also runs; when it returns false,
		// the event is consumed here.
		if (game == null || game.onKeyDownEvent(keyCode, event)) {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (game == null || game.onKeyUpEvent(keyCode, event)) {
			return super.onKeyUp(keyCode, event);
		}
		return false;
	}

}
