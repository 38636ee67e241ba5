/*
 * Adds EditText and TextInputLayout helpers that skip redundant updates, wire keyboard actions to
 * callbacks and forward text changes. The set-if-changed helpers compare against the current value
 * first, so re-rendering the same state neither rewrites the text nor re-sets the error. Both
 * action helpers call hideKeyboard from ViewSyntax before invoking the caller's callback, and they
 * consume the event.
 */
package com.welnemex.zelle.ui.common.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

interface EditTextSyntax : ViewSyntax {
    fun EditText.setTextIfChanged(newText: String?) {
        // A null newText counts as empty, so passing null to an empty field does nothing.
        if (text.toString() != (newText ?: "")) {
            setTextKeepState(newText)
        }
    }

    fun EditText.setTextIfChangedAndSetCursorAtEnd(newText: String) {
        if (text.toString() != newText) {
            // If the cursor was at the end of the old text, it moves to the end of the new text so
            // typing continues there. Otherwise setTextKeepState keeps the current selection.
            if (selectionStart == text.toString().length) {
                setText(newText)
                setSelection(newText.length)
            } else {
                setTextKeepState(newText)
            }
        }
    }

    fun EditText.setIMEActionDoneSubmitListener(listener: () -> Unit) {
        // This listener fires on the Done action or on a hardware Enter key-down event.
        setOnEditorActionListener { _, actionId, event ->
            if (
                actionId == EditorInfo.IME_ACTION_DONE ||
                event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                hideKeyboard()
                listener()
                true
            } else {
                // Returning false for other actions lets the editor's default handling run.
                false
            }
        }
    }

    fun EditText.setIMEActionDoneListener(listener: () -> Unit) {
        // Only the Done action triggers this variant; Enter key events fall through to default
        // handling.
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                listener()
                true
            } else {
                false
            }
        }
    }

    fun EditText.doOnTextChanged(onTextChanged: (CharSequence) -> Unit) {
        // Only onTextChanged is forwarded, and each call registers an additional watcher.
        this.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    onTextChanged(s)
                }
            }
        )
    }

    fun TextInputLayout.setErrorIfChanged(error: String?) {
        // The error is set only when it differs from the one currently shown.
        if (this.getError() != error) {
            setError(error)
        }
    }
}
