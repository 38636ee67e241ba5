/*
 * Converts between a domain Token and a ParcelableToken, copying the type and value unchanged.
 */
@file:JvmName("ParcelableTokenKt")

package com.welnemex.android.zelle.navigation

import com.welnemex.zelle.core.token.model.Token

fun ParcelableToken.toDomain() = Token(type, value)

fun Token.toParcelable() = ParcelableToken(type, value)
