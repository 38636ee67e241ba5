/*
 * Immutable account record with an exact BigDecimal balance and a nullable sortIndex.
 */
package com.welnemex.android.ensenta.model

import java.math.BigDecimal

data class Account(
    val id: String,
    val index: Int,
    val maskedAccountNumber: String,
    val name: String,
    val balance: BigDecimal,
    val sortIndex: Int?,
)
