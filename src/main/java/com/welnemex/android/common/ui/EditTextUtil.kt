/*
 * Adds lambda-based listeners and change-checked setters for EditText and TextInputLayout. Each
 * text-change helper registers a new TextWatcherAdapter that fills only one callback, so repeated
 * calls add watchers rather than replace them. The setters compare first and write only on a real
 * change. The IME helpers hide the keyboard before running the caller's listener.
 */
package com.welnemex.android.common.ui

import android.text.Editable
import android.widget.EditText
import android.widget.TextView
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputLayout

fun EditText.addAfterTextChangedListener(afterTextChanged: (Editable) -> Unit) {
    addTextChangedListener(TextWatcherAdapter(afterTextChanged = afterTextChanged))
}

fun EditText.addAfterTextChangedListenerWithString(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(TextWatcherAdapter(afterTextChanged = { editable: Editable -> afterTextChanged(editable.toString()) }))
}

fun EditText.addBeforeTextChangedListener(beforeTextChanged: (charSequence: CharSequence, start: Int, count: Int, after: Int) -> Unit) {
    addTextChangedListener(TextWatcherAdapter(beforeTextChanged = beforeTextChanged))
}

fun EditText.addOnTextChangedListener(onTextChanged: (charSequence: CharSequence, start: Int, before: Int, count: Int) -> Unit) {
    addTextChangedListener(TextWatcherAdapter(onTextChanged = onTextChanged))
}

@Suppress("KotlinConstantConditions")
fun EditText.setTextIfChanged(newText: String?) {
    // Null counts as empty, so a null newText leaves an already empty field alone;
    // setTextKeepState keeps the current selection.
    if (text.toString() != newText ?: "") {
        setTextKeepState(newText ?: "")
    }
}

@Suppress("KotlinConstantConditions")
fun EditText.setTextIfChangedAndSetCursorAtEnd(newText: String?) {
    if (text.toString() != newText ?: "") {
        // With the cursor at the end, e.g. selectionStart 5 on "hello", the new text is set and
        // the cursor moved to its new end; otherwise the old selection is kept.
        if (selectionStart == text.toString().length) {
            setText(newText)
            setSelection(text.toString().length) // Move the cursor to the end
        } else {
            setTextKeepState(newText)
        }
    }
}

/**
 * Binds the listener with the "done" button on the IME keyboard for the EditText
 */
fun EditText.setIMEActionDoneSubmitListener(listener: () -> Unit) {
    // Fires on the Done action or an Enter key-down event; returning true consumes it so no
    // default editor action follows.
    setOnEditorActionListener { _: TextView?, actionId: Int, event: KeyEvent? ->
        if (actionId == EditorInfo.IME_ACTION_DONE || event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            ViewUtil.hideKeyboard(this)
            listener()
            return@setOnEditorActionListener true
        }
        false
    }
}

/**
 * Binds the listener only with the "done" IME action, ignoring Enter key events.
 */
fun EditText.setIMEActionDoneListener(listener: () -> Unit) {
    setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtil.hideKeyboard(this)
            listener()
            return@setOnEditorActionListener true
        }
        false
    }
}

@Suppress("KotlinConstantConditions")
fun TextInputLayout.setErrorIfChanged(error: String?) {
    if (this.error != error) {
        this.error = error
    }
}
