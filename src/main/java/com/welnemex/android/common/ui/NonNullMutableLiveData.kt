/*
 * Wraps MutableLiveData so its value is never null: the constructor seeds a value, getValue
 * asserts non-null, and the update helpers read the current value and set the result.
 */
package com.welnemex.android.common.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData wrapper that takes an initial value instead of a nullable one. Also allows
 * observation of updates as a lambda.
 */
class NonNullMutableLiveData<T : Any>(initialValue: T) : MutableLiveData<T>() {
    init {
        value = initialValue
    }

    fun observe(owner: LifecycleOwner, observer: (T) -> Unit) {
        observe(owner, NonNullObserver(observer))
    }

    fun observe(owner: LifecycleOwner, observer: NonNullObserver<T>) {
        // Clears every observer this owner registered before adding the new one, so each owner
        // keeps at most one observer.
        removeObservers(owner)
        super.observe(owner, observer)
    }

    fun observeForever(observer: NonNullObserver<T>) {
        super.observeForever(observer)
    }

    public override fun postValue(value: T) {
        super.postValue(value)
    }

    public override fun setValue(value: T) {
        super.setValue(value)
    }

    override fun getValue(): T {
        // Holds because init seeds a value and both setters accept only non-null T.
        return super.getValue()!!
    }

    fun update(update: (T) -> T) {
        // Reads and writes synchronously through setValue, so like setValue it must run on the
        // main thread.
        value = update(value)
    }

    fun applyUpdate(update: T.() -> T) {
        value = value.update()
    }
}
