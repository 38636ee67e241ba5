/*
 * Serializable holder for a list of network organization users.
 */
package com.welnemex.android.organization.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkOrganizationUsers(
  val users: List<NetworkOrganizationUser>,
)
