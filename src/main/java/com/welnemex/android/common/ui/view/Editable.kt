/*
 * Maps fields to editable flags; isEditable throws NoSuchElementException for unlisted fields.
 */
package com.welnemex.android.common.ui.view

interface Editable<A> {
    fun isEditable(field: A) = editable().first { it.first == field }.second

    fun editable(): List<Pair<A, Boolean>>
}
