/*
 * Carries one account as display data for the search list, with name, balance and labels held as
 * StringProvider values that are resolved later against a Context.
 */
package com.welnemex.android.conversations.noun.account

import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountStatus
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.sync.model.SyncStatus

/**
 * nameAccessibilityPrefix holds an Android string resource id, while accountNumbers and
 * institutionName stay plain strings that query matching reads without a Context.
 */
data class DisplayAccountNoun(
    val name: StringProvider,
    val nameAccessibilityPrefix: Int,
    val nameAccessibilitySuffix: StringProvider,
    val type: DisplayAccountType?,
    val balance: StringProvider,
    val balanceLabel: StringProvider,
    val accountNumbers: String,
    val accountHolderName: Option<String>,
    val accountStatus: AccountStatus,
    val fetchedDate: Long,
    val institutionName: String,
    val isPrimaryInstitution: Boolean,
    val id: AccountId,
    val syncStatus: SyncStatus
)
