/*
 * Turns a historical batch into its row display model. The shown amount is the larger of total
 * credits and total debits, formatted as currency. The card section and divider flag come from the
 * row's position in the list, and the subtext joins the processed date and the company name.
 */
package com.welnemex.android.ach.presentation.historical

import com.welnemex.android.ach.model.HistoricalAchBatch
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.utils.datetime.singleDateFormat

fun HistoricalAchBatch.toDisplayModel(
    isFirstElement: Boolean,
    isLastElement: Boolean
): HistoricalAchBatchDisplayModel {
    // Equal totals fall to the else branch, so debits are shown: credits 100 and debits 100 yield
    // the debits value.
    val amountBigDecimal =
        if (this.totalCredits > this.totalDebits) {
            this.totalCredits
        } else {
            this.totalDebits
        }

    val totalCreditsFormatted = DecimalFormatUtil.getCurrencyFormatter().format(amountBigDecimal)

    // A one-element list sets both flags and gets ALL_SIDES, so this combined check must come
    // before the single-flag checks.
    val elevatedSection = when {
        isFirstElement && isLastElement -> CardBackground.Section.ALL_SIDES
        isFirstElement -> CardBackground.Section.TOP
        isLastElement -> CardBackground.Section.BOTTOM
        else -> CardBackground.Section.MIDDLE
    }

    // Only the first row hides its divider.
    return HistoricalAchBatchDisplayModel(
        id = this.id,
        name = this.batchName,
        amount = totalCreditsFormatted,
        type = this.secCode,
        subText = this.processedDate.singleDateFormat() + ", " + this.achCompanyName,
        elevatedSection = elevatedSection,
        showDivider = !isFirstElement
    )
}
