/*
 * Contract for one typed stored value: synchronous get and set, change streams in RxJava and Flow,
 * and delegate operators so an entry can back a property with `by`.
 */
package com.welnemex.android.sharedpreferences.framework

import io.reactivex.Observable
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow

interface SharedPreferenceEntry<T> {
    fun get(): T
    fun observe(): Observable<T>
    fun observeFlow(): Flow<T>
    fun set(value: T)
    operator fun getValue(thisRef: Any, property: KProperty<*>) = get()
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) = set(value)
}
