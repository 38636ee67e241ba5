package com.welnemex.zelle.core.contact.network

import com.welnemex.zelle.core.token.network.NetworkToken

/**
 * paymentRailName may be null; it maps to Contact.zelleName.
 */
data class NetworkContact(
    val token: NetworkToken,
    val firstName: String,
    val lastName: String,
    val paymentRailName: NetworkName?,
    val hasMadePayment: Boolean,
    val deliveryEstimate: String?,
)
