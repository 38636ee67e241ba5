/*
 * Builds one UserAlertModel per alert in data and passes each row click to the supplied callback.
 */
package com.welnemex.android.alertconfig.useralerts

import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

internal class UserAlertsListController(
  private val onAlertItemClicked: (Alert) -> Unit
) : RecyclerController() {

  var data by RebuildProperty<List<Alert>>(emptyList())

  override fun createModels(): List<RecyclerModel<*>> {
    // An empty list yields no models; each model's id is its alert's alertType.id.
    return data.map { alert ->
      UserAlertModel(alert, onAlertItemClicked = onAlertItemClicked)
        .id(alert.alertType.id)
    }
  }
}
