/*
 * Pairs an account label with whether that row is currently selected.
 */
package com.welnemex.zelle.ui.tokenregistration.accountselection.items

data class SelectableAccount(
    val isSelected: Boolean,
    val account: String
)
