/*
 * Eleven transaction kinds; ordinals follow declaration order, so inserting a constant shifts the
 * later ones.
 */
package com.welnemex.android.transaction.model

enum class TransactionType {
    POS, CASH, CHECK, ECHECK, FEE, INTEREST, TAX, TRANSFER, ONLINE, ATM, UNKNOWN
}
