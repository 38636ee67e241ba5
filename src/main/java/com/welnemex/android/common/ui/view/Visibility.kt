/*
 * Maps fields to visibility flags; isVisible throws NoSuchElementException for unlisted fields.
 */
package com.welnemex.android.common.ui.view

interface Visibility<A> {
    fun isVisible(field: A) = visibility().first { it.first == field }.second

    fun visibility(): List<Pair<A, Boolean>>
}
