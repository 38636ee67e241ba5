package com.welnemex.android.common.ui.recyclerview

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A controller property whose every assignment asks the controller to rebuild its models.
 */
class RebuildProperty<T>(initialValue: T) : ReadWriteProperty<EpoxyController, T> {

    private var value: T = initialValue

    override fun getValue(thisRef: EpoxyController, property: KProperty<*>): T = value

    override fun setValue(thisRef: EpoxyController, property: KProperty<*>, value: T) {
        this.value = value
        thisRef.requestModelBuild()
    }
}
