/*
 * The three states the dialog can show: loading, error, or a list of items.
 */
package com.welnemex.zelle.ui.itemselection

sealed class ItemSelectionViewState {
    object Loading : ItemSelectionViewState()
    object Error : ItemSelectionViewState()
    data class Items(
        val items: List<ItemViewState>,
    ) : ItemSelectionViewState()
}
