/*
 * Wraps the details of a single selected check for the view.
 */
package com.welnemex.android.ensenta.history.details.presentation

data class DepositItemDetailsViewState(
  val depositItem: DisplayDepositItemDetails,
)
