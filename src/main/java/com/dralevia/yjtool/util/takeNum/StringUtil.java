package com.dralevia.yjtool.util.takeNum;

/**
 * Text helpers for reading values out of layout and reply text.
 */
public class StringUtil {

	/**
	 * After the first key, after the next begin, the text up to the next end; "" where one of them
	 * is missing.
	 */
	public static String getStr(String text, String key, String begin, String end) {
		// Search order matters: begin is looked for only after the whole key, and end only after
		// begin's text.
		int keyAt = text.indexOf(key);
		if (keyAt == -1)
			return "";
		int beginAt = text.indexOf(begin, keyAt + key.length());
		if (beginAt == -1)
			return "";
		beginAt += begin.length();
		// Because of that, begin and end may be the same string: getStr("a=\"x\"", "a", "\"",
		// "\"") gives "x".
		int endAt = text.indexOf(end, beginAt);
		if (endAt == -1)
			return "";
		return text.substring(beginAt, endAt);
	}
}
