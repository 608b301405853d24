package com.didichuxing.upgrade.util;

import android.os.Environment;

public class SpaceUtils {
    /** Whether the data partition has at least size bytes free. */
    public static boolean hasEnoughSpace(long size) {
        // Usable space counts what this app can write, which can be less than all free space.
        return Environment.getDataDirectory().getUsableSpace() >= size;
    }
}
