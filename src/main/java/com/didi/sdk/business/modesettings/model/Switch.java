/*
 * Serializable model with no fields, so Gson fills nothing in.
 */
package com.didi.sdk.business.modesettings.model;

import java.io.Serializable;

public class Switch implements Serializable {
}
