/*
 * Turns a list of RenderableMerchantTypeItem into the recycler rows of the merchant-type screen.
 * createModels sorts the items, emits a rule row followed by a divider for each one, and ends with
 * a single info row. The three constructor listeners go unchanged to every rule row and to the
 * info row, so row clicks reach whoever built the controller. Each model id combines a domain
 * string with the item's sorted position, not with its rule id.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes

import androidx.annotation.AttrRes
import com.welnemex.android.common.ui.recyclerview.DrawableEpoxyModel
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.paymentcard.model.CardRuleId
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.alertsandprotections.InfoItemRecyclerModel

class CardMerchantTypesController(
    private val notifyUserCheckBoxClickListener: (CardRuleId, Boolean) -> Unit,
    private val blockTransactionCheckBoxClickListener: (CardRuleId, Boolean) -> Unit,
    private val infoClickListener: () -> Unit,
) : RecyclerController() {
    /**
     * While this is null, createModels returns no rows at all, not even the info row.
     */
    var data: List<RenderableMerchantTypeItem>? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> {
        val data = data ?: return emptyList()
        // "Other" goes last, the rest is sorted alphabetically
        val sortedData = data.sortedWith(compareBy({ it.label == "Other" }, { it.label.toLowerCase() }))
        // n items give 2n+1 models because a divider follows every item, the last one included; an
        // empty list gives only the info row.
        return sortedData.flatMapIndexed { index, item ->
            listOf(
                createItemModel(
                    index = index,
                    cardRuleId = item.cardRuleId,
                    label = item.label,
                    isAlertSelected = item.isAlertSelected,
                    isAlertDisabled = item.isAlertDisabled,
                    isBlockSelected = item.isBlockSelected,
                    blockedTintColor = item.blockedTintColor,
                    alertTintColor = item.alertTintColor,
                ),
                createDividerModel(index)
            )
        } + listOf(createInfoItemModel())
    }

    private fun createItemModel(
        index: Int,
        label: String,
        cardRuleId: CardRuleId,
        isAlertSelected: Boolean,
        isBlockSelected: Boolean,
        isAlertDisabled: Boolean,
        @AttrRes alertTintColor: Int,
        @AttrRes blockedTintColor: Int,
    ) = CardMerchantRuleItemRecyclerModel(
        isFirst = index == 0,
        cardRuleId = cardRuleId,
        label = label,
        isAlertSelected = isAlertSelected,
        isAlertDisabled = isAlertDisabled,
        isBlockSelected = isBlockSelected,
        blockedTintColor = blockedTintColor,
        alertTintColor = alertTintColor,
        notifyUserCheckBoxClickListener = notifyUserCheckBoxClickListener,
        blockTransactionCheckBoxClickListener = blockTransactionCheckBoxClickListener,
    ).id(DOMAIN_MERCHANT_ITEM, index)

    private fun createDividerModel(index: Int) = DrawableEpoxyModel(R.drawable.indented_divider_20dps_with_height).id(
        DOMAIN_DIVIDER,
        index
    )

    private fun createInfoItemModel() = InfoItemRecyclerModel(
        R.string.merchant_type_details,
        infoClickListener
    ).id(DOMAIN_INFO_ITEM)

    companion object {
        private const val DOMAIN_DIVIDER = "domainDivider"
        private const val DOMAIN_MERCHANT_ITEM = "domainMerchantItem"
        private const val DOMAIN_INFO_ITEM = "domainInfoItem"
    }
}
