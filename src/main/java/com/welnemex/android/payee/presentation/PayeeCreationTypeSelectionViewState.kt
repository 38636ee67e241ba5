/*
 * Holds the picker's list, mode and ability flags, and derives the header from the mode.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.payee.R

data class PayeeCreationTypeSelectionViewState(
  val selectableTypes: List<RenderablePayeeCreationTypeListItem>,
  val isSelectingSubTypes: Boolean,
  val p2pEnabled: Boolean,
  val p2pSMSEnabled: Boolean,
  val individualEnabled: Boolean,
) {
  /**
   * The string resource ID depends only on the mode.
   */
  val headerText: Int get() =
    if (isSelectingSubTypes) R.string.select_a_payment_method_for_payee
    else R.string.select_payee_type
}
