/*
 * Styles the four text views of a noun row from a NounInfo. When the amount holds a
 * TransactionAmount, it supplies two flags. Pending makes the text italic, uses the secondary
 * colour and adds the pending label to the details. A positive amount gets the deposit colour.
 * Text for the amount's third variant comes from one of two US currency formatters, chosen by
 * account type.
 */
package com.welnemex.conversations.conversation.list

import android.graphics.Typeface
import android.widget.TextView
import arrow.core.getOrElse
import arrow.generic.coproduct3.fold
import arrow.generic.coproduct3.select
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.noun.model.NounInfo
import com.welnemex.conversations.noun.model.TransactionAmount
import com.example.conversations.R
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale

object NounBinder {

    fun bindNoun(nounInfo: NounInfo, title: TextView, amount: TextView, details: TextView, description: TextView) {
        val context = title.context
        val bodyTextPrimaryColor = context.getColorIntFromAttr(R.attr.body_text_primary_color)
        val bodyTextSecondaryColor = context.getColorIntFromAttr(R.attr.body_text_secondary_color)
        // Both flags default to false when the amount holds anything other than a
        // TransactionAmount, so such rows get bold, primary-coloured styling.
        val approximatePattern = nounInfo.amount.select<TransactionAmount>().map { it.pending }.getOrElse { false }
        // The check is strictly greater than zero, so a zero amount is not treated as incoming and
        // keeps the primary colour.
        val incomingPayment = nounInfo.amount.select<TransactionAmount>()
            .map { it.amount > BigDecimal.ZERO }
            .getOrElse { false }

        title.text = nounInfo.title
        // Missing details become an empty string. When pending, a value such as "Card 1234"
        // becomes the pending label followed by " - Card 1234".
        details.text = nounInfo.details.map { value ->
            when {
                approximatePattern -> "${details.resources.getString(R.string.pending)} - $value"
                else -> value
            }
        }.getOrElse { "" }
        // The first branch gives empty text, the second is shown as it is, and the third is
        // formatted with the sign convention for its account type.
        amount.text = nounInfo.amount.fold(
            { "" },
            { it },
            { formatter(it.accountType).format(it.amount) }
        )
        description.text = nounInfo.description.getOrElse { "" }

        val style = if (approximatePattern) Typeface.ITALIC else Typeface.BOLD
        val descriptionStyle = if (approximatePattern) Typeface.ITALIC else Typeface.NORMAL
        title.setTypeface(null, style)
        details.setTypeface(null, descriptionStyle)
        amount.setTypeface(null, style)
        description.setTypeface(null, descriptionStyle)

        // Pending takes priority over incoming, so a pending positive amount is still drawn in the
        // secondary colour.
        amount.setTextColor(when {
            approximatePattern -> bodyTextSecondaryColor
            incomingPayment -> context.getColorIntFromAttr(R.attr.body_text_deposit_color)
            else -> bodyTextPrimaryColor
        })
        title.setTextColor(if (approximatePattern) bodyTextSecondaryColor else bodyTextPrimaryColor)
        details.setTextColor(bodyTextSecondaryColor)
        description.setTextColor(bodyTextSecondaryColor)
    }

    /**
     * US currency formatter that prefixes positive amounts with "+" and shows negative amounts without a sign.
     */
    private val amountDecimalFormatter = (DecimalFormat.getCurrencyInstance(Locale.US) as DecimalFormat)
        .apply {
            // With the US locale the symbol is "$", so 12.5 formats as "+$12.50" and -12.5 as
            // "$12.50". Clearing the suffix removes any closing parenthesis from negatives.
            val symbol = currency.symbol
            positivePrefix = "+$symbol"
            negativePrefix = symbol
            negativeSuffix = ""
        }

    private val creditAndDebtAccountAmountFormatter = (DecimalFormat.getCurrencyInstance(Locale.US) as DecimalFormat)
        .apply {
            val symbol = currency.symbol
            // Signs are shown the other way round here: 40 formats as "-$40.00" and -40 as
            // "$40.00".
            positivePrefix = "-$symbol"
            negativePrefix = symbol
            negativeSuffix = ""
        }

    /** @return the formatter with the opposite sign prefix for debt and line-of-credit accounts */
    fun formatter(accountType: TransactionAmount.AccountType): DecimalFormat = when (accountType) {
        // Only this account type gets the reversed formatter, and every other type falls through
        // to the "+" prefixed one.
        TransactionAmount.AccountType.DEBT_OR_LINE_OF_CREDIT -> creditAndDebtAccountAmountFormatter
        else -> amountDecimalFormatter
    }

}
