package com.welnemex.android.common.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in the fragment's saved-instance state under the property's name, so its
 * value survives the fragment being recreated. Read or write it from onCreate on.
 */
@Suppress("unused")
fun <T : Parcelable> Fragment.savedInstanceState(initialValue: T): ReadWriteProperty<Fragment, T> =
    SavedInstanceStateProperty(initialValue)

private class SavedInstanceStateProperty<T : Parcelable>(private var value: T) : ReadWriteProperty<Fragment, T> {
    private var attached = false

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        attach(thisRef, property)
        return value
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        attach(thisRef, property)
        this.value = value
    }

    /** Takes back the value saved before recreation, and saves the current one from then on. */
    private fun attach(fragment: Fragment, property: KProperty<*>) {
        val registry = fragment.savedStateRegistry
        if (attached || !registry.isRestored) return
        val key = "savedInstanceState:" + property.name
        registry.consumeRestoredStateForKey(key)?.let { bundle ->
            bundle.classLoader = value.javaClass.classLoader
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            (bundle.getParcelable<Parcelable>(key) as T?)?.let { value = it }
        }
        registry.registerSavedStateProvider(key) { Bundle().apply { putParcelable(key, value) } }
        attached = true
    }
}
