/*
 * An empty class with no fields or methods.
 */
package com.didichuxing.upgrade.model;

public class VersionInfo {
}
