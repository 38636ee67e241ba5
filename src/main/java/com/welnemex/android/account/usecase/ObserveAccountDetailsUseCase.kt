/*
 * Merges ten live sources about one account into a single stream of account-details view state:
 * the display account, primary institution, entitlements, document settings, conversation
 * abilities, institution links, payment cards, linked transfer account and sync statuses. Sources
 * that may hold nothing are wrapped as Arrow Option, and reactive publishers are turned into
 * coroutine flows. Everything is then passed to one combine call. Each combined value yields an
 * optional overview and the account's sync status, and consecutive equal states are dropped.
 */
package com.welnemex.android.account.usecase

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountEntitlementsDao
import com.welnemex.android.account.presentation.details.AccountDetailsViewState
import com.welnemex.android.account.presentation.details.buildAccountOverview
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.combine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

/**
 * Keeps no state of its own beyond the injected sources, so each observe call builds a fresh set
 * of flows.
 */
class ObserveAccountDetailsUseCase(
    private val observeEnabledDisplayAccountUseCase: ObserveEnabledDisplayAccountUseCase,
    private val accountEntitlementsDao: AccountEntitlementsDao,
    private val transferAccountLocalDataSource: TransferAccountLocalDataSource,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val institutionLinkLocalDataSource: InstitutionLinkLocalDataSource,
    private val paymentCardLocalDataSource: PaymentCardLocalDataSource,
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    private val conversationsAbilitiesDao: ConversationsAbilitiesDao,
    private val syncStatusModel: SyncStatusModel,
) {

    /**
     * The same account id drives the account, settings, links, cards, transfer account and
     * sync-status lookups.
     */
    fun observe(input: AccountId): Flow<AccountDetailsViewState> {
        // The message is logged once, when the flows are assembled, and not for each emitted
        // state.
        Logs.pushMessageOnQueue("docsissue", "Observing details for $input")
        // Mapping to Option turns a missing account into None, which the combine lambda branches
        // on.
        val accountFlow = observeEnabledDisplayAccountUseCase.observeEnabledDisplayAccount(input)
            .map { it.toOption() }
        // Null values are discarded, so the lambda only ever receives a non-null primary
        // institution.
        val primaryInstFlow = observePrimaryInstitutionUseCase.observe()
            .filterNotNull()
        // asFlow adapts the DAO's Reactive Streams publisher into a coroutine Flow.
        val accountEntitlementsFlow = accountEntitlementsDao.observeEntitlements().asFlow()
        val institutionSettingsFlow = documentSettingsLocalDataSource.observeInstitutionDocumentSettings()
            .map { it.toOption() }
        // The institution-wide and per-account settings are kept as separate Options, and both are
        // passed to buildAccountOverview.
        val accountSettingsFlow = documentSettingsLocalDataSource.observeDocumentSettingsForAccount(input)
            .map { it.toOption() }
        val abilitiesFlow = conversationsAbilitiesDao.observeConversationsAbilities()
            .asFlow()
        val linksFlow = institutionLinkLocalDataSource.observeAccountInstitutionLinksBy(input)
        val cardsFlow = paymentCardLocalDataSource.observeCardsForAccountSortedByName(input)
        val linkedAccountFlow = transferAccountLocalDataSource
            .observeLinkedTransferAccountByAccountId(input)
            .map { it.toOption() }
        // This stream carries statuses for all accounts, and the entry for this account is picked
        // out in the lambda.
        val syncStatusesFlow = syncStatusModel.observeAccountSyncStatuses().asFlow()

        // The distinctUntilChanged call applied after combine drops a state equal to the previous
        // one, for example when only another account's sync status changed.
        return combine(
            accountFlow,
            primaryInstFlow,
            accountEntitlementsFlow,
            institutionSettingsFlow,
            accountSettingsFlow,
            abilitiesFlow,
            linksFlow,
            cardsFlow,
            linkedAccountFlow,
            syncStatusesFlow
        ) { maybeAccount,
            primaryInstitution,
            entitlements,
            maybeInstitutionSettings,
            maybeAccountSettings,
            abilities,
            links,
            cards,
            maybeLinkedTransferAccount,
            syncStatuses ->
            // No overview is built while the account is absent
            val overview = when (maybeAccount) {
                is None -> None
                is Some -> Some(
                    buildAccountOverview(
                        maybeAccount.value,
                        primaryInstitution,
                        entitlements,
                        maybeInstitutionSettings,
                        maybeAccountSettings,
                        abilities,
                        links,
                        cards,
                        maybeLinkedTransferAccount
                    )
                )
            }
            // A missing map entry falls back to UPDATED, so an account with no recorded status
            // shows SyncStatus.UPDATED.
            AccountDetailsViewState(
                overview,
                syncStatuses[input] ?: SyncStatus.UPDATED
            )
        }
            .distinctUntilChanged()
    }
}
