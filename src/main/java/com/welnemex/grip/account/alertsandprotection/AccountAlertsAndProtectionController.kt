/*
 * Builds the recycler item list for an alerts-and-protection screen from two nullable states, each
 * held in a RebuildProperty delegate that starts at null. createModels stacks its output in order:
 * balance alert models, a divider only when those exist, an optional failure row, a card header
 * only when there are card rows, and then the card rows. Until balanceAlertsState is set and not
 * showing progress, the list is a single progress row, whatever the card state holds. The
 * constructor's click lambdas are handed to the models that need them.
 */
package com.welnemex.grip.account.alertsandprotection

import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.grip.R
import com.welnemex.grip.alert.AlertSection
import com.welnemex.grip.alert.AlertsConfigurationViewState
import com.welnemex.grip.alert.asAlertDetailsEpoxyModels
import com.welnemex.grip.cardmanagement.CardManagementRowViewState
import com.welnemex.grip.cardmanagement.CardRowRecyclerModel
import com.welnemex.grip.cardmanagement.CardRowViewHolder
import com.welnemex.grip.cardmanagement.cardlist.CardListViewState

class AccountAlertsAndProtectionController(
  private val onRetryClicked: () -> Unit,
  private val onCardSelected: (CardId) -> Unit,
  internal val editAlertClickListener: (AlertId) -> Unit,
  internal val addAlertClickListener: (alertSection: AlertSection) -> Unit
) : RecyclerController() {

  var alertAndProtectionState: CardListViewState? by RebuildProperty(null)
  var balanceAlertsState: AlertsConfigurationViewState? by RebuildProperty(null)

  /**
   * Builds every section first, then picks either the full list or the progress row. A null card
   * state gives no failure row, header or card rows.
   */
  override fun createModels(): List<RecyclerModel<*>> {
    val alertsConfigurationModels = balanceAlertsState?.asAlertDetailsEpoxyModels(
      editAlertClickListener = editAlertClickListener,
      addAlertClickListener = addAlertClickListener
    ) ?: listOf()
    val failureMessage = alertAndProtectionState?.showFailureMessage ?: false
    val cardRows: List<CardManagementRowViewState> = alertAndProtectionState?.rows ?: listOf()
    val cardItems = cardRows.mapNotNull {
      createCardRowModel(it)
    }

    val cardHeader =
      if (failureMessage) createFailureMessageModel() else null
    // The failure row and the header are added independently. With the failure flag set and two
    // rows, this gives failure, header, row, row. With the failure flag set and no rows, it gives
    // the failure row alone.
    val headerModels: List<RecyclerModel<*>> = listOfNotNull(
      cardHeader,
      if (cardItems.isNotEmpty()) createCardAlertsHeaderModel() else null
    ) + cardItems

    val divider = createDividerModel(alertsConfigurationModels)

    // A loaded card state is still hidden behind the progress row when balanceAlertsState is null
    // or showing progress, so the balance alerts gate the whole screen.
    return if (balanceAlertsState != null && !balanceAlertsState!!.isShowingProgress) {
      alertsConfigurationModels + divider + headerModels
    } else {
      createProgressModel()
    }
  }

  /**
   * Returns a list rather than a nullable model so the result can be joined with plus. It is empty
   * when there are no balance alert models, so no divider sits above the card section.
   */
  private fun createDividerModel(
    balanceAlertModels: List<RecyclerModel<*>>
  ): List<RecyclerModel<RecyclerHolder>> {
    val divider = SingleViewEpoxyModel(R.layout.view_divider)
      .id(DIVIDER_DOMAIN, SECTION_DIVIDER)
    return listOfNotNull(
      if (balanceAlertModels.isNotEmpty()) divider else null
    )
  }

  private fun createProgressModel(): List<RecyclerModel<*>> {
    return listOf(
      SingleViewEpoxyModel(R.layout.view_alert_progress)
        .id(PROGRESS_DOMAIN)
    )
  }

  private fun createFailureMessageModel(): RecyclerModel<FailureMessageRecyclerHolder> {
    return FailureMessageRecyclerModel(onRetryClicked)
      .id(DOMAIN_FAILURE_MESSAGE_ITEM)
  }

  private fun createCardAlertsHeaderModel(): RecyclerModel<CardAlertsHeaderRecyclerHolder> {
    return CardAlertsHeaderRecyclerModel(
      headerProvider = StringProvider.stringProviderForResource(
        R.string.card_alerts_and_protections
      )
    ).id(DOMAIN_CARD_ALERTS_HEADER_ITEM)
  }

  /**
   * The model id joins the card domain with the card's own id, which keeps rows for different
   * cards distinct in the list.
   */
  private fun createCardRowModel(
    state: CardManagementRowViewState
  ): RecyclerModel<CardRowViewHolder> {
    return CardRowRecyclerModel(
      state,
      onCardSelected
    ).id(DOMAIN_CARD_ITEM, state.cardId.id)
  }

  interface Callbacks {
    fun onRetryClicked()
    fun onCardSelected(cardId: CardId)
  }

  companion object {
    private const val DIVIDER_DOMAIN = "divider"
    private const val DOMAIN_CARD_ALERTS_HEADER_ITEM = "cardAlertsHeaderItem"
    private const val DOMAIN_CARD_ITEM = "domainCardItem"
    private const val DOMAIN_FAILURE_MESSAGE_ITEM = "domainFailureMessage"
    private const val PROGRESS_DOMAIN = "progress"
    private const val SECTION_DIVIDER = "sectionDivider"
  }
}
