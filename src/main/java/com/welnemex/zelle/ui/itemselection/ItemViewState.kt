/*
 * One row's data; a null or empty caption shows only the name.
 */
package com.welnemex.zelle.ui.itemselection

data class ItemViewState(
    val name: String,
    val caption: String?,
    val isSelected: Boolean,
)
