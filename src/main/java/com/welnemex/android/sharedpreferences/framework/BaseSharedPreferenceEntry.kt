/*
 * Base for a typed preference entry that binds a key and default to a SharedPreferences instance,
 * where subclasses supply only the typed read and write. Changes reach observers through two
 * separate paths. observe maps a subject that fires when this key changes, while observeFlow
 * registers its own listener for each collector and removes it when collection ends.
 */
package com.welnemex.android.sharedpreferences.framework

import android.content.SharedPreferences
import com.welnemex.android.utils.offerCatching
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

abstract class BaseSharedPreferenceEntry<T>(
    internal val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : SharedPreferenceEntry<T>, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Starting with a value makes each new observe subscriber receive the current value at once.
     */
    private val reloadSubject = BehaviorSubject.createDefault(Unit)

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (this.key == key) {
            reloadSubject.onNext(Unit)
        }
    }

    override fun observe(): Observable<T> = reloadSubject.map { get() }

    override fun observeFlow(): Flow<T> = callbackFlow {
        // The current value is emitted before the listener is registered.
        send(get())
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == this@BaseSharedPreferenceEntry.key) offerCatching(get())
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    override fun get(): T = get(preferences, key, defaultValue)

    protected abstract fun get(preferences: SharedPreferences, key: String, defaultValue: T): T

    override fun set(value: T) {
        // apply updates memory immediately and writes to disk in the background.
        with(preferences.edit()) {
            setValue(key, value)
            apply()
        }
    }

    protected abstract fun SharedPreferences.Editor.setValue(key: String, value: T)
}
