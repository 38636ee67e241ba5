package com.welnemex.android.settings.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations.switchMap

/**
 * The two-argument call resolves to the imported Transformations.switchMap, not back to this
 * extension.
 */
private fun <T, R> LiveData<T>.switchMap(map: (T) -> LiveData<R>): LiveData<R> = switchMap(this, map)
