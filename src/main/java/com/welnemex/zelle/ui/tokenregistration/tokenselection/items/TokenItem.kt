/*
 * Formats a token row's plural hint, using amount both to pick the quantity form and as the format
 * argument.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection.items

import androidx.annotation.PluralsRes
import com.welnemex.zelle.ui.databinding.ZelleItemSelectableTokenBinding

internal fun ZelleItemSelectableTokenBinding.getPendingActionsPlural(
    @PluralsRes resourceId: Int,
    amount: Int
): CharSequence = selectableRow.context.resources.getQuantityString(
    resourceId, amount, amount
)
