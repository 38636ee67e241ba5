/*
 * Java callers see these helpers as LoggerKt, and a null list receiver is replaced by a new
 * ArrayList.
 */
@file:JvmName("LoggerKt")

package com.welnemex.android.utils

internal fun <E> MutableList<E>?.createIfNecessary(): MutableList<E> = if (this == null) ArrayList() else this
