/*
 * Converts transfer-type strings to and from InteractiveTransferType. Matching is exact and
 * case-sensitive, so "interestPayment" or any other unlisted value becomes
 * NOT_RECOGNIZED_BY_CLIENT.
 */
package com.welnemex.android.aggtransfer.network.mappers

import com.welnemex.android.aggtransfer.model.InteractiveTransferType

internal fun String.toInteractiveTransferType(): InteractiveTransferType {
  return when (this) {
    "InterestPayment" -> InteractiveTransferType.INTEREST_PAYMENT
    "PrincipalPayment" -> InteractiveTransferType.PRINCIPAL_PAYMENT
    "RegularPayment" -> InteractiveTransferType.REGULAR_PAYMENT
    else -> InteractiveTransferType.NOT_RECOGNIZED_BY_CLIENT
  }
}

internal fun InteractiveTransferType.toNetwork(): String? {
  return when (this) {
    InteractiveTransferType.INTEREST_PAYMENT -> "InterestPayment"
    InteractiveTransferType.PRINCIPAL_PAYMENT -> "PrincipalPayment"
    InteractiveTransferType.REGULAR_PAYMENT -> "RegularPayment"
    // The catch-all value has no wire string, so an unknown type that is parsed and then
    // serialized again comes back as null, not as the original text.
    InteractiveTransferType.NOT_RECOGNIZED_BY_CLIENT -> null
  }
}
