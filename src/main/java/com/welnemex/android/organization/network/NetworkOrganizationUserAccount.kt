/*
 * Serializable organization account record for network payloads with a haveAccess flag; every
 * field is required when decoding.
 */
package com.welnemex.android.organization.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkOrganizationUserAccount(
    val accountId: String,
    val accountName: String,
    val maskedAccountNumber: String,
    val accountType: String,
    val haveAccess: Boolean,
)
