/*
 * Turns an alert id into a navigation direction for the alert details destination. The AlertId's
 * id property becomes that destination's Args, and every call builds a new direction.
 */
package com.welnemex.grip.activity

import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.grip.navigation.dsl.AppDestinations

internal object AlertIdToAlertDetails : (AlertId) -> NavDslDirection {
  override fun invoke(alertId: AlertId): NavDslDirection {
    return NavDslDirection(
      AppDestinations.toAlertDetails,
      MessageDestinations.AlertDetails.Args(
        alertId.id,
      ),
    )
  }
}
