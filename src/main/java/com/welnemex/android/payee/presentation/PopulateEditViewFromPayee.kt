package com.welnemex.android.payee.presentation

import com.welnemex.android.payee.model.Payee

/**
 * Shows the form in place of the loading view; the names come from the constructor, not from
 * payee.
 */
internal class PopulateEditViewFromPayee(
    private val payee: Payee,
    private val name: String,
    private val lastName: String,
) : Update<EditPayeeViewState> {
  override fun invoke(viewState: EditPayeeViewState) =
    viewState.copy(
      showEditPayee = true,
      showLoading = false,
      nickname = payee.nickname,
      accountId = payee.defaultPayFromAccount,
      name = name,
      lastName = lastName,
    )
}
