package com.welnemex.android.common.ui

import android.widget.TextView

import androidx.core.view.ViewCompat

import com.google.android.material.textfield.TextInputLayout

/**
 * Aligns the start, end and bottom padding of the label with the edit text of [inputLayout].
 */
internal fun correctLabelPadding(inputLayout: TextInputLayout, label: TextView) {
    // Does nothing when the layout has no EditText. Top padding is always 0.
    inputLayout.editText?.let {
        ViewCompat.setPaddingRelative(label, ViewCompat.getPaddingStart(it), 0, ViewCompat.getPaddingEnd(it), it.paddingBottom)
    }
}
