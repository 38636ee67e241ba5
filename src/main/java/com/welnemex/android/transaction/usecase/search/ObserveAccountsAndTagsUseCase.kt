/*
 * Combines three flows into one stream of AccountsAndTags, with accounts ordered by
 * AccountComparator against the primary institution's id and tags sorted ignoring case. A new
 * value is built whenever any source emits, and a value equal to the previous one is dropped.
 */
package com.welnemex.android.transaction.usecase.search

import com.welnemex.android.account.AccountComparator
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import com.welnemex.android.utils.sortedIgnoreCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

class ObserveAccountsAndTagsUseCase(
  private val observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
  private val tagLocalDataSource: TagLocalDataSource,
  private val institutionLocalDataSource: InstitutionLocalDataSource,
) {

  /**
   * combine waits for a first value from every source, so nothing is emitted until a non-null
   * primary institution arrives; filterNotNull skips nulls instead of passing them to the sort.
   */
  fun observe(): Flow<AccountsAndTags> =
    combine(
      observeEnabledDisplayAccountsUseCase.observeEnabledDisplayAccounts(),
      tagLocalDataSource.observeTags(),
      institutionLocalDataSource.observePrimaryInstitution().filterNotNull()
    )  { accounts, tags, primaryInstitution ->
      val sortedAccounts = accounts.sortedWith(AccountComparator(primaryInstitution.id))
      val sortedTags = tags.sortedIgnoreCase()
      AccountsAndTags(accounts = sortedAccounts, tags = sortedTags)
    }.distinctUntilChanged()
}
