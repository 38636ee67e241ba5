@file:JvmName("OptionsKt")

package com.welnemex.android.utils

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

/**
 * Similar to Optional.orElseThrow: returns the value or throws the exception produced by [f].
 */
fun <T : Any> Option<T>.orElseThrow(f: () -> Exception): T = when (this) {
    is Some -> value
    is None -> throw f()
}

/**
 * Function throws a NoSuchElementException if calling [get] on an [Option] that is empty.
 */
fun <T : Any> Option<T>.get(): T = orElseThrow{ NoSuchElementException("No value present") }
