/*
 * Delegate that stores a string set under a fixed key in the owning manager's preferences. Reads
 * fall back to the default when the key is absent and to an empty set if null comes back.
 */
package com.welnemex.android.sharedpreferences.framework

import kotlin.reflect.KProperty

class StringSetSharedPreferenceProperty internal constructor(
    private val key: String,
    private val defaultData: Set<String>
) {

    operator fun getValue(thisRef: SharedPreferenceManager, property: KProperty<*>): Set<String> {
        val data = thisRef.preferences.getStringSet(key, defaultData)
        return data ?: emptySet()
    }

    operator fun setValue(
        thisRef: SharedPreferenceManager,
        property: KProperty<*>,
        value: Set<String>
    ) {
        thisRef.preferences.edit().putStringSet(key, value).apply()
    }
}
