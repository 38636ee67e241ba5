/*
 * Defines what the transaction-types view reads to render: the rows, the Save enabled state and
 * the Save color attribute.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes

import androidx.annotation.AttrRes

interface CardTransactionTypesViewState {
    val renderableTransactionItems: List<RenderableTransactionTypeItem>
    val isSaveEnabled: Boolean
    @get:AttrRes
    val saveTextColor: Int
}
