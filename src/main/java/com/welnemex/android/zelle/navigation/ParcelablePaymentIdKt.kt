/*
 * Maps a domain PaymentId to and from its parcelable form through its single string value.
 */
@file:JvmName("ParcelablePaymentIdKt")

package com.welnemex.android.zelle.navigation

import com.welnemex.zelle.core.payment.model.PaymentId

fun PaymentId.toParcelable(): ParcelablePaymentId = ParcelablePaymentId(value)

fun ParcelablePaymentId.toDomain(): PaymentId = PaymentId(id)
