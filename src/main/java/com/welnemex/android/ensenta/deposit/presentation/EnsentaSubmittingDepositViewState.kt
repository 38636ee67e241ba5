/*
 * States of the deposit submission screen, from ready and in progress to the possible outcomes.
 */
package com.welnemex.android.ensenta.deposit.presentation

import com.welnemex.android.common.ui.StringProvider

sealed class EnsentaSubmittingDepositViewState {
  object ReadyToSubmit : EnsentaSubmittingDepositViewState()
  object Submitting : EnsentaSubmittingDepositViewState()
  /**
   * Holds display-ready text: the amount and date as strings, the count and confirmation lines as
   * StringProvider values; depositNote may be null.
   */
  data class Success(
    val currentAmount: String,
    val confirmationNumberString: StringProvider,
    val maskedAccountNumber: String,
    val numberOfChecksString: StringProvider,
    val submissionDate: String,
    val depositNote: String?
  ) : EnsentaSubmittingDepositViewState()

  data class LimitExceededError(val message: String) : EnsentaSubmittingDepositViewState()
  object EnsentaSessionExpired : EnsentaSubmittingDepositViewState()
  object Failure : EnsentaSubmittingDepositViewState()
}
