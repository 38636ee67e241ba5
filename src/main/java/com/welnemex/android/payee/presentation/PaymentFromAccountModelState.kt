package com.welnemex.android.payee.presentation

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.StringProvider

/**
 * A default [PaymentFromAccountViewState] implementation that simply holds the values provided to
 * its constructor.
 *
 * @property header The [StringProvider] for the header text of the Payee UI.
 * @property selectedAccountId The [AccountId] of the currently-selected payment source account, if
 * any.
 */
data class PaymentFromAccountModelState(
  override val header: StringProvider,
  override val accounts: List<Account>?,
  override val selectedAccountId: AccountId?,
) : PaymentFromAccountViewState
