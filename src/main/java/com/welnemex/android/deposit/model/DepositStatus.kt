/*
 * Three deposit states; the status mappings for display cover each one.
 */
package com.welnemex.android.deposit.model

enum class DepositStatus {
    PROCESSING,
    REJECTED,
    ACCEPTED;
}
