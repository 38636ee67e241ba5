/*
 * Builds the data for the scheduled-transfer list by reading the primary institution's transfer
 * abilities, counting pending external transfer accounts and loading up to limit transfers. Each
 * transfer is paired with display names for its source and destination accounts. Each name is
 * found by resolving an optional account id through the transfer-account store, then choosing text
 * by the account's concrete type through a visitor. Dependencies are field-injected in the init
 * block, so they are set before provideData can run.
 */
package com.welnemex.grip.transfer.scheduled.list

import arrow.core.Option
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.toLowerCase
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferOnlyAccount
import com.welnemex.android.transferaccount.model.UnrecognizedTransferAccount
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.loader.DataProvidedLoader
import com.welnemex.grip.transfer.scheduled.util.TransferAccountUtil
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

/**
 * Passed straight to getTransfers, so it caps how many transfers the list contains.
 */
class ScheduledTransferListProvider(
    val limit: Int,
) : DataProvidedLoader.DataProvider<ScheduledTransferProcessData> {

    private val transferAccountNameVisitor = TransferAccountNameVisitor()

    @Inject
    lateinit var getAccountUseCase: GetAccountUseCase

    @Inject
    lateinit var pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource

    @Inject
    lateinit var requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase

    @Inject
    lateinit var transferAccountLocalDataSource: TransferAccountLocalDataSource

    @Inject
    lateinit var transferLocalDataSource: TransferLocalDataSource

    init {
        // Must run during construction: provideData reads the lateinit fields, and reading one
        // before injection throws UninitializedPropertyAccessException.
        GripApplication.getInjectableComponent().inject(this)
    }

    /**
     * Blocks the calling thread until every lookup finishes, because the loader's provideData
     * contract is synchronous.
     */
    override fun provideData(): ScheduledTransferProcessData =
        runBlocking {
            val vo = runBlocking { requirePrimaryInstitutionUseCase.run().abilities }
            // True when the institution supports external transfers in either direction.
            val hasExternal = vo.externalTransferInbound || vo.externalTransferOutbound
            // Only the number of pending accounts is kept, not the accounts themselves.
            val pending =
                pendingExternalTransferAccountLocalDataSource
                    .getAccounts()
                    .size
            val data =
                transferLocalDataSource.getTransfers(limit).map {
                    createListData(it)
                }
            ScheduledTransferProcessData(hasExternal, pending, data)
        }

    private suspend fun createListData(transfer: Transfer): ScheduledTransferListData {
        val fromName = transfer.fromTransferAccountId.getTransferAccountName()
        val toName = transfer.toTransferAccountId.getTransferAccountName()
        return ScheduledTransferListData(transfer, fromName, toName)
    }

    // A missing id means an external account; an id that can't be resolved gives the unknown name.
    private suspend fun Option<TransferAccountId>.getTransferAccountName(): StringProvider =
        this
            .fold(
                {
                    // An empty Option gives the lower-cased external-account text, for example
                    // when a transfer goes to an account outside the institution.
                    defaultTransferAccountName
                },
                { transferAccountId ->
                    transferAccountLocalDataSource
                        .getTransferAccount(transferAccountId)
                        ?.accept(transferAccountNameVisitor, Unit)
                        ?: unknownTransferAccountName
                },
            )

    /**
     * Declared inner so the linked-account case can use the injected getAccountUseCase; the Unit
     * argument carries no data.
     */
    private inner class TransferAccountNameVisitor : TransferAccount.Visitor<Unit, StringProvider> {
        override fun visit(
            account: LinkedTransferAccount,
            t: Unit,
        ): StringProvider {
            // Needs its own runBlocking because visit is not a suspend function, even though it
            // runs inside the outer coroutine.
            val linkedAccount = runBlocking { getAccountUseCase.run(account.accountId) }
            // A null result means the linked account no longer exists locally, so the
            // unknown-account text is shown instead.
            return if (linkedAccount != null) {
                TransferAccountUtil.getLinkedTransferAccountName(linkedAccount)
            } else {
                unknownTransferAccountName
            }
        }

        override fun visit(
            account: TransferOnlyAccount,
            t: Unit,
        ): StringProvider = TransferAccountUtil.getTransferOnlyAccountName(account)

        override fun visit(
            account: ExternalTransferAccount,
            t: Unit,
        ): StringProvider = TransferAccountUtil.getExternalTransferAccountName(account)

        // Unrecognized account types fall back to the same unknown text as unresolved ids.
        override fun visit(
            account: UnrecognizedTransferAccount,
            t: Unit,
        ): StringProvider = unknownTransferAccountName
    }

    companion object {
        /**
         * A custom getter builds a new lower-cased StringProvider on every access rather than
         * caching one.
         */
        private val defaultTransferAccountName: StringProvider
            get() = StringProvider.stringProviderForResource(R.string.external_account).toLowerCase()

        private val unknownTransferAccountName: StringProvider
            get() = StringProvider.stringProviderForResource(R.string.unknown_account).toLowerCase()
    }
}
