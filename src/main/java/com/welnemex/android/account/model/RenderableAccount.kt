/*
 * Holds one account's display-ready fields: user-facing text is kept as StringProvider values,
 * while the id, status, fetch time and institution stay raw.
 */
package com.welnemex.android.account.model

import arrow.core.Option
import com.welnemex.android.common.ui.StringProvider

/**
 * Type may be null, whereas an absent holder name is Arrow's None.
 */
data class RenderableAccount(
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
)
