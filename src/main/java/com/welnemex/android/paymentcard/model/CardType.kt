package com.welnemex.android.paymentcard.model

/**
 * Kind of a payment card as the server names it ("Debit", "Credit"); sent back with card updates.
 */
data class CardType(val type: String)
