/*
 * Maps each network user to its domain form, keeping the list order.
 */
package com.welnemex.android.organization.network

internal fun NetworkOrganizationUsers.toDomain() = users.map {
  it.toDomain()
}
