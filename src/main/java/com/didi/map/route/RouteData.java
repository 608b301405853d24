/*
 * Plain mutable holder of a timestamp and three strings, passed as the last argument of
 * RouteCalculator.calculate.
 */
package com.didi.map.route;

public class RouteData {
    public long timestamp;
    public String key;
    public String label;
    public String title;
}
