/*
 * Immutable snapshot of one card row that CardManagementRowView.render draws. The divider appears
 * only when showToggleDivider and showToggle are both true.
 */
package com.welnemex.grip.cardmanagement

import androidx.annotation.AttrRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType

data class CardManagementRowViewState(
    val cardId: CardId,
    val cardType: CardType,
    val showToggle: Boolean,
    val isToggleOn: Boolean,
    val showToggleDivider: Boolean,
    val isShowingProgress: Boolean,
    val name: String,
    val number: String,
    val accountName: StringProvider,
    val shouldShowStatus: Boolean,
    val statusText: String?,
    @AttrRes val statusColor: Int,
    val isEnabled: Boolean = true
)
