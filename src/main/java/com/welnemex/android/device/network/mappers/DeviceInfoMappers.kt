/*
 * Converts device info both ways between the network model and the domain model, copying the same
 * nine fields.
 */
package com.welnemex.android.device.network.mappers

import com.welnemex.android.device.model.DeviceInfo
import com.welnemex.android.device.network.NetworkDeviceInfo

/**
 * Arguments are positional, so their order must match the DeviceInfo constructor; a reorder there
 * would silently swap same-typed values.
 */
fun NetworkDeviceInfo.toDomain() = DeviceInfo(
    model,
    brand,
    os,
    osVersion,
    appVersion,
    browser,
    browserVersion,
    browserEngine,
    browserEngineVersion
)

/**
 * Named arguments keep this direction safe if NetworkDeviceInfo's parameter order changes.
 */
fun DeviceInfo.toNetwork() = NetworkDeviceInfo(
    model = model,
    brand = brand,
    os = os,
    osVersion = osVersion,
    appVersion = appVersion,
    browser = browser,
    browserVersion = browserVersion,
    browserEngine = browserEngine,
    browserEngineVersion = browserEngineVersion
)
