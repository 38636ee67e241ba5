/*
 * Merges the enabled display account stream with the developer option into one boolean stream.
 * Combine emits nothing until both sources have produced a value, then recomputes on each later
 * emission from either one.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Returns true if there are more than 20 enabled display accounts, AND the
 * developer option account-threshold-changes is enabled.
 */
class ObserveIsUserOverAccountThresholdUseCase(
    private val developerOptionsManager: DeveloperOptionsManager,
    private val observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
) {
  fun observe(): Flow<Boolean> {
    return combine(
        observeEnabledDisplayAccountsUseCase.observeEnabledDisplayAccounts(),
        developerOptionsManager.observeAccountThresholdChangesEnabled(),
    ) { enabledDisplayAccounts, accountThresholdChangesEnabled ->
      accountThresholdChangesEnabled && enabledDisplayAccounts.size > ACCOUNT_THRESHOLD
    }
  }

  companion object {
    /**
     * The comparison is strict, so 20 accounts gives false and 21 gives true, but only while the
     * option is on.
     */
    private const val ACCOUNT_THRESHOLD = 20
  }
}
