/*
 * Flattens a list of entitlement groups into recycler rows, giving each group a header, one row
 * per entitlement, then a divider. Assigning entitlements supplies the data that createModels
 * reads. The three listeners passed in go unchanged to every header, amount and boolean row, so
 * callbacks from all rows of one kind arrive at the same function. Each row id pairs a domain
 * constant with a name, keeping the three row kinds apart.
 */
package com.welnemex.android.organization.presentation.entitlement

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.organization.R
import com.welnemex.android.organization.databinding.RowEntitlementHeaderBinding
import com.welnemex.android.organization.model.Entitlement
import com.welnemex.android.organization.model.EntitlementGroup
import com.welnemex.android.organization.model.EntitlementType

class EntitlementsController(
    private val entitlementGroupInfoClickListener: (String) -> Unit,
    private val amountEntitlementEditedListener: (String) -> Unit,
    private val booleanEntitlementEditedListener: (Boolean) -> Unit,
) : RecyclerController() {

    companion object {
        private const val ENTITLEMENT_DOMAIN = "ENTITLEMENT"
        private const val HEADER_DOMAIN = "HEADER"
        private const val DIVIDER_DOMAIN = "DIVIDER"
    }

    /**
     * Delegated to RebuildProperty and starting empty, so createModels returns no rows until a
     * list is assigned.
     */
    var entitlements: List<EntitlementGroup> by RebuildProperty(emptyList())

    /**
     * Within a group the order is header, entitlements in list order, then divider. Example: group
     * A with two entitlements and group B with none give six rows: header A, two entitlement rows,
     * divider A, header B, divider B.
     */
    override fun createModels(): List<RecyclerModel<*>> =
        entitlements.flatMap { group ->
            listOf(toModel(group)) + group.entitlements.map(::toModel) + divider(group)
        }

    /**
     * Uses the same group name as the header id; only the DIVIDER domain tells the two apart.
     */
    private fun divider(group: EntitlementGroup): RecyclerModel<RecyclerHolder> =
        SingleViewEpoxyModel(R.layout.row_entitlement_divider)
            .id(DIVIDER_DOMAIN, group.name)

    private fun toModel(group: EntitlementGroup): RecyclerModel<ViewBindingRecyclerHolder<RowEntitlementHeaderBinding>> =
        EntitlementGroupHeaderModel(
            group.name,
            group.icon,
            entitlementGroupInfoClickListener
        ).id(HEADER_DOMAIN, group.name)

    /**
     * The when is an expression without else, so it must cover every EntitlementType case, and a
     * new type needs a branch here. Copying type into a local lets each branch smart-cast it to
     * read amount or enabled.
     */
    private fun toModel(entitlement: Entitlement): RecyclerModel<out RecyclerHolder> {
        val type: EntitlementType = entitlement.type
        return when (type) {
            is EntitlementType.AmountEntitlement -> AmountEntitlementModel(
                name = entitlement.name,
                editingEnabled = entitlement.isEditable,
                amount = type.amount,
                listener = amountEntitlementEditedListener
            ).id(ENTITLEMENT_DOMAIN, entitlement.name)

            is EntitlementType.BooleanEntitlement -> BooleanEntitlementModel(
                name = entitlement.name,
                entitlementEnabled = type.enabled,
                editingEnabled = entitlement.isEditable,
                listener = booleanEntitlementEditedListener
            ).id(ENTITLEMENT_DOMAIN, entitlement.name)
        }
    }
}
