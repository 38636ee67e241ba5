package com.welnemex.android.common.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes this LiveData for the owner's lifecycle, passing on only the values that are not null.
 */
fun <T : Any> LiveData<out T?>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, Observer { value -> if (value != null) observer(value) })
}
