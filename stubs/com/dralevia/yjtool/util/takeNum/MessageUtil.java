package com.dralevia.yjtool.util.takeNum;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the take-number client's store of the service's last reply.
 */
public class MessageUtil {
	private static MessageUtil instance;
	/** The last reply, JSON; null before one comes. */
	String reply;

	public static MessageUtil getInstance() {
		if (instance == null)
			instance = new MessageUtil();
		return instance;
	}

	/** The reply's ggOpen, 0 without one. */
	public int getGGOpen() {
		if (reply == null)
			return 0;
		try {
			return new JSONObject(reply).optInt("ggOpen", 0);
		} catch (JSONException e) {
			return 0;
		}
	}
}
