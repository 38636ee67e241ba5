/*
 * Pairs the chosen card status action with the card and account it applies to, and is held in
 * updateStatusDialog.
 */
package com.welnemex.grip.cardmanagement

import com.welnemex.grip.fragment.dialog.CardOptionsDialogFragment
import com.welnemex.grip.vo.CardAccountData

internal data class CardManagementDialogStatusData(
  val updateCardStrategy: CardOptionsDialogFragment.UpdateCardStrategy,
  val cardAccountData: CardAccountData
)
