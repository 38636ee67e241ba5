/*
 * Navigation targets for payment card screens, each pairing an ID resource with a parcelable Args
 * type.
 */
package com.welnemex.android.paymentcard.navigation

import android.os.Parcelable
import androidx.annotation.IdRes
import kotlinx.parcelize.Parcelize

object PaymentCardDestinations {
  object CardDetails {
    @IdRes
    val id: Int = R.id.payment_card_destinations_card_details

    /**
     * Only accountId is required; cardId defaults to null when the caller leaves it out.
     */
    @Parcelize
    data class Args(
      val accountId: String,
      val cardId: String? = null
    ) :
      Parcelable
  }

  object CardAlertsAndProtections {
    @IdRes
    val id: Int = R.id.payment_card_destinations_card_alerts_and_protection

    @Parcelize
    data class Args(val cardId: String) : Parcelable
  }
}
