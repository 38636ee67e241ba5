/*
 * Returns a factory whose lambda builds a new flow on each call, combining stored accounts, the
 * primary institution and per-account sync statuses into one list state. Nothing is emitted until
 * all three sources have emitted and the institution is non-null. After that, any change re-emits.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.isEnabledDisplayAccount
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.sync.persistence.SyncStatusModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

fun observeAccountListViewStateUseCaseFactory(
    accountLocalDataSource: AccountLocalDataSource,
    institutionLocalDataSource: InstitutionLocalDataSource,
    syncStatusModel: SyncStatusModel,
): () -> Flow<AccountListModelState> =
    {
        combine(
            accountLocalDataSource.observeAccounts(),
            institutionLocalDataSource.observePrimaryInstitution().filterNotNull(),
            syncStatusModel.flowAccountSyncStatuses(),
        ) { accounts, primaryInstitution, perAccountSyncStatuses ->
            val enabledAccounts = accounts.filter { it.isEnabledDisplayAccount }
            // Counts all accounts, not just enabled ones, so hasAccounts stays true even when
            // every account is hidden.
            val isBankConnected = accounts.isNotEmpty()
            AccountListModelState(
                activeAccounts = enabledAccounts,
                primaryInstitution = primaryInstitution,
                hasAccounts = isBankConnected,
                accountSyncStatus = perAccountSyncStatuses,
            )
        }
    }
