/*
 * Approval state; each value gets its own display text, color and icon.
 */
package com.welnemex.android.depositaccount.model

enum class DepositAccountStatus {
    PENDING,
    APPROVED,
    REJECTED
}
