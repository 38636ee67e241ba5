/*
 * Builds one row model for each rule string and sets the animation timings of any RecyclerView the
 * controller is attached to. createModels reads the current rules list each time it runs, so an
 * empty list gives no rows.
 */
package com.welnemex.grip.user.enrollment

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class CredentialsRulesController: RecyclerController() {

    companion object {
        const val CREDENTIALS_RULES_DOMAIN = "credentialsRulesDomain"
    }

    var rules by RebuildProperty(listOf<String>())
    override fun createModels(): List<RecyclerModel<*>> = ArrayList<RecyclerModel<*>>().apply {
        addAll(rules.map { rule ->
            CredentialsRuleModel(rule).apply {
                // The id combines the domain constant with the rule text, so two equal rule
                // strings share one id.
                id(CREDENTIALS_RULES_DOMAIN, rule)
            }
        })
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Durations are in milliseconds: changes animate for 250 ms, and adds, moves and removals
        // for 120 ms.
        recyclerView.itemAnimator = DefaultItemAnimator().apply {
            addDuration = 120
            changeDuration = 250
            moveDuration = 120
            removeDuration = 120
        }
    }
}
