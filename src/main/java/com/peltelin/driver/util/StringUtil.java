/*
 * True for a null or zero-length sequence; whitespace counts as content.
 */
package com.peltelin.driver.util;

public class StringUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
