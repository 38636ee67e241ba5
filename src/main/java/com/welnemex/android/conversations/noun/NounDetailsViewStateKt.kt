package com.welnemex.android.conversations.noun

import arrow.generic.coproduct4.Coproduct4

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.payment.model.PartialPayment
import com.welnemex.android.transaction.model.TransactionId

/**
 * Local navigation target: none (Unit), a transaction, an account or a payment.
 */
typealias LocalNavigationData = Coproduct4<Unit, Pair<AccountId, TransactionId>, AccountId, PartialPayment>
