package com.welnemex.conversations.noun.model

import arrow.core.Option
import arrow.generic.coproduct3.Coproduct3

/**
 * Only the content of a noun, without conversation, author, timestamp or status.
 */
data class NounInfo(
    val source: String,
    val type: String,
    val referenceId: String,
    val title: String,
    val details: Option<String>,
    // Either no amount, a pre-formatted amount, or a structured transaction amount
    val amount: Coproduct3<Unit, String, TransactionAmount>,
    val description: Option<String>
)
