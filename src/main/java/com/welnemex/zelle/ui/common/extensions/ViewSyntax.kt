/*
 * Hides the soft keyboard for the window that a view is attached to.
 */
package com.welnemex.zelle.ui.common.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

interface ViewSyntax {
    fun View.hideKeyboard(): Boolean {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Returns false if the input method service is unavailable; otherwise it returns the
        // manager's result for this view's window token.
        return inputMethodManager?.hideSoftInputFromWindow(windowToken, 0) ?: false
    }
}
