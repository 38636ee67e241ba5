/*
 * Navigation targets for two alert screens; each object pairs a resource id with a parcelable Args
 * carrying the account id that screen needs.
 */
package com.welnemex.android.alert.navigation

import android.os.Parcelable
import androidx.annotation.IdRes
import kotlinx.parcelize.Parcelize

object AlertDestinations {

  object AccountAlertsAndProtections {
    @IdRes
    val id = R.id.alert_destinations_account_alerts_and_protections

    @Parcelize
    data class Args(
      val accountId: String,
    ) : Parcelable
  }

  object AlertsConfiguration {
    @IdRes
    val id = R.id.alert_destinations_alerts_configuration

    @Parcelize
    data class Args(
      val accountId: String,
    ) : Parcelable
  }
}
