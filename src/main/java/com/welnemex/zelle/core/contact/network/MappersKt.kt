package com.welnemex.zelle.core.contact.network

import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.Name
import com.welnemex.zelle.core.token.network.toDomain

/**
 * A null paymentRailName stays null, which fullName-style checks treat as a name match.
 */
fun NetworkContact.toDomain(): Contact =
    Contact(
        token.toDomain(),
        firstName,
        lastName,
        paymentRailName?.toDomain(),
        // The network model carries no avatar URL
        null,
        hasMadePayment,
        deliveryEstimate,
    )

fun NetworkName.toDomain(): Name = Name(firstName, lastName)
