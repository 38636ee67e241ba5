/*
 * Delegate that reads a Float under a fixed key from the owning manager's preferences, with a
 * default when the key is absent. Writes use apply.
 */
package com.welnemex.android.sharedpreferences.framework

import kotlin.reflect.KProperty

class FloatSharedPreferenceProperty internal constructor(
    private val key: String,
    private val defaultData: Float
) {
    operator fun getValue(thisRef: SharedPreferenceManager, property: KProperty<*>) =
        thisRef.preferences.getFloat(key, defaultData)

    operator fun setValue(thisRef: SharedPreferenceManager, property: KProperty<*>, value: Float) =
        thisRef.preferences.edit().putFloat(key, value).apply()
}
