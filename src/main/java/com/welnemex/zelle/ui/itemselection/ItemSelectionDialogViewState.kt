/*
 * Pairs a title resolved against a context with the list's loading, error or items state.
 */
package com.welnemex.zelle.ui.itemselection

import com.welnemex.android.common.ui.StringProvider

data class ItemSelectionDialogViewState(
    val title: StringProvider,
    val itemSelectionViewState: ItemSelectionViewState,
)
