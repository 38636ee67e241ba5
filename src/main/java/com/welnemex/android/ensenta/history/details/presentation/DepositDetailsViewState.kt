/*
 * Holds one deposit's display data plus an optionally selected check's details.
 */
package com.welnemex.android.ensenta.history.details.presentation

data class DepositDetailsViewState(
  val deposit: DisplayDeposit,
  val selectedDepositItem: DepositItemDetailsViewState?,
) {}
