/*
 * Renders one enum-valued institution setting as a labelled radio group. Each bind rebuilds the
 * group with one RadioButton per value in allValues and checks the one equal to currentSelection.
 * A tap on any button sends the setting and the tapped value to the listener.
 */
package com.welnemex.android.developeroptions.presentation

import android.widget.RadioButton
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.developeroptions.databinding.InstitutionEnumListItemBinding
import com.welnemex.android.developeroptions.presentation.InstitutionConfiguration.InstitutionEnumeration

data class InstitutionEnumItemModel(
    private val institutionEnum: InstitutionEnumeration,
    private val enumClickListener: (InstitutionEnumeration, Enum<*>) -> Unit
) : ViewBindingRecyclerModel<InstitutionEnumListItemBinding>(InstitutionEnumListItemBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<InstitutionEnumListItemBinding>) {
        super.bind(holder)
        // A recycled holder still contains the buttons from its previous bind, so they are cleared
        // first. Otherwise three values bound twice would show six buttons.
        holder.views.radioGroup.removeAllViews()
        holder.views.apply {
            label.text = institutionEnum.label
        }
        institutionEnum.allValues.forEach { enum ->
            holder.views.radioGroup.addView(
                RadioButton(holder.context).also {
                    it.text = enum.name
                    /**
                     * Only the value equal to currentSelection starts checked. If none matches, no
                     * button is checked.
                     */
                    it.isChecked = enum == institutionEnum.currentSelection
                    it.setOnClickListener { enumClickListener(institutionEnum, enum) }
                }
            )
        }
    }
}
