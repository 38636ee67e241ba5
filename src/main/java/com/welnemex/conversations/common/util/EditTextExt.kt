package com.welnemex.conversations.common.util

import android.widget.EditText

/**
 * Sets the text, keeping the view state, only if it differs from the current text.
 */
fun EditText.setTextIfChanged(newText: String) {
    if (text.toString() != newText) {
        setTextKeepState(newText)
    }
}

/**
 * Unlike setTextIfChanged, a cursor at the end follows the end of the new text.
 */
fun EditText.setTextIfChangedAndSetCursorAtEnd(newText: String) {
    // if the text is the same, don't update anything (keep cursor)
    if (text.toString() == newText) {
        return
    }

    // if the selection (cursor) is at the end of current text, move the cursor to the end of the
    // new text as well
    if (selectionStart == text.toString().length) {
        setText(newText)
        setSelection(newText.length)
    } else {
        setTextKeepState(newText)
    }
}
