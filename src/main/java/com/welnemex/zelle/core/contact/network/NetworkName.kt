/*
 * Holds a contact's first and last name, either of which may be null.
 */
package com.welnemex.zelle.core.contact.network

data class NetworkName(
    val firstName: String?,
    val lastName: String?
)
