/*
 * Pairs an item number and amount with the raw front and back image bytes.
 */
package com.welnemex.android.ensenta.model

import java.math.BigDecimal

data class BatchItem(
    val itemNumber: Int,
    val amount: BigDecimal,
    val checkFrontImageBytes: ByteArray,
    val checkBackImageBytes: ByteArray,
)
