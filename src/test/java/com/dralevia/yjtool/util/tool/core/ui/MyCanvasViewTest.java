/*
 * Checks MyCanvasView and MyImageButton on one fixed screen: layout from ui.json, which button a
 * tap reaches, scale factors, stepped moves with their callback, and frame animation. Each test
 * gets a fresh activity and view, and listeners append strings to heard, so one list assertion
 * checks both what fired and in what order.
 */
package com.dralevia.yjtool.util.tool.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.dralevia.yjtool.util.tool.Callback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** On a 1600x960 screen with the 800x480 design size, every factor is 2. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1600dp-h960dp")
public class MyCanvasViewTest {
	private Activity activity;
	private MyCanvasView view;
	private final List<String> heard = new ArrayList<>();
	/**
	 * The canvas only drives frames; no test reads its pixels, so one pixel is enough.
	 */
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));

	@Before
	public void show() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new MyCanvasView(activity);
		activity.setContentView(view);
		// Sets the design size once the view is attached; the factors of 2 the assertions rely on
		// come from this call on the 1600x960 screen.
		MyCanvasView.setWH(800, 480);
	}

	private void tap(float x, float y) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/**
	 * Adds a star.png button at design (x, y) with both listeners, so one tap records the name and
	 * then name@x,y with the tap's screen coordinates.
	 */
	private MyImageButton star(final String name, float x, float y) {
		MyImageButton button = new MyImageButton(activity, "star.png", x, y);
		button.setOnClickListen(new ClickListn() {
			public void onclick() {
				heard.add(name);
			}
		});
		button.setOnClickPositionListener(new ClickPositionListener() {
			public void onClick(int x, int y) {
				heard.add(name + "@" + x + "," + y);
			}
		});
		view.addImageButton(button);
		return button;
	}

	private void listen(final int tag) {
		view.getImageButtonByTag(tag).setOnClickListen(new ClickListn() {
			public void onclick() {
				heard.add("tag " + tag);
			}
		});
	}

	@Test
	public void layoutPlacesOneButtonPerComponentByTag() {
		view.addUIXML("ui.json");
		// play.png 160x80 centred at (400, 240) with y up: top-left (320, 200), then doubled.
		assertEquals(new RectF(640, 400, 960, 560), view.getImageButtonByTag(1).btrect);
		// Tag 2 covers the right half of tag 1, so a tap there hits both.
		assertEquals(new RectF(800, 400, 960, 560), view.getImageButtonByTag(2).btrect);
		assertNull(view.getImageButtonByTag(3));
		view.removeFromUi(view.getImageButtonByTag(1));
		assertNull(view.getImageButtonByTag(1));
	}

	@Test
	public void layoutTapGoesToTheVisibleHitWithTheHighestTag() {
		view.addUIXML("ui.json");
		listen(1);
		listen(2);
		// (850, 450) lies in both rects and the higher tag gets it; with tag 2 hidden, tag 1 does,
		// and (10, 10) hits nothing and adds no entry.
		tap(850, 450);
		view.getImageButtonByTag(2).setVisiable(false);
		tap(850, 450);
		tap(10, 10);
		assertEquals(List.of("tag 2", "tag 1"), heard);
	}

	@Test
	public void codeTapGoesToTheLastVisibleHitWithAListener() {
		star("first", 0, 0);
		MyImageButton second = star("second", 20, 20);
		// Same place as second but with no listeners; added last, it is passed over, and the tap
		// still reaches second.
		view.addImageButton(new MyImageButton(activity, "star.png", 20, 20));
		// Screen (60, 60) lies in all three: first spans 0-80 and the others 40-120, as star.png
		// is 40 design units wide and every factor is 2.
		tap(60, 60);
		second.setVisiable(false);
		tap(60, 60);
		assertEquals(List.of("second", "second@60,60", "first", "first@60,60"), heard);
	}

	@Test
	public void scaleFactorsFollowTheScreenAndTheDesignSize() {
		// Design width 400 on 1600 pixels gives 4 across and 480 on 960 gives 2 down, so the star
		// at (10, 10) maps to (40, 20) and is 160 by 80.
		MyCanvasView.setWH(400, 480);
		assertEquals(4f, MyCanvasView.scalew, 0);
		assertEquals(2f, MyCanvasView.scaleh, 0);
		assertEquals(2.4f, MyCanvasView.scale, 0.0001f);
		MyImageButton button = new MyImageButton(activity, "star.png", 10, 10);
		assertEquals(new RectF(40, 20, 200, 100), button.btrect);
	}

	@Test
	public void moveStepsOncePerFrameAndCallsBackOnArrival() {
		MyImageButton button = star("star", 0, 0);
		button.actionMove(new Positon(100, 50), 2, new Callback() {
			public void doCallBack() {
				heard.add("arrived");
			}
		});
		// 99 frames bring x to 99, one short of 100; with the move stopped, the next frame leaves
		// it there.
		for (int i = 0; i < 99; i++)
			view.draw(canvas);
		button.stopMoveAciton();
		view.draw(canvas);
		assertEquals(99f, button.x, 0);
		button.resumeMoveAciton();
		// After resuming, two more frames finish the move at design (100, 50), screen (200, 100),
		// and the callback is heard exactly once.
		view.draw(canvas);
		view.draw(canvas);
		assertEquals(List.of("arrived"), heard);
		assertEquals(new RectF(200, 100, 280, 180), button.btrect);
		// Along one axis only: the other axis has a zero step.
		button.actionMove(new Positon(100, 100), 1, new Callback() {
			public void doCallBack() {
				heard.add("arrived below");
			}
		});
		for (int i = 0; i < 50; i++)
			view.draw(canvas);
		assertEquals(List.of("arrived", "arrived below"), heard);
		button.setPosition(new Positon(10, 10));
		assertEquals(new RectF(20, 20, 100, 100), button.btrect);
	}

	@Test
	public void framesPlayOnceOrRepeat() {
		Bitmap[] frames = {view.getImageFromAssetsFile(activity, "sound.png"),
				view.getImageFromAssetsFile(activity, "star.png")};
		MyImageButton once = star("once", 0, 0);
		MyImageButton repeating = star("repeating", 0, 0);
		once.animationAction(frames, false);
		repeating.animationAction(frames, true);
		List<Integer> onceWidths = new ArrayList<>(), repeatingWidths = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			view.draw(canvas);
			onceWidths.add(once.bitmap.getWidth());
			repeatingWidths.add(repeating.bitmap.getWidth());
		}
		// Frames are 80 and 40 wide, doubled; one frame passes between the last frame and a repeat.
		assertEquals(List.of(160, 80, 80, 80, 80), onceWidths);
		assertEquals(List.of(160, 80, 80, 160, 80), repeatingWidths);
	}
}
