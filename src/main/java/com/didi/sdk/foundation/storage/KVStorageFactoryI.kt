/*
 * The single contract through which callers obtain a named KVStorage.
 */
package com.didi.sdk.foundation.storage

interface KVStorageFactoryI {
    fun create(name: String): KVStorage
}
