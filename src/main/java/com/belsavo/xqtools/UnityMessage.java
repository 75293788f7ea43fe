/*
 * Static helpers that send text to the Android log under the "GUILog" tag, to a long toast, or to
 * a named method on a Unity GameObject.
 */
package com.belsavo.xqtools;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

public class UnityMessage 
{
	public static void Log(String text)
	{
		Log.i("GUILog", text);
	}
	
	public static void showToast(Context cont, String text)
	{
		Toast.makeText(cont, text, Toast.LENGTH_LONG).show();
	}
	
	public static void SendMessage(String gameObject, String methodName, String text)
	{
		UnityPlayer.UnitySendMessage(gameObject, methodName, text);
	}
	
	public static void SendMessage(String gameObject, String methodName, int number)
	{
		UnityPlayer.UnitySendMessage(gameObject, methodName, "" + number);
	}
	/**
	 * Packs both values into the one string UnitySendMessage accepts, joined by "#": 3 and "ok"
	 * become "3#ok".
	 */
	public static void SendMessage(String gameObject, String methodName, int number, String text)
	{
		UnityPlayer.UnitySendMessage(gameObject, methodName, "" + number+"#"+text);
	}
}
