/*
 * Turns each SelectableToken in the list into one SelectableTokenModel, keyed by its raw token
 * value, and hands every model the same selection callback given at construction.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.zelle.ui.tokenregistration.tokenselection.items.SelectableToken
import com.welnemex.zelle.ui.tokenregistration.tokenselection.items.SelectableTokenModel

internal class TokenSelectionController(private val onTokenSelected: (SelectableToken) -> Unit) :
    RecyclerController() {
    var data: List<SelectableToken> by RebuildProperty(listOf())
    /**
     * Builds the models from whatever list data currently holds; an empty list yields no models.
     */
    override fun createModels(): List<RecyclerModel<*>> =
        data.map { SelectableTokenModel(it, onTokenSelected).id(it.token) }
}
