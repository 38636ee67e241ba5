package com.welnemex.android.conversations.noun

import arrow.core.computations.nullable
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.conversations.noun.model.NounInfo

/**
 * Looks up the transaction for [transactionId] and its account, and builds the [NounInfo] for
 * them with [NounInfoCreator].
 *
 * This runs inside a `nullable` computation block, so if either lookup comes back empty the
 * block stops there and yields `null`.
 */
internal class TransactionNounInfoLookup(
    private val viewModel: AskUsAboutThisNounViewModel,
    private val transactionId: TransactionId,
) {
    /**
     * The account is looked up by the transaction's accountId, so it must follow the transaction
     * bind. A missing transaction means the account is never requested.
     */
    suspend operator fun invoke(): NounInfo? = nullable {
        // Transaction lookup.
        val transaction = viewModel.transactionDao.readTransaction(transactionId).bind()
        // Account lookup.
        val account = viewModel.getAccountUseCase.run(transaction.accountId).bind()
        // Convert to NounInfo.
        NounInfoCreator.toNounInfo(DisplayTransaction(account, transaction))
    }
}
