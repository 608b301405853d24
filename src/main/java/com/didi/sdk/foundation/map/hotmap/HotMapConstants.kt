/*
 * File-private log tag and z-index values; fences are drawn one level below markers.
 */
package com.didi.sdk.foundation.map.hotmap

private const val TAG = "DrawMarkerAndFence --> "
private const val Z_INDEX_MARKER = 89
private const val Z_INDEX_FENCE = Z_INDEX_MARKER - 1
