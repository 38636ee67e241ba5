/*
 * Bundles what the dashboard screen shows and, at construction, derives a greeting and an account
 * section title from it; these derived values sit outside the primary constructor, so equals
 * ignores them while copy recomputes them.
 */
package com.welnemex.android.dashboard.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.presentation.account.AccountViewState
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.android.sync.model.SyncStatuses

data class DashboardViewState(
  val institutionName: String,
  val accountViewState: AccountViewState?,
  val dashboardCards: List<DashboardCardViewState>,
  val greeting: DashboardGreeting,
  val addConnectionEnabled: Boolean,
  val switchUserEnabled: Boolean,
  val shiftLastPositionRight: Boolean,
  val isDefaultConfig: Boolean,
  val syncStatuses: SyncStatuses,
  val rdcProvider: RdcProvider?,
  val conversationsEnabled: Boolean,
  val contactEmail: String?,
  val requiresUserProfile: Boolean,
) {
  /**
   * Both name variants format the same prefix resource with the name, and the loading variant
   * gives empty text.
   */
  val userGreeting: StringProvider =
    when (greeting) {
      is DashboardGreeting.PreferredName ->
        StringProvider.stringProviderForResource(R.string.user_greeting_prefix, greeting.name)
      is DashboardGreeting.FirstName ->
        StringProvider.stringProviderForResource(R.string.user_greeting_prefix, greeting.name)
      is DashboardGreeting.NoName -> StringProvider.stringProviderForResource(R.string.generic_user_greeting)
      is DashboardGreeting.Loading -> StringProvider.stringProviderForString("")
    }
  val accountSectionTitle =
    when {
      // A null account state gives an empty title, and ruling it out here lets the next branch
      // read mode through a smart cast.
      accountViewState == null -> StringProvider.stringProviderForString("")
      accountViewState.mode == DashboardAccountMode.TOTAL -> StringProvider.stringProviderForResource(R.string.account_totals)
      else -> StringProvider.stringProviderForResource(R.string.accounts)
    }
}
