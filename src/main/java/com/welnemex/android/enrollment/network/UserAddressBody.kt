/*
 * A kotlinx-serializable postal address in which every field is optional and defaults to null.
 */
package com.welnemex.android.enrollment.network

import kotlinx.serialization.Serializable

@Serializable
data class UserAddressBody(
    val streetAddress1: String? = null,
    val streetAddress2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
)
