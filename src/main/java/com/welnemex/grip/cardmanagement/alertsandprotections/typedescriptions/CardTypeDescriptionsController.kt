/*
 * Turns the rule descriptions stored in data into row models. createModels sorts the items and
 * maps each one to a CardTypeDescriptionRecyclerModel whose id comes from the rule.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class CardTypeDescriptionsController : RecyclerController() {
    companion object {
        private const val DOMAIN_ITEM = "domainItem"
    }

    /**
     * A null list and an empty list both yield no rows. The label sort ignores case, so Other,
     * beta, Alpha come out as Alpha, beta, Other.
     */
    var data by RebuildProperty<List<CardRuleItemDescription>?>(null)

    // "Other" is sorted last, the rest alphabetically by label
    override fun createModels() = data
        ?.sortedWith(compareBy(
            { item -> if (item.label == "Other") 1 else 0 },
            { it.label.toLowerCase() }
        ))
        ?.map { item -> createInfoItemModel(item) }
        .orEmpty()

    /**
     * Bases each row's id on DOMAIN_ITEM and the rule's id value, not on its label text.
     */
    private fun createInfoItemModel(item: CardRuleItemDescription): RecyclerModel<CardTypeDescriptionRecyclerHolder> =
        CardTypeDescriptionRecyclerModel(item.label, item.description).id(DOMAIN_ITEM,
            item.id.id
        )
}
