/*
 * Turns the options list into one toggle row model per option, keyed by label, and hands each row
 * the shared click listener.
 */
package com.welnemex.android.developeroptions.presentation

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class DeveloperOptionController(
    private val developerOptionClickListener: (DeveloperOption, Boolean) -> Unit,
) : RecyclerController() {
    /**
     * Starts empty, so createModels produces no rows until options are assigned.
     */
    var options: List<DeveloperOption> by RebuildProperty(listOf())
    override fun createModels(): List<RecyclerModel<*>> = options.map { option ->
        DeveloperOptionRecyclerModel(
            option,
            developerOptionClickListener,
        ).id(option.label)
    }
}
