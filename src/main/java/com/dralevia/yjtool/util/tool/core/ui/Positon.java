package com.dralevia.yjtool.util.tool.core.ui;

/**
 * A point in design coordinates, also used as the per-frame step of a move.
 */
public class Positon {
	/**
	 * In design units; MyCanvasView's factors turn them into screen pixels: 10 becomes 20 at
	 * factor 2.
	 */
	public float x;
	public float y;

	public Positon(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
