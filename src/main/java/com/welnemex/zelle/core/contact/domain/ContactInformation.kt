/*
 * Input for adding a contact: the contact's token and both names.
 */
package com.welnemex.zelle.core.contact.domain

import com.welnemex.zelle.core.token.model.Token

data class ContactInformation(
    val token: Token,
    val firstName: String,
    val lastName: String
)
