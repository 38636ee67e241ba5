/*
 * Adapts a Kotlin lambda to the LiveData Observer interface.
 */
package com.welnemex.android.common.ui

import androidx.lifecycle.Observer

class NonNullObserver<T : Any>(val onChanged: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        onChanged.invoke(value)
    }
}
