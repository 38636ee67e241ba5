/*
 * Four partner states a bill-pay payee can hold, including NONE and DELETED.
 */
package com.welnemex.android.merchant.model

enum class PayeePartnerStatus {
    NONE,
    NOT_ACTIVATED,
    ACTIVATED,
    DELETED
}
