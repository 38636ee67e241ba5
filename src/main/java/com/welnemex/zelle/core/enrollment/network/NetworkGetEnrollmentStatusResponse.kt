/*
 * Wire form of an enrollment status reply, carrying a single enrolled flag.
 */
package com.welnemex.zelle.core.enrollment.network

data class NetworkGetEnrollmentStatusResponse(
    val enrolled: Boolean,
)
