package com.dralevia.yjtool.util.tool;

/**
 * Stand-in for the ad SDK's exit answer: the player chose to quit, or not.
 */
public interface ExitGameInterface {
	void exit();

	void cancel();
}
