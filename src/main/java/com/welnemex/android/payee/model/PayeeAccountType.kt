/*
 * Lists the kinds of payee bank account, with a fallback for unrecognized values.
 */
package com.welnemex.android.payee.model

enum class PayeeAccountType {
    SAVINGS,
    CHECKING,
    NOT_RECOGNIZED_BY_CLIENT
}
