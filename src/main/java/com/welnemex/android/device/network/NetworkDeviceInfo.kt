/*
 * Describes a client device's model, brand, operating system, app version and browser engine, each
 * as a nullable string, in a class marked serializable with kotlinx.serialization.
 */
package com.welnemex.android.device.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDeviceInfo(
    val model: String?,
    val brand: String?,
    val os: String?,
    val osVersion: String?,
    val appVersion: String?,
    val browser: String?,
    val browserVersion: String?,
    val browserEngine: String?,
    val browserEngineVersion: String?,
)
