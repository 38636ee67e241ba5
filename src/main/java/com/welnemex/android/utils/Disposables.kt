/*
 * Adds the receiver to the composite and returns CompositeDisposable.add's boolean result.
 */
package com.welnemex.android.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addTo(compositeDisposable: CompositeDisposable) = compositeDisposable.add(this)
