/*
 * Immutable display data for one card service row: a string and a drawable resource id, an enabled
 * flag, and the UpdateCardStrategy that the row applies.
 */
package com.welnemex.grip.cardmanagement

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnemex.grip.fragment.dialog.CardOptionsDialogFragment

data class RenderableCardServiceItem(
    @StringRes val text: Int,
    @DrawableRes val itemDrawable: Int,
    val isEnabled: Boolean,
    val updateStrategy: CardOptionsDialogFragment.UpdateCardStrategy
)
