package com.dralevia.yjtool.util.tool;

/**
 * Called when an action such as a button move has finished.
 */
public interface Callback {
	void doCallBack();
}
