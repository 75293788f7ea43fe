package com.dralevia.yjtool.util.tool;

import android.app.Application;

/**
 * Stand-in for the ad SDK's Application: a plain Application.
 */
public class SDKApplication extends Application {
}
