/*
 * Builds the account list screen state from three streams: all accounts, the primary institution
 * and the account sync statuses. The state is rebuilt whenever any of them emits. Null
 * institutions are dropped, and combine waits for a first value from each source, so nothing is
 * emitted before a non-null institution arrives.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.isEnabledDisplayAccount
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.sync.persistence.SyncStatusModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.reactive.asFlow

class ObservingAccountListModelStateUseCase(
    val observeAccountsUseCase: ObserveAccountsUseCase,
    val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    val syncStatusModel: SyncStatusModel,
) {
  fun observe(): Flow<AccountListModelState> {
    return combine(
        observeAccountsUseCase.observe(),
        observePrimaryInstitutionUseCase.observe().filterNotNull(),
        syncStatusModel.observeAccountSyncStatuses().asFlow(),
    ) { accounts, institution, syncStatus ->
      accounts
          .filter { it.isEnabledDisplayAccount }
          .let {
            // hasAccounts looks at the unfiltered list, so it stays true even when every account
            // is disabled and activeAccounts is empty.
            AccountListModelState(
                activeAccounts = it,
                primaryInstitution = institution,
                hasAccounts = accounts.any(),
                accountSyncStatus = syncStatus,
            )
          }
    }
  }
}
