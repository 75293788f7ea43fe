package com.dralevia.yjtool.util.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dralevia.yjtool.util.ad.interfac.AdAllCallBackListener;

/**
 * Stand-in for the ad SDK's manager; no ad network is here. An ad needs the activity given to
 * init: without it the ad fails, with it the ad is ready, shows and, for the interstitial and the
 * video, ends as a viewer would end it. The exit question is a plain dialog on that activity.
 */
public class YJSDKManager {
	private static YJSDKManager instance;
	private Activity activity;

	public static YJSDKManager getInstance() {
		if (instance == null)
			instance = new YJSDKManager();
		return instance;
	}

	public void init(Activity activity) {
		this.activity = activity;
	}

	public void onDestroy() {
		activity = null;
	}

	/** Shows an ad if there is an activity to show it on; tells the listener either way. */
	private boolean show(AdAllCallBackListener listener) {
		if (activity == null) {
			listener.onAdFailed("not initialised: no activity to show the ad on");
			return false;
		}
		listener.onAdReady();
		listener.onAdShow();
		return true;
	}

	public void showBannerAd(AdAllCallBackListener listener) {
		show(listener);
	}

	public void showInertAd(AdAllCallBackListener listener) {
		if (show(listener))
			listener.onAdClose();
	}

	public void showVideoAd(AdAllCallBackListener listener) {
		if (show(listener)) {
			listener.onVideoPlayComplete();
			listener.onAdClose();
		}
	}

	public void exitGame(final ExitGameInterface answer) {
		if (activity == null) {
			answer.cancel();
			return;
		}
		new AlertDialog.Builder(activity)
				.setMessage("Quit the game?")
				.setPositiveButton("Quit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						answer.exit();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						answer.cancel();
					}
				})
				.show();
	}

	public void setSplashActivity(boolean splash) {
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onNewIntentInvoked(Intent intent) {
	}
}
