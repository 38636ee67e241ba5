/*
 * Snapshot of the account list's data, pairing the active accounts and primary institution with a
 * sync status lookup keyed by AccountId.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.sync.model.SyncStatus

data class AccountListModelState(
    val activeAccounts: List<Account>,
    val primaryInstitution: PrimaryInstitution,
    val hasAccounts: Boolean,
    val accountSyncStatus: Map<AccountId, SyncStatus>
)
