package com.dralevia.yjtool.util.takeNum;

/**
 * Stand-in for the take-number client's listener: gets the service's reply.
 */
public interface takeNumCallbackListener {
	void dealNumer(String msg);
}
