/*
 * Wraps a plain title string and this list state into the dialog's view state.
 */
@file:JvmName("ItemSelectionViewStateKt")

package com.welnemex.zelle.ui.itemselection

import com.welnemex.android.common.ui.asStringProvider

fun ItemSelectionViewState.toDialogViewState(title: String) = ItemSelectionDialogViewState(
    title = title.asStringProvider(),
    itemSelectionViewState = this,
)
