/*
 * Wraps banner ads: showBanner asks the YJSDKManager singleton to show a banner with a listener
 * whose callbacks do nothing, initBanner returns true, and hideBanner has no effect.
 */
package com.minezo.yyfc3d;

import android.content.Context;

import com.dralevia.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.dralevia.yjtool.util.tool.YJSDKManager;

public class ZsfzBanner {
	/**
	 * Stored by the constructor; nothing in this class reads it.
	 */
	private Context m_Context;
	public ZsfzBanner(Context cont)
	{
		m_Context = cont;
	}
	
	public boolean initBanner()
	{
		return true;
	}
	public void showBanner()
	{
		YJSDKManager.getInstance().showBannerAd(new AdAllCallBackListener() {
			@Override
			public void onAdShow() {
			}

			@Override
			public void onAdClose() {
			}

			@Override
			public void onVideoPlayComplete() {
			}

			@Override
			public void onAdClick() {
			}

			@Override
			public void onAdReady() {
			}

			@Override
			public void onAdFailed(String message) {
			}
		});
	}
	public void hideBanner()
	{
		
	}

}
