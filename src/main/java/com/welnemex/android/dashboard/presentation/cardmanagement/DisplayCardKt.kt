/*
 * Builds a DisplayCard's row title, subtext and toggle state for a card-management row, and
 * colours the card's friendly status inside the subtext according to its CardState.
 */
@file:JvmName("DisplayCardKt")

package com.welnemex.android.dashboard.presentation.cardmanagement

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.welnemex.android.account.common.maskAccountNumber
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.dashboard.R
import com.welnemex.android.paymentcard.model.CardState

fun DisplayCard.title() = "${card.name} (${maskAccountNumber(card.number)})"

fun DisplayCard.subtext(context: Context): SpannableStringBuilder {
    // With one account named Checking and status Locked this gives "Checking, Locked". The status
    // is appended only when advanced controls are off and a status exists.
    val subtext = (if (accounts.size == 1) accounts.first().name else context.getString(R.string.multiple_accounts)) +
        (if (advancedCardControlsEnabled) null else card.display?.displayFriendlyStatus)?.let { ", $it" }.orEmpty()
    return SpannableStringBuilder(subtext).apply {
        val color = card.display?.cardState?.statusColor()
        val friendlyStatus =
            if (advancedCardControlsEnabled) null else card.display?.displayFriendlyStatus
        // The span covers the last friendlyStatus.length characters, so the status must stay at
        // the end. With Locked it covers the final 6 characters.
        if (friendlyStatus != null && color != null) {
            setSpan(
                ForegroundColorSpan(context.getColorIntFromAttr(color)),
                subtext.length - friendlyStatus.length,
                subtext.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }
}

val DisplayCard.isToggleActive: Boolean
    get() = card.display?.isCardToggleActive ?: false

fun DisplayCard.toggleVisible(): Boolean =
    when {
        advancedCardControlsEnabled -> {
            false
        }

        // While updating, the toggle stays visible so the row can show its progress state.
        isUpdating -> {
            true
        }

        else -> {
            card.display?.shouldDisplayToggle == true
        }
    }

/**
 * Returns theme attribute ids, which getColorIntFromAttr turns into colours. Unlisted states use
 * the secondary text colour.
 */
private fun CardState?.statusColor(): Int =
    when (this) {
        CardState.NORMAL -> R.attr.body_text_completed_color
        CardState.WARNING -> R.attr.body_text_alert_color
        CardState.INFO -> R.attr.body_text_secondary_color
        else -> R.attr.body_text_secondary_color
    }
