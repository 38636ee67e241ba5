/*
 * Holds the landing screen's immutable state, plus extension functions that turn DisplayPayee and
 * DisplayPayment items into themed text, icons and masked account numbers for list rows. Recurring
 * payments that are not stopped show a recurring label and refresh icon in place of their status.
 * Other payments defer to PaymentFormatting. Functions taking a Context resolve strings
 * immediately, so their result is plain text, not a resource.
 */
package com.welnemex.android.payment.presentation.payeelist

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.DrawableRes
import arrow.core.toOption
import com.welnemex.android.account.common.maskAccountNumber
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.ThemedIcon
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeType.CompanyCheck
import com.welnemex.android.payee.model.PayeeType.CompanyElectronic
import com.welnemex.android.payee.model.PayeeType.NotRecognizedByClient
import com.welnemex.android.payee.model.PayeeType.P2PEmail
import com.welnemex.android.payee.model.PayeeType.P2PSMS
import com.welnemex.android.payee.model.PayeeType.PersonCheck
import com.welnemex.android.payee.model.PayeeType.PersonElectronic
import com.welnemex.android.payment.PaymentFormatting
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.PaymentPartnerStatus

/**
 * The view model never mutates this; each change produces a new instance through copy.
 */
data class PaymentsLandingViewState(
  val addPayeeEnabled: Boolean,
  val showActivity: Boolean,
  val payees: List<DisplayPayee>,
  val activity: List<DisplayPayment>,
  val query: String,
  val hasPayees: Boolean,
  val sortAlpha: Boolean,
  val showPerson: Boolean,
  val showCompany: Boolean,
  val showHidden: Boolean,
  val showFilterDialog: Boolean
)

/**
 * Payees not yet activated are shown in italics.
 */
fun DisplayPayee.displayName(): ThemedText = ThemedText(
    payee.nickname,
    R.attr.body_text_primary_color,
    typefaceStyle = if (payeeIsActivated) Typeface.NORMAL else Typeface.ITALIC
)

fun DisplayPayment.displayName(): ThemedText = ThemedText(
    payee.nickname,
    R.attr.body_text_primary_color
)

/**
 * A stopped recurring payment falls through to its ordinary status icon.
 */
fun DisplayPayment.icon(): ThemedIcon =
    if (payment.isRecurring && payment.status != PaymentPartnerStatus.STOPPED) {
        ThemedIcon(R.drawable.icon_solid_refresh_24, R.attr.body_text_completed_color)
    } else {
        PaymentFormatting.statusIcon(payment.status)
    }

/**
 * The when has no else branch, so a new payee type must be mapped here before this compiles.
 */
@DrawableRes
fun DisplayPayee.icon(): Int = when (payee.payeeType) {
    is CompanyElectronic,
    is CompanyCheck -> R.drawable.icon_company_inline

    is PersonElectronic,
    is PersonCheck,
    is P2PEmail,
    is P2PSMS -> R.drawable.icon_person_inline

    is NotRecognizedByClient -> R.drawable.icon_bill_inline
}

fun DisplayPayment.accountNumber(): String? = payee.accountNumberWithPayee()

fun DisplayPayee.accountNumber(): String? = payee.accountNumberWithPayee()

/**
 * Only these three types carry a subscriber account id. Any other type, or a null id, yields null,
 * e.g. a P2PEmail payee has no account line.
 */
private fun Payee.accountNumberWithPayee(): String? = when (val payeeType = payeeType) {
    is CompanyElectronic -> payeeType.subscriberAcctIdWithPayee?.let { maskAccountNumber(it) }
    is CompanyCheck -> payeeType.subscriberAcctIdWithPayee?.let { maskAccountNumber(it) }
    is PersonCheck -> payeeType.subscriberAcctIdWithPayee?.let { maskAccountNumber(it) }
    else -> null
}

/**
 * Pending and pending-skip payments show their date in italics, all other statuses in normal
 * style.
 */
fun DisplayPayment.datePaidInfo(context: Context): ThemedText =
    ThemedText(
        PaymentFormatting.formattedDate(
            payment.status,
            dateModel.toOption(),
            payment.processDate,
            payment.estimatedArrival
        ).provideString(context),
        R.attr.body_text_secondary_color,
        if (payment.status == PaymentPartnerStatus.PENDING || payment.status == PaymentPartnerStatus.PENDING_SKIP) Typeface.ITALIC else Typeface.NORMAL
    )

/**
 * Uses the same recurring test as icon() so the row's label and icon agree.
 */
fun DisplayPayment.status() =
    if (payment.isRecurring && payment.status != PaymentPartnerStatus.STOPPED) {
        ThemedText(
            R.string.recurring,
            R.attr.body_text_secondary_color,
            Typeface.NORMAL
        )
    } else {
        PaymentFormatting.statusText(payment.status)
    }

/**
 * An unactivated payee always shows the pending-activation text, whatever its payment. An
 * activated payee with no payment returns null.
 */
fun DisplayPayee.lastPaidInfo(context: Context): ThemedText? =
    if (payeeIsActivated.not()) {
        ThemedText(
            R.string.pending_payee_activation,
            R.attr.body_text_secondary_color,
            Typeface.ITALIC
        )
    } else {
        payment?.let { lastPayment ->
            val status = lastPayment.status.let { status ->
                when {
                    // This checks the payee's hasRecurringPayment flag, not the last payment's own
                    // isRecurring. Unlike status(), the label here is italic.
                    hasRecurringPayment -> ThemedText(
                        R.string.recurring,
                        R.attr.body_text_secondary_color,
                        Typeface.ITALIC
                    )

                    else -> PaymentFormatting.statusText(status)
                }
            }
            // Builds "label: date, amount", with the amount run through the currency formatter,
            // and reuses the label's color and typeface for the whole line.
            ThemedText(
                status.string.provideString(context) + ": " +
                    PaymentFormatting.formattedDate(
                        lastPayment.status,
                        dateModel.toOption(),
                        lastPayment.processDate,
                        lastPayment.estimatedArrival
                    ).provideString(context) +
                    ", " +
                    DecimalFormatUtil.getCurrencyFormatter().format(lastPayment.amount),
                status.color,
                status.typeface
            )
        }
    }
