/*
 * Drives an account picker for one conversation. It keeps the conversation's attached accounts in
 * the view state, and filters the enabled accounts by search text and account type. Text and type
 * changes go into queryState. queryState is debounced and combined with the primary institution,
 * the enabled accounts and their sync statuses, and each result replaces the account list.
 * Clicking an account adds it or removes it through the attachable use cases, and the attachables
 * observer then refreshes the selection.
 */
package com.welnemex.android.conversations.noun.account

import android.app.Application
import androidx.lifecycle.ViewModel
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.conversations.noun.NounInfoCreator
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.toOption
import com.welnemex.conversations.attachable.model.asAttachable
import com.welnemex.conversations.attachable.model.attachableId
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.reactive.asFlow

class AccountNounSearchViewModel internal constructor(
    private val application: Application,
    private val conversationId: ConversationId,
    private val getAttachablesUseCase: GetAttachablesUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
    private val removeAttachableUseCase: RemoveAttachableUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
    private val syncStatusModel: SyncStatusModel,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    // Query and AccountType
    private val queryState = MutableStateFlow<Pair<DisplayAccountType?, String>>(null to "")

    /**
     * loading stays true until the combined account query first emits.
     */
    val viewState = NonNullMutableLiveData(
        AccountNounSearchViewState(
            loading = true,
            query = "",
            accountType = null,
            selectedAccounts = emptySet(),
            accounts = emptyList()
        )
    )

    /**
     * Both observers start at construction and write different fields of the view state, so their
     * order does not change the result.
     */
    init {
        observeAttachedAccounts()
        observeAccountQuery()
    }

    fun onSearchTextChanged(query: String) {
        viewState.update { it.copy(query = query) }
        // The type is read from viewState after the update, so the pair carries both current
        // values before it feeds the debounced search.
        queryState.value = viewState.value.accountType to query
    }

    fun onAccountTypeChanged(accountType: DisplayAccountType?) {
        viewState.update { it.copy(accountType = accountType) }
        // Same pairing as onSearchTextChanged, with the current query read back from viewState.
        queryState.value = accountType to viewState.value.query
    }

    fun onAccountClicked(renderableAccount: DisplayAccountNoun) {
        val nounInfo = NounInfoCreator.toNounInfo(application, renderableAccount)
        // The clicked account counts as selected when its NounInfo referenceId matches an attached
        // account id. selectedAccounts is not changed here; it follows the attachables seen in
        // observeAttachedAccounts.
        if (viewState.value.selectedAccounts.map { it.id }.contains(nounInfo.referenceId)) {
            // The NounInfo already exists, so request it be removed
            removeAttachableUseCase.execute(RemoveAttachableUseCase.Params(conversationId, nounInfo.asAttachable().attachableId))
        } else {
            // The NounInfo doesn't exist, so let's add it
            addAttachableUseCase.execute(AddAttachableUseCase.Params(conversationId, listOf(nounInfo.asAttachable())))
        }
    }

    private fun observeAccountQuery() {
        // combine emits only after all four flows have emitted once, and the institution flow
        // counts only from its first non-null value, so loading stays true until then.
        // debounce(200) waits for 200 ms without a new query, so typing "a" then "ab" quickly runs
        // one search for "ab".
        combine(
            observePrimaryInstitutionUseCase.observe().filterNotNull(),
            observeEnabledDisplayAccountsUseCase.observeEnabledDisplayAccounts(),
            syncStatusModel.observeAccountSyncStatuses().asFlow(),
            queryState.debounce(200)
        ) { institution, accounts, accountSyncStatuses, queryInfo ->
            val renderableAccounts = accounts.map { account ->
                val syncStatus = accountSyncStatuses[account.id] ?: SyncStatus.UPDATED
                // An account with no entry in the sync status map is shown as UPDATED.
                account.toDisplayAccountNoun(institution, syncStatus)
            }
            // An account is kept only when it passes both the text check and the type check.
            renderableAccounts.filter { account ->
                account.matchesQuery(queryInfo.second, application) &&
                    account.matchesAccountType(queryInfo.first)
            }
        }.observeWithViewModel(this, dispatchers) { renderableAccounts ->
            viewState.update {
                // Only loading and accounts change here; the query, type and selection set by the
                // other paths are kept.
                it.copy(
                    loading = false,
                    accounts = renderableAccounts
                )
            }
        }
    }

    private fun observeAttachedAccounts() {
        getAttachablesUseCase.execute(conversationId) { draftAttachments ->
            val attachedAccounts = draftAttachments.mapNotNull {
                // Each draft attachment is swapped and turned into an option. Only a NounInfo that
                // isWelnemexAccount accepts becomes an AccountId built from its referenceId, and
                // mapNotNull drops the rest.
                it.swap().toOption()
                    .filter { nounInfo -> NounInfoCreator.isWelnemexAccount(nounInfo) }
                    .map { nounInfo -> AccountId(nounInfo.referenceId) }
                    .orNull()
            }
            // Each emission replaces the whole selection, so removed attachments drop out as well.
            viewState.update { it.copy(selectedAccounts = attachedAccounts.toSet()) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the three attachable use cases that this view model calls.
        getAttachablesUseCase.clear()
        addAttachableUseCase.clear()
        removeAttachableUseCase.clear()
    }
}
