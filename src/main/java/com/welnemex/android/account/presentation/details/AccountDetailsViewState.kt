/*
 * Account details screen state: an account overview that may be absent, plus the current sync
 * status.
 */
package com.welnemex.android.account.presentation.details

import arrow.core.Option
import com.welnemex.android.sync.model.SyncStatus

data class AccountDetailsViewState(
  val accountOverview: Option<AccountOverviewVo>,
  val syncStatus: SyncStatus
)
