/*
 * Maps elements in order, transforming those that match predicate and keeping the rest unchanged.
 */
package com.welnemex.android.utils

inline fun <T> Iterable<T>.mapWhere(
    crossinline predicate: (T) -> Boolean,
    crossinline transform: (T) -> T,
): List<T> = this.map {
    if(predicate(it)) {
        transform(it)
    } else {
        it
    }
}
