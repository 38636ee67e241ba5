/*
 * Delegate that stores one Boolean property of SharedPreferenceManager under a single preferences
 * key, reading with getBoolean and writing through an editor.
 */
package com.welnemex.android.sharedpreferences.framework

import kotlin.reflect.KProperty

class BooleanSharedPreferenceProperty internal constructor(
    private val key: String,
    private val defaultData: Boolean
) {
    /**
     * Returns defaultData when the key is absent.
     */
    operator fun getValue(thisRef: SharedPreferenceManager, property: KProperty<*>) =
        thisRef.preferences.getBoolean(key, defaultData)

    /**
     * apply() saves in the background, but later reads already see the new value.
     */
    operator fun setValue(thisRef: SharedPreferenceManager, property: KProperty<*>, value: Boolean) =
        thisRef.preferences.edit().putBoolean(key, value).apply()
}
