package com.dralevia.yjtool.util.takeNum;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the take-number service's client; the service can't be reached from here. Its
 * reply is the system property takenum.reply (JSON such as {"ggOpen":1}): when set, MessageUtil
 * keeps it and the listener gets it on the main thread, posted as a network reply would come;
 * unset or empty, no reply comes.
 */
public class HttpUtil {
	private static HttpUtil instance;

	public static HttpUtil getInstance() {
		if (instance == null)
			instance = new HttpUtil();
		return instance;
	}

	public void init(Context context, final takeNumCallbackListener listener) {
		final String reply = System.getProperty("takenum.reply");
		if (reply == null || reply.isEmpty())
			return;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				MessageUtil.getInstance().reply = reply;
				listener.dealNumer(reply);
			}
		});
	}
}
