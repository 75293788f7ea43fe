/*
 * Wraps interstitial ads for MainActivity. initInsert and haveInsert return true without querying
 * anything, and requestInsert does nothing. showInsert asks the YJSDKManager singleton to show the
 * ad, with a listener that prints on show and click and sends XQInsert.callback_close to Unity on
 * close and on failure.
 */
package com.minezo.yyfc3d;

import android.content.Context;

import com.dralevia.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.dralevia.yjtool.util.tool.YJSDKManager;
import com.belsavo.xqtools.UnityMessage;

public class ZsfzInsert {
	private Context m_Context;
	public ZsfzInsert(Context cont)
	{
		m_Context = cont;
	}
	public boolean initInsert()
	{
		return true;
	}
	public void requestInsert()
	{
		
	}
	public boolean haveInsert()
	{
		return true;
	}
	public void showInsert()
	{
		YJSDKManager.getInstance().showInertAd(new AdAllCallBackListener() {
			@Override
			public void onAdShow() {
				System.out.println("这里是展示广告成功的方法");
			}
			public void onAdReady() {}
			@Override
			public void onAdClose() {
				System.out.println("这里是关闭广告的方法");
				UnityMessage.SendMessage("XQInsert","callback_close","");
			}
			@Override
			public void onAdClick() {
				System.out.println("点击广告的方法，一般在这里点击广告的时候发放道具");
			}
			@Override
			public void onVideoPlayComplete() {}
			// Failure sends the same close message, so Unity gets one signal whether the ad closed
			// or never loaded.
			@Override
			public void onAdFailed(String message) {
				System.out.println("这里是加载失败的方法");
				UnityMessage.SendMessage("XQInsert","callback_close","");

			}
		});

	}

}
