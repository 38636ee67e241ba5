/*
 * The states of starting a deposit session: loading, error, a blocked user with a message, or
 * content with accounts, optional endorsement text and limit messages.
 */
package com.welnemex.android.ensenta.deposit.presentation

sealed class DepositStartSessionViewState {
  object Loading : DepositStartSessionViewState()

  object Error : DepositStartSessionViewState()

  data class UserBlocked(val message: String) : DepositStartSessionViewState()

  data class Content(
    val accountList: List<DisplayDepositAccount>,
    val endorsementMessage: String?,
    val limitMessages: List<String>
  ) : DepositStartSessionViewState()
}
