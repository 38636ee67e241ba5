/*
 * Pairs an updated address with an optional note as a request body.
 */
package com.welnemex.android.user.network

internal data class UpdateAddressBody(
    val address: UpdatedAddress,
    val note: String?
)
