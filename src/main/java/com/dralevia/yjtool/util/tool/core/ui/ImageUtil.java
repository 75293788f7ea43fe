package com.dralevia.yjtool.util.tool.core.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers for the image buttons: scaled copies and images read from assets.
 */
public class ImageUtil {

	/** A copy of the bitmap scaled by sx across and sy down. */
	public static Bitmap imgMatixBili(Bitmap bitmap, float sx, float sy) {
		Matrix matrix = new Matrix();
		matrix.postScale(sx, sy);
		// Filtering is on, so scaled pixels are smoothed rather than duplicated.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/** A copy of the bitmap scaled by s on both axes. */
	public static Bitmap imgMatixBili(Bitmap bitmap, float s) {
		return imgMatixBili(bitmap, s, s);
	}

	/** A copy of the bitmap scaled to w x h. */
	public static Bitmap imgMatix(Bitmap bitmap, float w, float h) {
		// Float division, since w and h are float: an 80-wide bitmap asked for w 160 gets sx 2.
		return imgMatixBili(bitmap, w / bitmap.getWidth(), h / bitmap.getHeight());
	}

	/** The decoded image at fileName in the assets, or null where it can't be read. */
	public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
		// try-with-resources closes the asset stream even when decoding fails.
		try (InputStream is = context.getAssets().open(fileName)) {
			// decodeStream gives null for data it can't decode, so null can come from here too.
			return BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
