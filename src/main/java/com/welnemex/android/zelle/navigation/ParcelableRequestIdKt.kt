/*
 * Maps a domain RequestId to and from its parcelable form through its single string value.
 */
@file:JvmName("ParcelableRequestIdKt")

package com.welnemex.android.zelle.navigation

import com.welnemex.zelle.core.request.model.RequestId

fun RequestId.toParcelable(): ParcelableRequestId = ParcelableRequestId(value)

fun ParcelableRequestId.toDomain(): RequestId = RequestId(id)
