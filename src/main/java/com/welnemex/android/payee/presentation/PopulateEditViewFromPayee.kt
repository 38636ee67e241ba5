package com.welnemex.android.payee.presentation

import com.welnemex.android.payee.model.Payee

/**
 * Shows the form and clears the name error; the names come from the constructor, not from payee.
 */
internal class PopulateEditViewFromPayee(
    private val payee: Payee,
    private val name: String,
    private val lastName: String,
) : Update<EditPayeeViewState> {
  override fun invoke(viewState: EditPayeeViewState) =
    viewState.copy(
      isContentVisible = true,
      isNameError = false,
      nickname = payee.nickname,
      selectedAccountId = payee.defaultPayFromAccount,
      firstName = name,
      lastName = lastName,
    )
}
