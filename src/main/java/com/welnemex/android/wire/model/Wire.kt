/*
 * One wire transfer with its accounts, receiving institution, status, repeat flag and `BigDecimal`
 * amount.
 */
package com.welnemex.android.wire.model

import java.math.BigDecimal

data class Wire(
    val wireId: WireId,
    val name: String,
    val debitAccountName: String,
    val creditAccountNumber: String,
    val receivingFi: String,
    val amount: BigDecimal,
    val status: WireStatus,
    val repeats: Boolean,
)
