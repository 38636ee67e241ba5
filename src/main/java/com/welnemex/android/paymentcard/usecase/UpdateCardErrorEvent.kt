/*
 * Event value holding a card id, typed as a GripBus replay event.
 */
package com.welnemex.android.paymentcard.usecase

import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.utils.GripBus

data class UpdateCardErrorEvent(
  val cardId: CardId
) : GripBus.GripBusReplayEvent
