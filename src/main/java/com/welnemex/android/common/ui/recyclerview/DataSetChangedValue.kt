package com.welnemex.android.common.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An adapter property whose every assignment tells the adapter that its data set changed, so the
 * visible rows are bound again with the new value.
 */
class DataSetChangedValue<T>(initialValue: T) : ReadWriteProperty<RecyclerView.Adapter<*>, T> {

    private var value: T = initialValue

    override fun getValue(thisRef: RecyclerView.Adapter<*>, property: KProperty<*>): T = value

    override fun setValue(thisRef: RecyclerView.Adapter<*>, property: KProperty<*>, value: T) {
        this.value = value
        thisRef.notifyDataSetChanged()
    }
}
