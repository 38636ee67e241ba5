/*
 * Shape of the details response body; only institutionId has no default, and the rest default to
 * null, an empty user list and duringBusinessHours true.
 */
package com.welnemex.conversations.institution.network

import com.welnemex.conversations.author.network.NetworkEnterpriseUserDetails
import com.welnemex.conversations.common.network.StringWrapper

public data class NetworkInstitutionDetails(
    val institutionId: String,
    val hoursOfOperation: StringWrapper? = null,
    val responseTime: StringWrapper? = null,
    val currentEnterpriseUsers: List<NetworkEnterpriseUserDetails> = emptyList(),
    val duringBusinessHours: Boolean = true,
)
