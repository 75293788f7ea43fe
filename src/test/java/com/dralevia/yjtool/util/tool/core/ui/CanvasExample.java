/*
 * Runs sixty frames of a laid-out screen with a moving star, printing each listener's output with
 * the frame number so the order of taps, clicks and arrival can be read. The star is added after
 * the layout and sent toward design point (380, 220), and taps are sent while frames are drawn.
 */
package com.dralevia.yjtool.util.tool.core.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.dralevia.yjtool.util.tool.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The UI kit as a caller uses it: a screen laid out from assets/ui.json, a listener on the play
 * button, a star added in code that moves across the screen, taps, and frames drawn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1600dp-h960dp")
public class CanvasExample {
	/**
	 * The current frame, read by the listeners so each printed line says when it fired.
	 */
	private int frame;

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MyCanvasView view = new MyCanvasView(activity);
		activity.setContentView(view);
		MyCanvasView.setWH(800, 480);
		view.addUIXML("ui.json");
		view.getImageButtonByTag(1).setOnClickListen(new ClickListn() {
			public void onclick() {
				System.out.println("frame " + frame + ": play tapped");
			}
		});

		final MyImageButton star = new MyImageButton(activity, "star.png", 0, 0);
		star.setOnClickPositionListener(new ClickPositionListener() {
			public void onClick(int x, int y) {
				System.out.println("frame " + frame + ": star tapped at " + x + "," + y);
			}
		});
		view.addImageButton(star);
		star.actionMove(new Positon(380, 220), 1, new Callback() {
			public void doCallBack() {
				System.out.println("frame " + frame + ": star arrived at " + star.x + "," + star.y);
			}
		});

		Canvas canvas = new Canvas(Bitmap.createBitmap(1600, 960, Bitmap.Config.ARGB_8888));
		for (frame = 1; frame <= 60; frame++) {
			view.draw(canvas);
			// Taps the centre of the star's current screen rect, so the tap follows the star
			// wherever the move has taken it.
			if (frame == 10)
				tap(view, star.btrect.centerX(), star.btrect.centerY());
			// Screen point (700, 450) lies inside the play button's doubled rect (640, 400)-(960,
			// 560) and left of tag 2's, which starts at 800.
			if (frame == 20)
				tap(view, 700, 450);
		}
	}

	private static void tap(MyCanvasView view, float x, float y) {
		System.out.println("tap at " + (int) x + "," + (int) y);
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}
}
