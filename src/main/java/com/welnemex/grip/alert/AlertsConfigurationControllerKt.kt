/*
 * Flattens the sections of an alerts configuration state into one ordered row list, keeping
 * section order. Each section gives a divider (skipped for the first), a header, one summary row
 * per alert and, when buttonProvider is set, an add button.
 */
@file:JvmName("AlertsConfigurationControllerKt")

package com.welnemex.grip.alert

import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.grip.R

fun AlertsConfigurationViewState.asAlertDetailsEpoxyModels(
  editAlertClickListener: (AlertId) -> Unit,
  addAlertClickListener: (AlertSection) -> Unit
): List<RecyclerModel<*>> {
  // Two sections, the first with two summaries and a button, the second empty and without one,
  // give header, two summaries, button, divider, header: six rows.
  return alertSections.flatMapIndexed { index, sectionVs ->
    val headerModels = listOfNotNull(
      // don't show divider above first header
      if (index > 0) SingleViewEpoxyModel(R.layout.view_divider)
        .id(AlertsConfigurationController.DIVIDER_DOMAIN, sectionVs.section.name) else null,
      AlertsSectionHeaderModel(sectionVs.headerProvider)
        .id(AlertsConfigurationController.SECTION_HEADER_DOMAIN, sectionVs.section.name)
    )
    val summaryModels = sectionVs.summaries.map { summaryVs ->
      AlertsSummaryModel(
        summaryVs.alertId,
        summaryVs.summaryProvider,
        editAlertClickListener
      )
        .id(AlertsConfigurationController.ALERT_SUMMARY_DOMAIN, summaryVs.alertId.id)
    }
    // A null provider gives an empty list, so that section has no add row.
    val buttonModels = sectionVs.buttonProvider?.let {
      listOf(
        AddAlertModel(
          sectionVs.section,
          it,
          addAlertClickListener
        )
          .id(AlertsConfigurationController.ADD_ALERT_DOMAIN, sectionVs.section.name)
      )
    } ?: emptyList()
    return@flatMapIndexed headerModels + summaryModels + buttonModels
  }
}
