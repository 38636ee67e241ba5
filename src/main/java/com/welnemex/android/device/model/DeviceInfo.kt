package com.welnemex.android.device.model

/**
 * Contains basic information about a device and the device's platform.
 *
 * @param model Device model
 * @param brand Device brand
 * @param os OS name
 * @param osVersion OS version
 * @param appVersion Welnemex app version
 */
data class DeviceInfo(
    val model: String?,
    val brand: String?,
    val os: String?,
    val osVersion: String?,
    val appVersion: String?,
    val browser: String?,
    val browserVersion: String?,
    val browserEngine: String?,
    val browserEngineVersion: String?
)
