package com.welnemex.android.paymentcard.model

/**
 * Server id of a payment card. Data class, so two CardIds are equal when their ids match.
 */
data class CardId(val id: String)
