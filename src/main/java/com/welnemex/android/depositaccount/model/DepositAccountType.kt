/*
 * Kind of deposit account, held by DepositAccount and CreateDepositAccount.
 */
package com.welnemex.android.depositaccount.model

enum class DepositAccountType {
    CHECKING,
    SAVINGS
}
