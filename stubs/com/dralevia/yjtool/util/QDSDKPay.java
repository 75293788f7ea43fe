package com.dralevia.yjtool.util;

import android.content.Intent;

/**
 * Stand-in for the pay SDK: no purchase is ever made here (billing answers unpaid), so an
 * activity result has nothing to settle.
 */
public class QDSDKPay {
	private static QDSDKPay instance;

	public static QDSDKPay getInstance() {
		if (instance == null)
			instance = new QDSDKPay();
		return instance;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
