package com.welnemex.zelle.core.contact.persistence

/**
 * This error type is returned from interface functions of [DeviceContactStorage].
 */
object PermissionDenied
