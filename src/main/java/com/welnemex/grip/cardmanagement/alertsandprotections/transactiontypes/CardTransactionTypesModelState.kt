/*
 * Builds the transaction-types view state from a list of card rules and a modified flag. Each rule
 * is mapped to one row item, in the same order. Every value is computed once, when the instance is
 * constructed.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes

import androidx.annotation.AttrRes
import com.welnemex.android.paymentcard.model.CardRule
import com.welnemex.grip.R

data class CardTransactionTypesModelState(
    private val rules: List<CardRule>,
    private val hasBeenModified: Boolean
) : CardTransactionTypesViewState {

    override val renderableTransactionItems: List<RenderableTransactionTypeItem> =
        rules.map {
            RenderableTransactionTypeItem(
                state = it.state,
                label = it.name,
                cardRuleId = it.id
            )
        }

    override val isSaveEnabled: Boolean = hasBeenModified

    /**
     * Reads isSaveEnabled, so it must stay declared below it; declared above, it would see false.
     */
    @get:AttrRes
    override val saveTextColor: Int =
        if (isSaveEnabled) R.attr.body_text_theme_color else R.attr.body_text_secondary_color
}
