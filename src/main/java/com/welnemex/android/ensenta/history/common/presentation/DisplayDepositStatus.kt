/*
 * Maps deposit and item statuses to what the history screens show: a text provider, a theme color
 * attribute, an icon drawable and a Typeface style. A deposit first counts its rejected and
 * submitted items, but those counts are read only when the deposit status is Split. A single item
 * always uses the default counts of zero, so an item never gets tallied text.
 */
package com.welnemex.android.ensenta.history.common.presentation

import android.graphics.Typeface
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.model.Deposit
import com.welnemex.android.ensenta.model.DepositItem
import com.welnemex.android.ensenta.model.DepositStatus

/**
 * color holds a theme attribute id (R.attr), not a color value, and typefaceStyle holds a Typeface
 * style constant.
 */
data class DisplayDepositStatus(
    val text: StringProvider,
    val color: Int,
    val icon: Int,
    val typefaceStyle: Int
)

fun Deposit.displayStatus(): DisplayDepositStatus {
    /**
     * Both counts are taken over all items whatever the deposit status, although only the Split
     * branch reads them.
     */
    val numberOfRejectedItems = depositItems.count { it.status == DepositStatus.Rejected }
    val numberOfSubmittedItems = depositItems.count { it.status == DepositStatus.Submitted }
    return status.toDisplayDepositStatus(numberOfRejectedItems, numberOfSubmittedItems)
}

/**
 * No counts are passed, so an item whose status is Split falls to the plain processing text.
 */
fun DepositItem.displayStatus() = status.toDisplayDepositStatus()

fun DepositStatus.toDisplayDepositStatus(
    numberOfRejectedItems: Int = 0,
    numberOfSubmittedItems: Int = 0
): DisplayDepositStatus = when (this) {
    // This has the same look as the Split fallback below, so a Split deposit with no rejected or
    // submitted items reads the same as a Submitted one.
    DepositStatus.Submitted ->
        DisplayDepositStatus(
            text = R.string.processing.asStringProvider(),
            color = R.attr.body_text_secondary_color,
            icon = R.drawable.icon_outline_clock_24,
            typefaceStyle = Typeface.ITALIC
        )
    DepositStatus.Approved ->
        DisplayDepositStatus(
            text = R.string.accepted.asStringProvider(),
            color = R.attr.body_text_completed_color,
            icon = R.drawable.icon_outline_checkmark_24,
            typefaceStyle = Typeface.NORMAL
        )
    DepositStatus.Rejected ->
        DisplayDepositStatus(
            text = R.string.rejected.asStringProvider(),
            color = R.attr.body_text_rejected_color,
            icon = R.drawable.icon_outline_circleclose_24,
            typefaceStyle = Typeface.NORMAL
        )
    DepositStatus.Split -> {
        // A split deposit reports rejected items first, then items still processing
        when {
            // Example: 2 rejected and 3 submitted items give the tally text with 2 and rejected,
            // in the rejected color with a warning icon; the 3 submitted items are not shown.
            numberOfRejectedItems > 0 ->
                DisplayDepositStatus(
                    text = R.string.status_with_tally.asStringProvider(
                        numberOfRejectedItems,
                        R.string.rejected.asStringProvider()
                    ),
                    color = R.attr.body_text_rejected_color,
                    icon = R.drawable.icon_outline_circlewarning_24,
                    typefaceStyle = Typeface.NORMAL
                )
            // Reached only when no items are rejected. Example: 0 rejected and 1 submitted gives a
            // tally of 1 with processing, in italic.
            numberOfSubmittedItems > 0 ->
                DisplayDepositStatus(
                    text = R.string.status_with_tally.asStringProvider(
                        numberOfSubmittedItems,
                        R.string.processing.asStringProvider()
                    ),
                    color = R.attr.body_text_secondary_color,
                    icon = R.drawable.icon_outline_clock_24,
                    typefaceStyle = Typeface.ITALIC
                )
            else ->
                DisplayDepositStatus(
                    text = R.string.processing.asStringProvider(),
                    color = R.attr.body_text_secondary_color,
                    icon = R.drawable.icon_outline_clock_24,
                    typefaceStyle = Typeface.ITALIC
                )
        }
    }
}
