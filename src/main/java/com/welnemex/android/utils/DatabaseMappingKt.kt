@file:JvmName("DatabaseMappingKt")

package com.welnemex.android.utils

/**
 * Returns the key that is paired with the [value], or throws an exception
 */
fun <K, V> Map<K, V>.toDatabase(value: V): K {
    // This is a linear scan, so when several keys share the value, the first entry in iteration
    // order wins.
    return entries.firstOrNull { it.value == value }?.key
        ?: throw IllegalStateException("Invalid mappings for $value, map: $this")
}

/**
 * Returns the value that is paired with the [key], or throws an exception
 */
fun <K, V> Map<K, V>.toDomain(key: K): V {
    // A key mapped to null throws, just like a missing key.
    return get(key) ?: throw IllegalStateException("Invalid mappings for $key, map: $this")
}
