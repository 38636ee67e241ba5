/*
 * Converts between the domain Contact and its parcelable form field by field, in the same
 * positional order both ways. The token is converted through its own mappers.
 */
@file:JvmName("ParcelableContactKt")

package com.welnemex.android.zelle.navigation

import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.Name

fun Contact.toParcelable(): ParcelableContact {
    return ParcelableContact(
        token.toParcelable(),
        firstName,
        lastName,
        zelleName?.let { ParcelableName(it.firstName, it.lastName) },
        avatarUrl,
        hasMadePayment,
        deliveryEstimate,
    )
}

fun ParcelableContact.toDomain(): Contact {
    return Contact(
        token.toDomain(),
        firstName,
        lastName,
        zelleName?.let { Name(it.firstName, it.lastName) },
        avatarUrl,
        hasMadePayment,
        deliveryEstimate,
    )
}
