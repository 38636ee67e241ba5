/*
 * Wraps a list of NetworkContact entries as a single response body.
 */
package com.welnemex.zelle.core.contact.network

data class NetworkSearchZelleContactsResponse(
    val contacts: List<NetworkContact>
)
