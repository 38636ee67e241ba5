/*
 * Network response holding the list of NetworkContact entries to map into domain contacts.
 */
package com.welnemex.zelle.core.contact.network

data class NetworkGetZelleContactsResponse(
    val contacts: List<NetworkContact>,
)
