/*
 * Builds one TagRecyclerModel per entry in allTags, marked selected when selectedTags contains it,
 * and passes each model the shared enabled flag and click listener.
 */
package com.welnemex.android.transaction.presentation.tags

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class EditTagsRecyclerController(
    private val tagClickListener: (String) -> Unit
) : RecyclerController() {

    var allTags: List<String> by RebuildProperty(emptyList())

    var selectedTags: List<String> by RebuildProperty(emptyList())

    var enabled: Boolean by RebuildProperty(true)

    /**
     * Each model's id is its tag string, so duplicate tags in allTags give duplicate ids.
     */
    override fun createModels(): List<RecyclerModel<*>> =
        allTags.map { tag ->
            TagRecyclerModel(
                enabled,
                tag,
                selectedTags.contains(tag),
                tagClickListener
            ).id(tag)
        }
}
