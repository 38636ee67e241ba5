/*
 * Turns a list of rule strings into one recycler row model per rule.
 */
package com.welnemex.android.settings.presentation

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class CredentialRulesController : RecyclerController() {

    /**
     * Assignments go through the RebuildProperty delegate; the initial empty list makes
     * createModels return no rows.
     */
    var rules: List<String> by RebuildProperty(listOf())

    override fun createModels(): List<RecyclerModel<*>> {
        return rules.map {
            // Each row's id is its rule text, so two equal rules get the same id.
            CredentialsRuleModel(it).id(it)
        }
    }
}
