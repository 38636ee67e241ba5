/*
 * Holds a contact's token, first and last names, optional payment-rail name, avatar URL, payment
 * flag and delivery estimate.
 */
package com.welnemex.zelle.core.contact.model

import com.welnemex.zelle.core.token.model.Token

data class Contact(
    val token: Token,
    val firstName: String,
    val lastName: String,
    val zelleName: Name?,
    val avatarUrl: String?,
    val hasMadePayment: Boolean,
    val deliveryEstimate: String?,
)
