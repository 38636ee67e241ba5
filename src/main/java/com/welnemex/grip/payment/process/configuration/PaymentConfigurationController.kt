/*
 * Turns one payment-configuration view state into the ordered rows of a recycler list: a
 * from-account row, an amount row, optional frequency, date, ends-on, notes and options rows, an
 * optional service-fee disclaimer, the submit row and an optional payment-details disclaimer. A
 * small private factory builds each row, wrapping one row model and tagging it with a fixed id
 * from the companion constants. The eight listener lambdas come in through the constructor and are
 * handed unchanged to their rows, so user input goes from a row straight back to whoever built the
 * controller.
 */
package com.welnemex.grip.payment.process.configuration

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.DrawableEpoxyModel
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R
import com.welnemex.grip.payment.PaymentDetailsDisclaimerRecyclerHolder
import com.welnemex.grip.payment.PaymentDetailsDisclaimerRecyclerModel
import com.welnemex.grip.payment.PaymentServiceFeeDisclaimerRecyclerHolder
import com.welnemex.grip.payment.PaymentServiceFeeDisclaimerRecyclerModel

/**
 * The listeners are fixed for the controller's life, so rows built from a later state still report
 * to the same callbacks.
 */
class PaymentConfigurationController(
        val amountChangeListener: (String) -> Unit,
        val fromAccountClickListener: () -> Unit,
        val frequencyClickListener: () -> Unit,
        val dateClickListener: () -> Unit,
        val endClickListener: () -> Unit,
        val moreOptionsClickListener: () -> Unit,
        val notesClickListener: () -> Unit,
        val submitClickListener: () -> Unit
) : RecyclerController() {

    /**
     * Null means there is nothing to show, and createModels then returns an empty list instead of
     * any rows.
     */
    var data: PaymentConfigurationViewState? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> {
        // Builds the rows from the state's own properties, which are read unqualified inside run,
        // and the order in which rows are added is the order on screen. With every show flag false
        // and both disclaimers null, the list holds four models: from account, the amount divider,
        // amount and submission.
        return data?.run {
            mutableListOf<RecyclerModel<*>>().apply {
                add(fromAccountModel(
                        accountNameText,
                        showAccountAsDisabled,
                        accountNumber,
                        fromAccountClickListener)
                )

                // The amount divider is always added, so a divider always separates the
                // from-account row from the amount row.
                add(dividerModel(DOMAIN_AMOUNT))
                add(amountModel(formattedAmount, amountChangeListener))

                // Each optional section adds its divider and its row together, so a hidden section
                // leaves no stray divider. For example, when showDateOption is false, neither the
                // DOMAIN_DATE divider nor the date row is added.
                if (showFrequencyOption) {
                    add(dividerModel(DOMAIN_FREQUENCY))
                    add(frequencyModel(
                            frequencyPrimaryText,
                            frequencyDetails,
                            frequencyClickListener,
                            showFrequencyAsDisabled
                    ))
                }

                if (showDateOption) {
                    add(dividerModel(DOMAIN_DATE))
                    add(dateModel(date, dateDetails, dateLabel, dateClickListener))
                }

                if (showEndOnOption) {
                    add(dividerModel(DOMAIN_ENDS_ON))
                    add(paymentEndsModel(endsOn, endClickListener))
                }

                if (showNoteOption) {
                    add(dividerModel(DOMAIN_NOTES))
                    add(notesModel(notesPrimaryText, notesSecondaryText, notesClickListener))
                }

                if (showOptionsButton) {
                    add(dividerModel(DOMAIN_OPTIONS))
                    add(optionsModel(optionsLabel, moreOptionsClickListener))
                }

                // The service-fee disclaimer has no divider and sits directly above the submit
                // row, and a null value skips it.
                serviceFeeDisclaimer?.let {
                    add(serviceFeeDisclaimerModel(it))
                }

                add(submissionModel(
                        submissionButtonText,
                        submissionEnabled,
                        submitClickListener
                ))

                // Unlike the service-fee text, this disclaimer is placed after the submit row.
                paymentDetailsDisclaimer?.let {
                    add(paymentDetailsDisclaimerModel(it))
                }
            }
        } ?: listOf()
    }

    /**
     * Each factory passes its arguments through unchanged and tags the model with its section id.
     * Here the disabled flag is passed under the name isAccountSelectionDisabled.
     */
    private fun fromAccountModel(accountNameText: StringProvider, isAccountSelectionDisabled: Boolean, accountNumber: StringProvider, clickListener: () -> Unit): RecyclerModel<FromAccountViewHolder> {
        return FromAccountRecyclerModel(accountNameText, isAccountSelectionDisabled, accountNumber, clickListener)
                .id(DOMAIN_FROM_ACCOUNT)
    }

    private fun amountModel(formattedAmount: String, textListener: (String) -> Unit): RecyclerModel<PaymentAmountRecyclerHolder> {
        return PaymentAmountRecyclerModel(formattedAmount, textListener).id(DOMAIN_AMOUNT)
    }

    private fun optionsModel(label: StringProvider, clickListener: () -> Unit): RecyclerModel<PaymentOptionsRecyclerHolder> {
        return PaymentOptionsRecyclerModel(label, clickListener).id(DOMAIN_OPTIONS)
    }

    private fun frequencyModel(frequency: StringProvider, frequencyDetails: StringProvider?, frequencyClickListener: () -> Unit, showFrequencyAsDisabled: Boolean): RecyclerModel<PaymentFrequencyRecyclerHolder> {
        return PaymentFrequencyRecyclerModel(frequency, frequencyDetails, frequencyClickListener, showFrequencyAsDisabled).id(DOMAIN_FREQUENCY)
    }

    private fun dateModel(date: StringProvider, dateDetails: StringProvider?, dateLabel: StringProvider, clickListener: () -> Unit): RecyclerModel<PaymentDateRecyclerHolder> {
        return PaymentDateRecyclerModel(date, dateDetails, dateLabel, clickListener).id(DOMAIN_DATE)
    }

    private fun paymentEndsModel(paymentEndsOn: StringProvider, clickListener: () -> Unit): RecyclerModel<PaymentEndRecyclerHolder> {
        return PaymentEndRecyclerModel(paymentEndsOn, clickListener).id(DOMAIN_ENDS_ON)
    }

    private fun notesModel(notesPrimaryText: StringProvider, notesSecondaryText: StringProvider?, clickListener: () -> Unit): RecyclerModel<PaymentNotesRecyclerHolder> {
        return PaymentNotesRecyclerModel(notesPrimaryText, notesSecondaryText, clickListener).id(DOMAIN_NOTES)
    }

    private fun serviceFeeDisclaimerModel(disclaimer: StringProvider): RecyclerModel<PaymentServiceFeeDisclaimerRecyclerHolder> {
        return PaymentServiceFeeDisclaimerRecyclerModel(disclaimer).id(DOMAIN_SERVICE_FEE_DISCLAIMER)
    }

    private fun submissionModel(buttonText: StringProvider, enabled: Boolean, clickListener: () -> Unit): RecyclerModel<PaymentSubmissionRecyclerHolder> {
        return PaymentSubmissionRecyclerModel(buttonText, enabled, clickListener).id(DOMAIN_SUBMISSION)
    }

    private fun paymentDetailsDisclaimerModel(disclaimer: StringProvider): RecyclerModel<PaymentDetailsDisclaimerRecyclerHolder> {
        return PaymentDetailsDisclaimerRecyclerModel(disclaimer).id(DOMAIN_PAYMENT_DETAILS_DISCLAIMER)
    }

    /**
     * Every divider uses the same drawable and shares DOMAIN_DIVIDER. The section constant is
     * passed as a second id part to tell the up to six dividers apart.
     */
    private fun dividerModel(uniqueDomainId: String): RecyclerModel<DrawableEpoxyModel.DrawableViewHolder> {
        return DrawableEpoxyModel(R.drawable.indented_divider_20dps_with_height)
                .id(DOMAIN_DIVIDER, uniqueDomainId)
    }

    /**
     * Each row kind uses one id, and all the id strings are distinct, so a list holds at most one
     * row of each kind.
     */
    companion object {
        private const val DOMAIN_FROM_ACCOUNT = "domain_from_account"
        private const val DOMAIN_DIVIDER = "domain_divider"
        private const val DOMAIN_AMOUNT = "domain_amount"
        private const val DOMAIN_DATE = "domain_date"
        private const val DOMAIN_ENDS_ON = "domain_ends_on"
        private const val DOMAIN_FREQUENCY = "domain_frequency"
        private const val DOMAIN_NOTES = "domain_notes"
        private const val DOMAIN_OPTIONS = "domain_options"
        private const val DOMAIN_SUBMISSION = "domain_submission"
        private const val DOMAIN_SERVICE_FEE_DISCLAIMER = "domain_service_fee_disclaimer"
        private const val DOMAIN_PAYMENT_DETAILS_DISCLAIMER = "domain_payment_details_disclaimer"
    }
}
