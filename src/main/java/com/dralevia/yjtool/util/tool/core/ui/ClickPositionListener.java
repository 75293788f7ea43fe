package com.dralevia.yjtool.util.tool.core.ui;

/**
 * Called with the screen position of a tap on a MyImageButton.
 */
public interface ClickPositionListener {
	/**
	 * x and y are screen pixels as tapped, not design units: a tap at (60, 60) reports 60, 60.
	 */
	void onClick(int x, int y);
}
