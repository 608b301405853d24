/*
 * Declares a bitmap overlay that takes a bitmap with tile options, can be cleared, and reports a
 * string id.
 */
package com.didi.common.map.internal;

import android.graphics.Bitmap;

public interface BitmapOverlay {

	void setBitmap(Bitmap bm, com.didi.common.map.model.TileOptions tileOptions);
	
	void clear();

	String getId();
}
