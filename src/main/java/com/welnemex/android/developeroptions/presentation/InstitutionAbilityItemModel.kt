/*
 * Renders one on/off institution ability as a list row. Each bind sets the label text and checked
 * state from the ability and sends a tap anywhere on the row to the supplied listener, passing
 * that same ability.
 */
package com.welnemex.android.developeroptions.presentation

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.developeroptions.databinding.InstitutionAbilityListItemBinding
import com.welnemex.android.developeroptions.presentation.InstitutionConfiguration.InstitutionAbility

data class InstitutionAbilityItemModel(
    private val ability: InstitutionAbility,
    private val abilityClickListener: (InstitutionAbility) -> Unit
) : ViewBindingRecyclerModel<InstitutionAbilityListItemBinding>(InstitutionAbilityListItemBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<InstitutionAbilityListItemBinding>) {
        super.bind(holder)
        holder.views.apply {
            // The handler receives the ability as it was bound, including its old enabled value,
            // so the caller works out the new value.
            root.setOnClickListener { abilityClickListener(ability) }
            label.text = ability.label
            enabled.isChecked = ability.enabled
        }
    }
}
