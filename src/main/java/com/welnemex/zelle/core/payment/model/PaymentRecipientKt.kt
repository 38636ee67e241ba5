/*
 * hasNoName is true only when both names are null or empty, so a whitespace-only name such as " "
 * still counts as a name; JvmName fixes the Java class name to PaymentRecipientKt.
 */
@file:JvmName("PaymentRecipientKt")

package com.welnemex.zelle.core.payment.model

fun PaymentRecipient.hasNoName() = firstName.isNullOrEmpty() && lastName.isNullOrEmpty()
