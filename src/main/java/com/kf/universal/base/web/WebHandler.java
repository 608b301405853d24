/*
 * An interface that declares no methods.
 */
package com.kf.universal.base.web;

public interface WebHandler {
}
