@file:JvmName("LoggerKt")

package com.welnemex.android.utils

/**
 * Null becomes a new empty ArrayList, and a non-null list is returned as is.
 */
private fun <E> List<E>?.createIfNecessary(): List<E> = if (this == null) ArrayList() else this
