/*
 * Implements TextWatcher with three optional lambdas, so callers can supply only the callbacks
 * they need. Each override forwards its arguments unchanged to its lambda, and a callback left
 * null does nothing.
 */
package com.welnemex.android.common.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * An adapter class for [TextWatcher] so that the various functions of the interface can be overridden
 * separately.
 */
internal class TextWatcherAdapter(
    private val afterTextChanged: ((editable: Editable) -> Unit)? = null,
    private val beforeTextChanged: ((
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) -> Unit)? = null,
    private val onTextChanged: ((
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) -> Unit)? = null
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        afterTextChanged?.invoke(s)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeTextChanged?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s, start, before, count)
    }
}
