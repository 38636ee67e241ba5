/*
 * Shows one credentials rule string as a row in a recycler list. The model supplies the row layout
 * and a fresh holder, the holder finds its text view when given a row view, and bind copies the
 * rule text into it. Because ruleText is lateinit, bind relies on bindView having already run on
 * the holder.
 */
package com.welnemex.grip.user.enrollment

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class CredentialsRuleModel(
    val rule: String
) : RecyclerModel<CredentialsRuleModel.CredentialsRulesHolder>() {

    class CredentialsRulesHolder : RecyclerHolder() {
        lateinit var itemView: View
        lateinit var ruleText: TextView

        override fun bindView(itemView: View) {
            this.itemView = itemView
            this.ruleText = itemView.findViewById(R.id.rule)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.row_password_rule

    override fun createNewHolder(): CredentialsRulesHolder = CredentialsRulesHolder()

    override fun bind(holder: CredentialsRulesHolder) {
        // The base bind runs before the rule text is set.
        super.bind(holder)

        holder.ruleText.text = rule
    }
}
