/*
 * Receives a list of overlay points, can be cleared, and reports a string id.
 */
package com.didi.common.map.internal;

import java.util.List;

public interface OverlayListener {
	

	public void setPoints(List<com.didi.common.map.model.OverlayPoint> points);
	
	public void clear();
	
	public String getId();


}
