/*
 * Carries the network token plus first and last names for adding a contact.
 */
package com.welnemex.zelle.core.contact.network

import com.welnemex.zelle.core.token.network.NetworkToken

data class NetworkAddContactRequest(
    val token: NetworkToken,
    val firstName: String,
    val lastName: String,
)
