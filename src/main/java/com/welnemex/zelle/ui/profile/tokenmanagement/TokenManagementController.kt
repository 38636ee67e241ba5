/*
 * Builds the recycler rows for the token-management screen from a TokenManagementViewState held in
 * a RebuildProperty delegate that starts at null. The rows come in a fixed order: an optional
 * disclaimer, an optional loading row, one row per token, and an optional add-another button, each
 * governed by a flag on the state. The three constructor callbacks go only to the token rows and
 * the action row.
 */
package com.welnemex.zelle.ui.profile.tokenmanagement

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.profile.tokenmanagement.items.SettingsToken
import com.welnemex.zelle.ui.profile.tokenmanagement.items.TokenManagementActionModel
import com.welnemex.zelle.ui.profile.tokenmanagement.items.TokenManagementModel

internal class TokenManagementController(
    private val onActionClickListener: () -> Unit,
    private val onTokenManagementDeleteClickListener: (Int) -> Unit,
    private val onTokenAccountClickListener: (Int) -> Unit
) : RecyclerController() {

    var state: TokenManagementViewState? by RebuildProperty(null)

    /**
     * A null state gives an empty list. Every model is built even when its flag hides it; takeIf
     * turns a hidden model into null, and listOfNotNull then drops it.
     */
    override fun createModels(): List<RecyclerModel<*>> =
        state?.let { viewState ->
            val disclaimerModel = createDisclaimer()
            val loadingModel = createLoading()
            val tokenModels = createTokens(viewState.tokens)
            val actionButtonModel = createActionButton()
            listOfNotNull(
                disclaimerModel.takeIf { viewState.showTooManyTokensDisclaimer },
                loadingModel.takeIf { viewState.showLoading },
                *tokenModels.toTypedArray(),
                actionButtonModel.takeIf { viewState.showAddAnother }
            )
        }.orEmpty()

    private fun createDisclaimer(): RecyclerModel<*> =
        SingleViewEpoxyModel(R.layout.zelle_item_settings_disclaimer).id(ID_DISCLAIMER)

    private fun createLoading(): RecyclerModel<*> =
        SingleViewEpoxyModel(R.layout.zelle_item_inline_loading).id(ID_LOADING)

    /**
     * A null token list gives no token rows.
     */
    private fun createTokens(tokens: List<SettingsToken>?): List<RecyclerModel<*>> =
        tokens.orEmpty().mapIndexed { index, token -> createToken(index, token) }

    /**
     * The row id joins ID_TOKEN with the list position, so the token at index 2 gets id parts
     * Token and 2. A row's id therefore follows its position, not the token itself.
     */
    private fun createToken(index: Int, token: SettingsToken): RecyclerModel<*> =
        TokenManagementModel(index, token, onTokenManagementDeleteClickListener, onTokenAccountClickListener)
            .id(ID_TOKEN, index.toString())

    private fun createActionButton(): RecyclerModel<*> =
        TokenManagementActionModel(onActionClickListener).id(ID_ACTION_BUTTON)

    companion object {
        // Each single row gets a fixed id, so it is identified the same way on every rebuild.
        private const val ID_DISCLAIMER = "Disclaimer"
        private const val ID_LOADING = "Loading"
        private const val ID_TOKEN = "Token"
        private const val ID_ACTION_BUTTON = "ActionButton"
    }
}
