/*
 * Defines the account kinds for external transfer accounts, plus a fallback for kinds that match
 * neither.
 */
package com.welnemex.android.externaltransferaccount.shared.model

enum class ExternalTransferAccountType {
    CHECKING,
    SAVINGS,
    NOT_RECOGNIZED_BY_CLIENT;
}
