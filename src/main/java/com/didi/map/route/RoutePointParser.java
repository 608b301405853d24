/*
 * Single-method parser that turns one input string into a list of RoutePoint.
 */
package com.didi.map.route;

import java.util.List;

public interface RoutePointParser {
	List<RoutePoint> parse(String input);
}
