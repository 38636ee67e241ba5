package com.welnemex.android.utils

/**
 * Add an element to a Set if it isn't in it, or remove the element if it is already present.
 */
fun <T : Any> Set<T>.toggle(item: T) = when(item) {
    in this -> minus(item)
    else -> plus(item)
}
