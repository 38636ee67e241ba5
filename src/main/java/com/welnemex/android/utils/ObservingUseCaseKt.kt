/*
 * Lets an observing use case with Unit input be observed by passing only the observer.
 */
package com.welnemex.android.utils

fun <T : Any> ObservingUseCase<Unit, T>.observe(observer: (result: T) -> Unit) = observe(Unit, observer)
