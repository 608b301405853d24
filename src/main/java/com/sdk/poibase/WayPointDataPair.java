/*
 * An empty serializable type with no fields or methods.
 */
package com.sdk.poibase;

import java.io.Serializable;

public class WayPointDataPair implements Serializable {
}
