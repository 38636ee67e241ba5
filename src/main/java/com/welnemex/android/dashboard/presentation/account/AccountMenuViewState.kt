/*
 * Immutable snapshot of the account menu: two optional labels and whether organizing accounts is
 * offered.
 */
package com.welnemex.android.dashboard.presentation.account

import arrow.core.Option
import com.welnemex.android.common.ui.StringProvider

data class AccountMenuViewState(
    val openAccountLabel: Option<StringProvider>,
    val connectAccountLabel: Option<StringProvider>,
    val showOrganizeAccounts: Boolean
)
