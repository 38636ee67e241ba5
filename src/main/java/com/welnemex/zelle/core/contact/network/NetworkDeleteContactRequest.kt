/*
 * Names the contact to delete by token; remove is always true.
 */
package com.welnemex.zelle.core.contact.network

import com.welnemex.zelle.core.token.network.NetworkToken

data class NetworkDeleteContactRequest(
    val token: NetworkToken,
) {
    val remove: Boolean = true
}
