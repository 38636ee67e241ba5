/*
 * Builds a stream of the detail state for one transaction. It watches the stored transaction and,
 * while that transaction exists, combines the accounts, the primary institution's abilities, the
 * conversation abilities, the user images and similar transactions into one
 * TransactionDetailsState. When the transaction is missing, or its account is not among the
 * observed accounts, the stream emits an empty Option. switchMap throws away the inner combination
 * each time the transaction record emits, so the similar-transaction query always uses the latest
 * merchant and memo. Equal consecutive states are dropped at the end.
 */
package com.welnemex.android.transaction.usecase

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.toOption

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.SimilarDisplayTransaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables

import kotlinx.coroutines.rx2.asFlowable

/**
 * Use Case for observing the details of a single transaction identified by
 * TransactionId.
 */
class ObserveTransactionDetailsStateUseCase(
    private val transactionDao: TransactionDao,
    private val accountLocalDataSource: AccountLocalDataSource,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val conversationsAbilitiesDao: ConversationsAbilitiesDao,
    private val transactionService: TransactionService,
    schedulers: SchedulerProvider,
) : ObservingUseCase<TransactionId, Option<TransactionDetailsState>>(schedulers) {

    override fun buildFlowable(
        input: TransactionId,
    ): Flowable<Option<TransactionDetailsState>> =
        transactionDao
            .observeTransaction(input)
            .switchMap { maybeTransaction ->
                when (maybeTransaction) {
                    is None -> Flowable.just(none<TransactionDetailsState>())

                    is Some -> {
                        // A missing merchant or memo is passed to the query as null. Passing input
                        // excludes this transaction from its own similar list.
                        val transaction = maybeTransaction.value

                        // combineLatest emits nothing until each of the five sources has emitted
                        // at least once. After that, it emits again whenever any one of them
                        // changes.
                        Flowables.combineLatest(
                            accountLocalDataSource.observeAccounts().asFlowable(),
                            observePrimaryInstitutionUseCase.observe().asFlowable(),
                            conversationsAbilitiesDao.observeConversationsAbilities(),
                            transactionService.getTransactionUserImages(input),
                            transactionDao.observeDisplayTransactionsByMerchantOrMemoWithoutTransaction(
                                transaction.merchant.map { it.welnemexId }.orNull(),
                                transaction.filteredMemo.orNull(),
                                input,
                                SIMILAR_TRANSACTION_DISPLAY_COUNT + 1, // fetch one extra to know if there are more than are displayed
                            ),
                        ) { accounts, primaryInstitution, conversationAbilities, userImages, similarTransactions ->
                            val accountMappings =
                                accounts.associateBy { it.id }
                            // A similar transaction whose account is not in the current account
                            // list is skipped. This means fewer than the five fetched rows may
                            // remain. The type comes from the matching account.
                            val similarDisplayTransactions: List<SimilarDisplayTransaction> =
                                similarTransactions.mapNotNull { dbTransaction ->
                                    accountMappings[dbTransaction.accountId]?.let { account ->
                                        SimilarDisplayTransaction(
                                            id = dbTransaction.id,
                                            date = dbTransaction.date,
                                            amount = dbTransaction.amount,
                                            type = account.type,
                                            pendingStatus = dbTransaction.pendingStatus,
                                        )
                                    }
                                }
                            // With a count of 4, if the query returns 5 rows and all of them have
                            // known accounts, 4 are shown and hasMoreSimilarTransactions is true.
                            // With 4 rows, it is false. Skipped rows count against it.
                            // Conversations are enabled only when both flags are true. If the
                            // transaction's own account is unknown, None is emitted.
                            accountMappings[transaction.accountId]
                                .toOption()
                                .map { account ->
                                    TransactionDetailsState(
                                        displayTransaction = DisplayTransaction(account, transaction),
                                        userImages = userImages,
                                        similarDisplayTransactions = similarDisplayTransactions.take(
                                            SIMILAR_TRANSACTION_DISPLAY_COUNT,
                                        ),
                                        isTransactionConversationsEnabled = conversationAbilities.transactionNounsEnabled &&
                                            primaryInstitution.abilities.conversationsEnabled,
                                        hasMoreSimilarTransactions = similarDisplayTransactions.size >
                                            SIMILAR_TRANSACTION_DISPLAY_COUNT,
                                        checkImagesEnabled = primaryInstitution.abilities.checkImagesEnabled,
                                    )
                                }
                        }
                    }
                }
            }
            .distinctUntilChanged()

    companion object {
        // This is how many similar transactions are shown. The query asks for one more so it can
        // tell whether more exist.
        private const val SIMILAR_TRANSACTION_DISPLAY_COUNT = 4
    }
}
