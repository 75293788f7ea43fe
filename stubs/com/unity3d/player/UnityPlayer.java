package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for Unity's player: Unity is not here, so each message meant for a scene is logged under
 * tag "Unity" as gameObject.method(text), where runs and tests can read it.
 */
public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String methodName, String text) {
		// Only logs here; Unity's method delivers the message to the scene.
		Log.i("Unity", gameObject + "." + methodName + "(" + text + ")");
	}
}
