package com.dralevia.yjtool.util.ad.interfac;

/**
 * Stand-in for the ad SDK's listener: what happened to one ad.
 */
public interface AdAllCallBackListener {
	void onAdShow();

	void onAdClose();

	void onVideoPlayComplete();

	void onAdClick();

	void onAdReady();

	void onAdFailed(String message);
}
