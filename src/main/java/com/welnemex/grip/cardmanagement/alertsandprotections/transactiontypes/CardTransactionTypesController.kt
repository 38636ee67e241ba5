/*
 * Builds the recycler list for the transaction-type screen from data: each rule row followed by
 * its divider, then one info row at the end. Sorting is redone on every build, and the callbacks
 * given at construction are handed to every rule row and to the info item. When data is null the
 * list is empty; when it is an empty list, only the info row appears.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes

import androidx.annotation.AttrRes
import com.welnemex.android.common.ui.recyclerview.DrawableEpoxyModel
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.paymentcard.model.CardRuleId
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.alertsandprotections.InfoItemRecyclerModel
import com.welnemex.grip.cardmanagement.alertsandprotections.InfoItemRecyclerModelHolder

class CardTransactionTypesController(
    private val notifyUserCheckBoxClickListener: (cardRuleId: CardRuleId, isSelected: Boolean) -> Unit,
    private val blockTransactionCheckBoxClickListener: (cardRuleId: CardRuleId, isSelected: Boolean) -> Unit,
    private val infoClickListener: () -> Unit
) : RecyclerController() {
  var data: List<RenderableTransactionTypeItem>? by RebuildProperty(null)

  companion object {
    private const val DOMAIN_TRANSACTION_ITEM = "domainTransactionItem"
    private const val DOMAIN_INFO_ITEM = "domainInfoItem"
    private const val DOMAIN_DIVIDER = "domainDivider"
  }

  /**
   * Example: labels Other, online and ATM get the keys (1, other), (0, online) and (0, atm), which
   * sort to ATM, online, Other; the lowercase key makes the order ignore case.
   */
  override fun createModels(): List<RecyclerModel<*>> {
    // "Other" always goes last, the rest is ordered alphabetically
    return data?.sortedWith(compareBy({ if (it.label == "Other") 1 else 0 }, { it.label.toLowerCase() }))?.withIndex()
        ?.flatMap { (index, item) ->
          listOf(createItemModel(
              index,
              item.label,
              item.cardRuleId,
              item.isAlertSelected,
              item.isBlockSelected,
              item.isAlertDisabled,
              item.alertTintColor,
              item.blockedTintColor
          ), createDividerModel(index))
        }?.plus(createInfoItemModel()) ?: emptyList()
  }

  private fun createItemModel(
      index: Int,
      label: String,
      cardRuleId: CardRuleId,
      isAlertSelected: Boolean,
      isBlockSelected: Boolean,
      isAlertDisabled: Boolean,
      @AttrRes alertTintColor: Int,
      @AttrRes blockedTintColor: Int
  ): RecyclerModel<CardTransactionItemRuleRecyclerHolder> {
    // Index is the position after sorting, so only the alphabetically first row shows the header.
    val isFirst = index == 0
    // Ids combine a domain string with the sorted index, so a row's id follows its position rather
    // than its cardRuleId.
    return CardTransactionItemRuleRecyclerModel(
        isFirst,
        label,
        cardRuleId,
        isAlertSelected,
        isBlockSelected,
        isAlertDisabled,
        alertTintColor,
        blockedTintColor,
        notifyUserCheckBoxClickListener,
        blockTransactionCheckBoxClickListener
    ).id(DOMAIN_TRANSACTION_ITEM, index)
  }

  /**
   * Divider ids reuse the row index under their own domain, which keeps them distinct from the row
   * ids.
   */
  private fun createDividerModel(index: Int): RecyclerModel<DrawableEpoxyModel.DrawableViewHolder> {
    return DrawableEpoxyModel(R.drawable.indented_divider_20dps_with_height).id(
        DOMAIN_DIVIDER, index
    )
  }

  private fun createInfoItemModel(): RecyclerModel<InfoItemRecyclerModelHolder> {
    return InfoItemRecyclerModel(
        R.string.transaction_type_details,
        infoClickListener
    ).id(DOMAIN_INFO_ITEM)
  }
}
