/*
 * On creation, registers a callback with the HttpUtil singleton. When the callback fires, it
 * stores MessageUtil's getGGOpen value in the static ggType, logs it, and calls
 * setSplashActivity(false) on the YJSDKManager singleton.
 */
package com.minezo.initial.yydmx;

import android.util.Log;

import com.dralevia.yjtool.util.takeNum.HttpUtil;
import com.dralevia.yjtool.util.takeNum.MessageUtil;
import com.dralevia.yjtool.util.takeNum.takeNumCallbackListener;
import com.dralevia.yjtool.util.tool.SDKApplication;
import com.dralevia.yjtool.util.tool.YJSDKManager;
import com.belsavo.xqtools.UnityMessage;

public class MyApplication extends SDKApplication {
    /**
     * Holds 0 until dealNumer runs; MainActivity.initPolicy reads this field.
     */
    public static int ggType = 0;
	@Override
	public void onCreate() {
		super.onCreate();
		System.out.println("需继承QDApplication");
		HttpUtil.getInstance().init(this, new takeNumCallbackListener() {
			@Override
			public void dealNumer(String msg) {
				Log.i("print", "===msg===" + msg);
				ggType = MessageUtil.getInstance().getGGOpen();
				System.out.println("ggType = "+ggType);
				UnityMessage.Log( "ggType = " + ggType);
				YJSDKManager.getInstance().setSplashActivity(false);
			}
		});
	}
}
