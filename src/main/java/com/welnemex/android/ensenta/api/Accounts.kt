/*
 * Holds the serialized accounts payload and converts it, account by account, into an
 * AccountConfiguration.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
data class Accounts(
    val accounts: List<Account>,
    val endorsementMessage: String? = null,
    val limitMessages: List<String>? = null,
)

fun Accounts.toDomain() = AccountConfiguration(
    accounts = accounts.map { it.toDomain() },
    endorsementMessage = endorsementMessage,
    limitMessages = limitMessages.orEmpty(),
)
