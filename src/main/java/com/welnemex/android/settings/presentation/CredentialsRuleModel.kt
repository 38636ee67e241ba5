/*
 * Data-class row model that shows one rule string in a RowRuleBinding layout inflated by the base
 * class.
 */
package com.welnemex.android.settings.presentation

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.settings.databinding.RowRuleBinding

data class CredentialsRuleModel(
    val rule: String
) : ViewBindingRecyclerModel<RowRuleBinding>(RowRuleBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowRuleBinding>) {
        // The base bind runs before the rule text is written into the view.
        super.bind(holder)

        with(holder.views) {
            // The qualified this selects the model's rule, because plain rule here is the
            // binding's view.
            this.rule.text = this@CredentialsRuleModel.rule
        }
    }
}
