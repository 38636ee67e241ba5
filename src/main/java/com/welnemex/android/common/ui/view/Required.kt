/*
 * Maps fields to required flags; isRequired throws NoSuchElementException for unlisted fields.
 */
package com.welnemex.android.common.ui.view

interface Required<A> {
    fun isRequired(field: A) = required().first { it.first == field }.second

    fun required(): List<Pair<A, Boolean>>
}
