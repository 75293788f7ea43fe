package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's activity: a plain Activity, as no Unity player runs here.
 */
public class UnityPlayerActivity extends Activity {
}
