/*
 * Serializable holder for a list of network organization user accounts.
 */
package com.welnemex.android.organization.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkOrganizationUserAccounts(
  val accounts: List<NetworkOrganizationUserAccount>,
)
