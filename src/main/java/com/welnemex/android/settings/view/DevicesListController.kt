/*
 * Turns the renderable device items into recycler models, one per item, each carrying both click
 * callbacks and keyed by the item's device id.
 */
package com.welnemex.android.settings.view

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.settings.presentation.devices.RenderableDeviceItem

internal class DevicesListController(
    private val clickListener: (DeviceId) -> Unit,
    private val deleteDeviceClickListener: (DeviceRegistrationId) -> Unit,
) : RecyclerController() {

    /**
     * Assignments go through RebuildProperty, and the list starts out empty, so no rows show until
     * render first sets data.
     */
    var data: List<RenderableDeviceItem> by RebuildProperty(
        initialValue = listOf()
    )

    override fun createModels(): List<RecyclerModel<*>> {
        return data.map { model ->
            DevicesListItemModel(
                item = model,
                clickListener = clickListener,
                deleteDeviceClickListener = deleteDeviceClickListener
            ).id(model.deviceId.id)
        }
    }
}
