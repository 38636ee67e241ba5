@file:JvmName("TransactionImagesViewStateKt")

package com.welnemex.android.transaction.presentation.images

import com.welnemex.android.transaction.model.ProviderImage
import java.math.BigDecimal

fun Side.flip(): Side {
    return when (this) {
        Side.FRONT -> Side.BACK
        Side.BACK -> Side.FRONT
    }
}

/**
 * To be used only within an API's query parameters.
 * This function does not do any encoding, so only use with known values.
 */
fun Side.urlQueryParams(): String {
    // Includes the leading '?', so it must start the query string.
    return when(this) {
        Side.FRONT -> "?side=front"
        Side.BACK -> "?side=back"
    }
}

// A deposit slip has no check number and a positive amount
val ProviderImage.isDepositSlip: Boolean
    get() {
        // Copied to a local so the null check smart-casts it for the comparison.
        val amount = amount
        return checkNumber == null && (amount != null) && (amount > BigDecimal.ZERO)
    }
