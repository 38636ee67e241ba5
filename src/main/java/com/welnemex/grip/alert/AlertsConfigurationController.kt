/*
 * Turns the current alerts configuration state into recycler rows. The state property is backed by
 * RebuildProperty, and createModels reads it once: while state is null or isShowingProgress is
 * true it returns a single progress row, otherwise it hands the state and both click callbacks to
 * asAlertDetailsEpoxyModels.
 */
package com.welnemex.grip.alert

import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.grip.R

class AlertsConfigurationController(
  val editAlertClickListener: (AlertId) -> Unit,
  val addAlertClickListener: (AlertSection) -> Unit
) : RecyclerController() {

  companion object {
    private const val PROGRESS_DOMAIN = "PROGRESS"
    const val DIVIDER_DOMAIN = "DIVIDER"
    const val SECTION_HEADER_DOMAIN = "SECTION_HEADER"
    const val ALERT_SUMMARY_DOMAIN = "ALERT_SUMMARY"
    const val ADD_ALERT_DOMAIN = "ADD_ALERT"
  }

  var state: AlertsConfigurationViewState? by RebuildProperty(null)

  override fun createModels(): List<RecyclerModel<*>> {
    // Copied to a local because a delegated var cannot be smart cast after the null check below.
    val state = this.state
    return when {
      state == null || state.isShowingProgress -> createProgressModels()
      else -> state.asAlertDetailsEpoxyModels(
        editAlertClickListener,
        addAlertClickListener
      )
    }
  }

  private fun createProgressModels(): List<RecyclerModel<*>> {
    return listOf(
      SingleViewEpoxyModel(R.layout.view_alert_progress)
        .id(PROGRESS_DOMAIN)
    )
  }
}
