/*
 * Builds the rows for a payee details list: an optional header built from the payee, then one card
 * row per payment, or a single empty-state row when there are none. createModels reads both
 * properties when it is called. It formats status, amount and date through PaymentFormatting and
 * the currency formatter, and passes the constructor's click callbacks into the row models.
 * Payment rows take their ids from payment ids, while the header and empty rows use fixed ids.
 */
package com.welnemex.android.payment.presentation.payeedetails

import android.content.Context
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.payment.PaymentFormatting
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.PaymentId

class PayeeDetailsController(
        private val context: Context,
        private val payeeDetailsPaymentClickListener: (PaymentId) -> Unit,
        private val makeAPaymentClickListener: () -> Unit,
        private val editRecurringPaymentClickListener: (PaymentId) -> Unit,
        private val onCallClickListener: (String) -> Unit
) : RecyclerController() {
    /**
     * Both properties start as null. A null payee means no header row, and a null payments list is
     * treated the same as an empty one.
     */
    var payee: DisplayPayee? by RebuildProperty(null)
    var payments: List<DisplayPayment>? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> {
        val rList = sequence<RecyclerModel<*>> {
            // A local snapshot of the property lets the safe-call mapping below work on one value.
            val payments = payments
            val paymentsModels = payments?.mapIndexed { index, displayPayment ->
                PayeeDetailsPaymentRecyclerModel(
                        displayPayment.payment.id,
                        payeeDetailsPaymentClickListener,
                        displayPayment.payee.nickname,
                        PaymentFormatting.statusIcon(displayPayment.payment.status),
                        PaymentFormatting.statusText(displayPayment.payment.status),
                        DecimalFormatUtil.getCurrencyFormatter().format(displayPayment.payment.amount),
                        PaymentFormatting.formattedDate(
                                displayPayment.payment.status,
                                displayPayment.dateModel,
                                displayPayment.payment.processDate,
                                displayPayment.payment.estimatedArrival
                        ).provideString(context),
                        // Card edges depend on the row's position within the payments list
                        when {
                            // The single-payment check comes first, so a lone row gets ALL_SIDES
                            // and not TOP. With three payments, index 0 gives TOP, index 1 gives
                            // MIDDLE and index 2 gives BOTTOM.
                            this@PayeeDetailsController.payments?.size == 1 -> {
                                CardBackground.Section.ALL_SIDES
                            }
                            index == 0 -> CardBackground.Section.TOP
                            index + 1 == this@PayeeDetailsController.payments?.size ->
                                CardBackground.Section.BOTTOM
                            else -> CardBackground.Section.MIDDLE
                        }
                ).id(displayPayment.payment.id.id)
            }
            // Both a null list and an empty list yield exactly one empty-state row, so something
            // always follows the header.
            if (paymentsModels.isNullOrEmpty()) {
                yield(SingleViewEpoxyModel(R.layout.row_payee_details_empty).id(EMPTY))
            } else {
                yieldAll(paymentsModels)
            }
        }
        // Optional strings such as the account number and payment method are resolved only when
        // present; otherwise null is passed to the header.
        val header = payee?.run {
            PayeeDetailsHeaderRecyclerModel(
                    primaryName(),
                    secondaryName(),
                    payeeAccountNumber()?.let { context.resources.getString(R.string.account_number_sign_with_arg, it) },
                    displayPaymentMethod()?.let { resourceId -> context.resources.getString(resourceId) },
                    displayStreetAddress(),
                    cityStateZip(),
                    recurringPayment?.first?.id,
                    recurringPayment?.let {
                        // The subtext is built from both halves of the recurringPayment pair and
                        // may itself be null.
                        PaymentFormatting.recurringPaymentDetailsButtonSubtext(it.first, it.second)
                                ?.provideString(context)
                    },
                    displayPhoneNumber(),
                    onCallClickListener,
                    makeAPaymentClickListener,
                    editRecurringPaymentClickListener
            ).id(HEADER)
        }
        // The header goes first, then the payment or empty rows. The lazy sequence is only
        // iterated here, by addAll.
        return mutableListOf<RecyclerModel<*>>().apply {
            header?.let { add(it) }
            addAll(rList)
        }
    }

    companion object {
        /**
         * These are the fixed ids for the two rows that don't come from a payment.
         */
        private const val HEADER = "HEADER"
        private const val EMPTY = "EMPTY"
    }
}
