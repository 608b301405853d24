/*
 * Converts a long to and from 8 big-endian bytes through one shared static ByteBuffer. toBytes
 * returns that buffer's backing array, which the next call overwrites.
 */
package com.didi.sdk.store.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class LongBytes {

    private static ByteBuffer BUFFER = ByteBuffer.allocate(Long.SIZE/Byte.SIZE);

    public static byte[] toBytes(long x) {
        BUFFER.putLong(0, x);
        return BUFFER.array();
    }

    public static long fromBytes(byte[] bytes) {
        BUFFER.clear();
        BUFFER.put(bytes, 0, bytes.length);
        BUFFER.flip();//need flip
        return BUFFER.getLong();
    }
}
