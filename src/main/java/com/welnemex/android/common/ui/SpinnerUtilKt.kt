/*
 * Builds ArrayAdapter instances for spinners and dropdowns from string lists or string resource
 * ids, and turns selection changes on AppCompatSpinner and AutoCompleteTextView into one position
 * callback. The AutoCompleteTextView helpers cast the view's adapter to ArrayAdapter<String> and
 * look items up by their text, so they expect an adapter such as one made by createSpinnerAdapter.
 */
package com.welnemex.android.common.ui

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.annotation.CheckResult
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatSpinner

@CheckResult
fun List<String>.createSpinnerAdapter(context: Context,
                                      @LayoutRes itemLayout: Int = R.layout.spinner_item_gravity_start): ArrayAdapter<String> {
    return ArrayAdapter(context, itemLayout, this)
}

/**
 * selectedLayout draws the closed view and itemLayout draws each dropdown row.
 */
@CheckResult
fun List<String>.createSpinnerAdapter(context: Context,
                                      @LayoutRes selectedLayout: Int,
                                      @LayoutRes itemLayout: Int): ArrayAdapter<String> {
    return ArrayAdapter(context, selectedLayout, this).apply {
        setDropDownViewResource(itemLayout)
    }
}

@CheckResult
fun List<Int>.createSpinnerAdapterFromRes(context: Context,
                                          @LayoutRes itemLayout: Int = R.layout.spinner_item_gravity_start): ArrayAdapter<String> {
    // Each resource id is resolved to a string once here, so the adapter holds fixed strings.
    val list = map { context.getString(it) }
    return ArrayAdapter(context, itemLayout, list)
}

fun AppCompatSpinner.addItemChangedListener(onItemChangedAtPosition: (Int) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            onItemChangedAtPosition(position)
        }

        // Losing the selection does not invoke the callback.
        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }
}

fun AutoCompleteTextView.addItemChangedListener(onItemChangedAtPosition: (Int) -> Unit) {
    addAfterTextChangedListener {
        @Suppress("UNCHECKED_CAST") val adapter = adapter as ArrayAdapter<String>
        // ArrayAdapter.getPosition returns -1 when the text matches no item exactly, for example
        // partly typed text, so the callback can receive -1.
        onItemChangedAtPosition(adapter.getPosition(it.toString()))
    }
}

fun AutoCompleteTextView.setSelectedItem(position: Int) {
    @Suppress("UNCHECKED_CAST") val adapter = adapter as ArrayAdapter<String>
    // A null adapter item is shown as the empty string.
    val item: String = adapter.getItem(position) ?: ""
    // Skipping equal text avoids a redundant setText, which would notify text watchers such as the
    // one added by addItemChangedListener.
    if (text.toString() != item) {
        setText(item, false /* filter */)
    }
}
