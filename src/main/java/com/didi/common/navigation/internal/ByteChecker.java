package com.didi.common.navigation.internal;

/**
 * Checks a keyed data item; the result decides whether the item passes verification.
 */
public interface ByteChecker {

    /**
     * @param key item的键值
     * @param data item的数据内容
     * @return true 校验通过,false 校验不通过
     */
    boolean verify(long key, byte[] data);
}
