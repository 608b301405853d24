/*
 * An empty class with no fields or methods.
 */
package com.didichuxing.upgrade.data;

public class StatusHolder {
}
