/*
 * Adds a set helper that removes an element if present, else adds it.
 */
@file:JvmName("ConfigureAlertViewStateUpdatesKt")

package com.welnemex.grip.alert

internal fun <E> Set<E>.toggle(element: E): Set<E> {
    return if (this.contains(element)) {
        this - element
    } else {
        this + element
    }
}
