package com.welnemex.android.network

/**
 * T is reified so its class reaches getAsElement; generic arguments are erased, so List<X> passes
 * only List.
 */
inline fun <reified T> SafeJsonNode.asElement(): T {
    return getAsElement(T::class.java)
}

/**
 * Same as asElement, but uses the nullable lookup.
 */
inline fun <reified T> SafeJsonNode.asNullableElement(): T? {
    return getAsNullableElement(T::class.java)
}
