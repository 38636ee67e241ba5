/*
 * Builds state updates for the payment detail screen: each method returns a lambda that takes the
 * current PaymentDetailModelState and returns a copy with only the named fields changed. Callers
 * apply these reducers in turn, so later ones read what earlier ones stored; the future-payment
 * lookup, for example, searches whichever payment an earlier update set. The dialog and the
 * progress message are separate fields, and the delete failure and success updates clear the
 * progress message themselves.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.FuturePaymentId
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelState.RecurringPaymentDetailsDialogType
import java.math.BigDecimal

/**
 * Holds no state; every member depends only on its arguments and the state it is given.
 */
internal object PaymentDetailModelStateUpdates {
    /**
     * Replaces the payment and its display data together; a null argument sets that field to null
     * rather than keeping the old value, while dialog, progress and future-payment fields stay as
     * they are.
     */
    fun updatePaymentAndDependencies(
        payment: Payment,
        serviceFee: BigDecimal?,
        payeeName: String?,
        payeeType: PayeeType?,
        accountName: String?,
        conversationsEnabled: Boolean
    ) : (PaymentDetailModelState) -> PaymentDetailModelState = {
        it.copy(
            payment = payment,
            serviceFee = serviceFee,
            payeeName = payeeName,
            payeeType = payeeType,
            accountName = accountName,
            conversationsEnabled = conversationsEnabled,
        )
    }
    /**
     * Clears only the dialog; a progress message set by showDeletePaymentProgress stays in place.
     */
    fun dismissDialog(): (PaymentDetailModelState) -> PaymentDetailModelState = {
        it.copy(dialog = null)
    }

    fun showLoadPaymentFailure(): (PaymentDetailModelState) -> PaymentDetailModelState = {
        it.copy(
            dialog = PaymentDetailModelState.RecurringPaymentDetailsDialog(
                type = RecurringPaymentDetailsDialogType.LOAD_PAYMENT_FAILURE,
                state = ConfirmationDialogViewState(
                    title = stringProviderForResource(R.string.payment_loading_error_title),
                    message = stringProviderForResource(R.string.payment_loading_error_message),
                    positiveButtonText = stringProviderForResource(R.string.ok)
                ),
            )
        )
    }

    fun showDeletePaymentConfirmation(): (PaymentDetailModelState) -> PaymentDetailModelState = {
        it.copy(
            dialog = PaymentDetailModelState.RecurringPaymentDetailsDialog(
                type = RecurringPaymentDetailsDialogType.DELETE_PAYMENT_CONFIRMATION,
                state = ConfirmationDialogViewState(
                    false,
                    title = stringProviderForResource(R.string.delete_payment),
                    message = stringProviderForResource(R.string.are_you_sure_you_want_to_delete_this_payment),
                    positiveButtonText = stringProviderForResource(R.string.delete),
                    negativeButtonText = stringProviderForResource(R.string.cancel),
                ),
            )
        )
    }

    /**
     * Uses the same DELETE_PAYMENT_CONFIRMATION type as the single-payment version, so only the
     * wording differs and anything keyed on the dialog type treats both alike.
     */
    fun showDeleteRecurringPaymentConfirmation(): (PaymentDetailModelState) -> PaymentDetailModelState = {
        it.copy(
            dialog = PaymentDetailModelState.RecurringPaymentDetailsDialog(
                type = RecurringPaymentDetailsDialogType.DELETE_PAYMENT_CONFIRMATION,
                state = ConfirmationDialogViewState(
                    false,
                    title = stringProviderForResource(R.string.delete_recurring_payment),
                    message = stringProviderForResource(R.string.are_you_sure_you_want_to_delete_this_recurring_payment),
                    positiveButtonText = stringProviderForResource(R.string.delete),
                    negativeButtonText = stringProviderForResource(R.string.cancel),
                ),
            )
        )
    }

    /**
     * Sets only the progress message and leaves any open dialog in place.
     */
    fun showDeletePaymentProgress(): (PaymentDetailModelState) -> PaymentDetailModelState = {
        it.copy(
            progressDialogMessage = stringProviderForResource(R.string.deleting_payment_ellipses)
        )
    }

    /**
     * Ends the progress state and shows the error dialog in one step; a null titleRes gives a null
     * title, leaving just the message and an OK button.
     */
    fun showDeletePaymentFailure(
        titleRes: Int?,
        message: StringProvider,
    ): (PaymentDetailModelState) -> PaymentDetailModelState = {
        it.copy(
            progressDialogMessage = null,
            dialog = PaymentDetailModelState.RecurringPaymentDetailsDialog(
                type = RecurringPaymentDetailsDialogType.DELETE_PAYMENT_FAILURE,
                state = ConfirmationDialogViewState(
                    title = titleRes?.asStringProvider(),
                    message = message,
                    positiveButtonText = stringProviderForResource(R.string.ok),
                ),
            )
        )
    }

    /**
     * Ends progress and raises the showingDeleteSuccess flag without setting a dialog.
     */
    fun showDeletePaymentSuccess(): (PaymentDetailModelState) -> PaymentDetailModelState = {
        it.copy(
            progressDialogMessage = null,
            showingDeleteSuccess = true,
        )
    }

    /**
     * Selects a future occurrence of the stored payment by id. A null payment, a single schedule
     * or an unknown id all give null, the same result as hideFuturePaymentDetails; with future ids
     * A and B, asking for C clears the selection.
     */
    fun showFuturePaymentDetails(futurePaymentId: FuturePaymentId) : (PaymentDetailModelState) -> PaymentDetailModelState = {
        val payment = it.payment
        val futurePayment =
            when (val p = payment?.schedule) {
                is PaymentSchedule.SingleSchedule -> null
                is PaymentSchedule.RecurringSchedule -> {
                    // If ids repeat, the first match wins.
                    p.futurePayments.firstOrNull { future -> future.id == futurePaymentId }
                }
                null -> null
            }
        it.copy(futurePayment = futurePayment)
    }

    fun hideFuturePaymentDetails() : (PaymentDetailModelState) -> PaymentDetailModelState = {
        it.copy(futurePayment = null)
    }
}
