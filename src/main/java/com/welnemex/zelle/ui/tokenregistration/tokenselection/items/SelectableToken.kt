/*
 * Holds a token row's selection state, raw and display text, and pending counts.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection.items

data class SelectableToken(
    val isSelected: Boolean,
    val token: String,
    val formattedToken: String,
    val pendingAction: PendingAction = PendingAction.None
)
