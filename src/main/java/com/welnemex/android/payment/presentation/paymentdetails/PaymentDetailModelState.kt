/*
 * Turns the payment detail screen's inputs into the view state the screen renders. Those inputs
 * are a loaded payment, an optional selected future payment, payee and account names, a fee, date
 * and fund models, and dialog flags. Every derived property is computed once in the constructor,
 * in declaration order: viewState first, then title, dialogState and deleteEnabled, which reads
 * viewState. Single payments and selected future payments become a SingleDetail, recurring
 * payments become a RecurringDetail built from label/value rows and upcoming-payment rows, and a
 * missing payment shows Progress. Because this is an immutable data class, a copy() with new
 * inputs runs the constructor again and so recomputes every derived value.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import android.graphics.Typeface
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForQuantityResource
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.merchant.model.PaymentMethod
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payment.PaymentFormatting
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.FundModel
import com.welnemex.android.payment.model.FuturePayment
import com.welnemex.android.payment.model.FuturePaymentId
import com.welnemex.android.payment.model.FuturePaymentStatus
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.android.payment.model.PaymentPartnerStatus
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.view.PaymentDetailViewState
import com.welnemex.android.payment.view.PaymentDetailViewState.ChildViewState
import com.welnemex.android.utils.DateFormatUtil
import org.joda.time.LocalDate
import java.math.BigDecimal

/**
 * Nullable inputs stand for data that is absent or not yet loaded; payment being null is what
 * selects the loading state, whatever the other fields hold.
 */
data class PaymentDetailModelState(
    val payment: Payment?,
    val serviceFee: BigDecimal?,
    val payeeName: String?,
    val payeeType: PayeeType?,
    val accountName: String?,
    override val progressDialogMessage: StringProvider?,
    val dialog: RecurringPaymentDetailsDialog?,
    val showingDeleteSuccess: Boolean,
    val futurePayment: FuturePayment?,
    val canManageRecurringPayments: Boolean,
    val dateModel: DateModel?,
    val fundModel: FundModel?,
    val conversationsEnabled: Boolean,
) : PaymentDetailViewState {

    companion object {
        /**
         * Lives in the companion, so it is created once and every instance and copy of this state
         * formats amounts through the same formatter.
         */
        private val FORMAT_CURRENCY = DecimalFormatUtil.getCurrencyFormatter()
    }

    /**
     * Branches are tried top to bottom. A delete-success message wins over a selected future
     * payment, and a selected future payment wins over the payment's own schedule. For example, a
     * recurring payment with futurePayment set renders as a SingleDetail for that one occurrence.
     * After the first branch, payment is smart-cast to non-null.
     */
    override val viewState: PaymentDetailChildViewState = when {
        payment == null -> PaymentDetailChildViewState.Progress
        showingDeleteSuccess -> {
            // The success text depends on the deleted payment's schedule type, so payment must
            // still be set when showingDeleteSuccess becomes true; with payment null the Progress
            // branch above is taken instead.
            PaymentDetailChildViewState.Success(
                message = stringProviderForResource(
                    when (payment.schedule) {
                        is PaymentSchedule.SingleSchedule -> R.string.payment_has_been_deleted
                        is PaymentSchedule.RecurringSchedule -> R.string.recurring_payment_has_been_deleted_and_removed_from_payee_details
                    }
                )
            )
        }
        // Shows one occurrence of a schedule. Amount, dates, memo and comment come from the future
        // payment, while the delivery method, payee and account come from the parent payment and
        // the state. Editing is always off here and no delivery fee is shown.
        futurePayment != null -> {
            PaymentDetailChildViewState.SingleDetail(
                statusColorRes = when (futurePayment.status) {
                    // Scheduled, pending and unrecognized occurrences share the pending color;
                    // only skipped uses the completed color.
                    FuturePaymentStatus.SCHEDULED,
                    FuturePaymentStatus.PENDING,
                    FuturePaymentStatus.NOT_RECOGNIZED_BY_CLIENT -> R.color.selector_payment_pending
                    FuturePaymentStatus.SKIPPED -> R.color.selector_payment_completed
                },
                statusIconRes = when (futurePayment.status) {
                    FuturePaymentStatus.SCHEDULED,
                    FuturePaymentStatus.PENDING -> R.drawable.icon_pending_inline
                    FuturePaymentStatus.SKIPPED -> R.drawable.icon_skipped_inline
                    // Unrecognized statuses get the alert icon, even though their color and italic
                    // style match the pending group.
                    FuturePaymentStatus.NOT_RECOGNIZED_BY_CLIENT -> R.drawable.icon_alert_inline
                },
                status = stringProviderForResource(
                    when (futurePayment.status) {
                        FuturePaymentStatus.SCHEDULED -> R.string.payments_scheduled
                        FuturePaymentStatus.PENDING -> R.string.pending
                        FuturePaymentStatus.SKIPPED -> R.string.payments_skipped
                        FuturePaymentStatus.NOT_RECOGNIZED_BY_CLIENT -> R.string.unknown
                    }
                ),
                statusTypeFaceStyle = when (futurePayment.status) {
                    // Italic marks occurrences that are not final; skipped is final and drawn in
                    // normal style.
                    FuturePaymentStatus.SCHEDULED,
                    FuturePaymentStatus.PENDING,
                    FuturePaymentStatus.NOT_RECOGNIZED_BY_CLIENT -> Typeface.ITALIC
                    FuturePaymentStatus.SKIPPED -> Typeface.NORMAL
                },
                payeeName = payeeName?.asStringProvider(),
                payeeIconRes = when (payeeType) {
                    is PayeeType.PersonCheck,
                    is PayeeType.P2PEmail,
                    is PayeeType.P2PSMS,
                    is PayeeType.PersonElectronic -> R.drawable.graphic_person
                    is PayeeType.CompanyElectronic,
                    is PayeeType.CompanyCheck,
                    PayeeType.NotRecognizedByClient,
                    null -> R.drawable.graphic_company
                },
                amount = FORMAT_CURRENCY.format(futurePayment.amount).asStringProvider(),
                accountName = accountName?.asStringProvider(),
                deliveryOption = when (payment?.paymentMethod) {
                    // Only the payment method is read here, not any rush option; UNKNOWN or a null
                    // method gives null, leaving the delivery option empty.
                    PaymentMethod.CHECK -> stringProviderForResource(R.string.check)
                    PaymentMethod.ELECTRONIC,
                    PaymentMethod.EMAIL -> stringProviderForResource(R.string.electronic_payment)
                    PaymentMethod.UNKNOWN,
                    null -> null
                },
                processDate = if (dateModel == DateModel.PROCESSING_DATE || fundModel == FundModel.GOOD_FUNDS) {
                    // The process date is shown under the processing-date model, or under good
                    // funds even with a due-date model; for example DUE_DATE with RISK yields
                    // null.
                    DateFormatUtil.getSingleDateFormat(futurePayment.processDate).asStringProvider()
                } else {
                    null
                },
                estimatedArrival = futurePayment.estimatedArrival?.let { DateFormatUtil.getSingleDateFormat(it) }?.asStringProvider(),
                servicingFee = serviceFee?.let { FORMAT_CURRENCY.format(serviceFee)?.asStringProvider() },
                deliveryFee = null,
                memo = futurePayment.memo?.takeIf { it.isNotBlank() }?.asStringProvider(),
                comment = futurePayment.comment?.takeIf { it.isNotBlank() }?.asStringProvider(),
                editEnabled = false,
                conversationsEnabled = conversationsEnabled
            )
        }
        // Every PaymentPartnerStatus is listed in each when below with no else branch, so adding a
        // status stops compilation until all four mappings handle it.
        payment.schedule is PaymentSchedule.SingleSchedule -> {
            // deliveryFee appears only for a fee above zero, so a fee of 0.00 gives null.
            // editEnabled needs SCHEDULED or PENDING and a process date not before today: a
            // payment processing today stays editable, one whose date was yesterday does not.
            PaymentDetailChildViewState.SingleDetail(
                statusColorRes = when (payment.status) {
                    // Colors sort statuses into pending, completed and rejected groups.
                    // RESUBMITTED, PENDING_SKIP, NONE, UNKNOWN and both approval states count as
                    // pending, and SETTLED sits with the rejected group.
                    PaymentPartnerStatus.NONE -> R.color.selector_payment_pending
                    PaymentPartnerStatus.SCHEDULED -> R.color.selector_payment_pending
                    PaymentPartnerStatus.PENDING -> R.color.selector_payment_pending
                    PaymentPartnerStatus.PROCESSED -> R.color.selector_payment_completed
                    PaymentPartnerStatus.PAID -> R.color.selector_payment_completed
                    PaymentPartnerStatus.STOPPED -> R.color.selector_payment_rejected
                    PaymentPartnerStatus.CANCELLED -> R.color.selector_payment_rejected
                    PaymentPartnerStatus.RETURNED -> R.color.selector_payment_rejected
                    PaymentPartnerStatus.REFUNDED -> R.color.selector_payment_rejected
                    PaymentPartnerStatus.RESUBMITTED -> R.color.selector_payment_pending
                    PaymentPartnerStatus.SETTLED -> R.color.selector_payment_rejected
                    PaymentPartnerStatus.PENDING_SKIP -> R.color.selector_payment_pending
                    PaymentPartnerStatus.SKIPPED -> R.color.selector_payment_completed
                    PaymentPartnerStatus.PAYMENT_APPROVAL_REQUIRED -> R.color.selector_payment_pending
                    PaymentPartnerStatus.PAYMENT_APPROVED -> R.color.selector_payment_pending
                    PaymentPartnerStatus.UNKNOWN -> R.color.selector_payment_pending
                },
                statusIconRes = when (payment.status) {
                    // NONE and UNKNOWN share the alert icon, and PAYMENT_APPROVAL_REQUIRED has its
                    // own icon although its color is pending.
                    PaymentPartnerStatus.NONE -> R.drawable.icon_alert_inline
                    PaymentPartnerStatus.SCHEDULED -> R.drawable.icon_pending_inline
                    PaymentPartnerStatus.PENDING -> R.drawable.icon_pending_inline
                    PaymentPartnerStatus.PROCESSED -> R.drawable.icon_completed_inline
                    PaymentPartnerStatus.PAID -> R.drawable.icon_completed_inline
                    PaymentPartnerStatus.STOPPED -> R.drawable.icon_rejected_inline
                    PaymentPartnerStatus.CANCELLED -> R.drawable.icon_rejected_inline
                    PaymentPartnerStatus.RETURNED -> R.drawable.icon_rejected_inline
                    PaymentPartnerStatus.REFUNDED -> R.drawable.icon_rejected_inline
                    PaymentPartnerStatus.RESUBMITTED -> R.drawable.icon_pending_inline
                    PaymentPartnerStatus.SETTLED -> R.drawable.icon_rejected_inline
                    PaymentPartnerStatus.PENDING_SKIP -> R.drawable.icon_pending_inline
                    PaymentPartnerStatus.SKIPPED -> R.drawable.icon_skipped_inline
                    PaymentPartnerStatus.PAYMENT_APPROVAL_REQUIRED -> R.drawable.icon_exclaimation_inline
                    PaymentPartnerStatus.PAYMENT_APPROVED -> R.drawable.icon_pending_inline
                    PaymentPartnerStatus.UNKNOWN -> R.drawable.icon_alert_inline
                },
                status = stringProviderForResource(
                    when (payment.status) {
                        // Each status gets its own label; SCHEDULED, PENDING, SKIPPED and UNKNOWN
                        // reuse the same strings as the future-payment branch.
                        PaymentPartnerStatus.NONE -> R.string.none
                        PaymentPartnerStatus.SCHEDULED -> R.string.payments_scheduled
                        PaymentPartnerStatus.PENDING -> R.string.pending
                        PaymentPartnerStatus.PROCESSED -> R.string.processed
                        PaymentPartnerStatus.PAID -> R.string.payments_paid
                        PaymentPartnerStatus.STOPPED -> R.string.payments_stopped
                        PaymentPartnerStatus.CANCELLED -> R.string.payments_cancelled
                        PaymentPartnerStatus.RETURNED -> R.string.payments_returned
                        PaymentPartnerStatus.REFUNDED -> R.string.payments_refunded
                        PaymentPartnerStatus.RESUBMITTED -> R.string.payments_resubmitted
                        PaymentPartnerStatus.SETTLED -> R.string.payments_settled
                        PaymentPartnerStatus.PENDING_SKIP -> R.string.payments_pending_skip
                        PaymentPartnerStatus.SKIPPED -> R.string.payments_skipped
                        PaymentPartnerStatus.PAYMENT_APPROVAL_REQUIRED -> R.string.payments_approval_required
                        PaymentPartnerStatus.PAYMENT_APPROVED -> R.string.payments_payment_approved
                        PaymentPartnerStatus.UNKNOWN -> R.string.unknown
                    }
                ),
                statusTypeFaceStyle = when (payment.status) {
                    // Italic follows exactly the pending set of the color map above, so a status
                    // moved between groups needs changing in both whens to stay consistent.
                    PaymentPartnerStatus.NONE -> Typeface.ITALIC
                    PaymentPartnerStatus.SCHEDULED -> Typeface.ITALIC
                    PaymentPartnerStatus.PENDING -> Typeface.ITALIC
                    PaymentPartnerStatus.PROCESSED -> Typeface.NORMAL
                    PaymentPartnerStatus.PAID -> Typeface.NORMAL
                    PaymentPartnerStatus.STOPPED -> Typeface.NORMAL
                    PaymentPartnerStatus.CANCELLED -> Typeface.NORMAL
                    PaymentPartnerStatus.RETURNED -> Typeface.NORMAL
                    PaymentPartnerStatus.REFUNDED -> Typeface.NORMAL
                    PaymentPartnerStatus.RESUBMITTED -> Typeface.ITALIC
                    PaymentPartnerStatus.SETTLED -> Typeface.NORMAL
                    PaymentPartnerStatus.PENDING_SKIP -> Typeface.ITALIC
                    PaymentPartnerStatus.SKIPPED -> Typeface.NORMAL
                    PaymentPartnerStatus.PAYMENT_APPROVAL_REQUIRED -> Typeface.ITALIC
                    PaymentPartnerStatus.PAYMENT_APPROVED -> Typeface.ITALIC
                    PaymentPartnerStatus.UNKNOWN -> Typeface.ITALIC
                },
                payeeName = payeeName?.asStringProvider(),
                payeeIconRes = when (payeeType) {
                    is PayeeType.PersonCheck,
                    is PayeeType.P2PEmail,
                    is PayeeType.P2PSMS,
                    is PayeeType.PersonElectronic -> R.drawable.graphic_person
                    is PayeeType.CompanyElectronic,
                    is PayeeType.CompanyCheck,
                    PayeeType.NotRecognizedByClient,
                    null -> R.drawable.graphic_company
                },
                amount = FORMAT_CURRENCY.format(payment.amount).asStringProvider(),
                accountName = accountName?.asStringProvider(),
                deliveryOption = PaymentFormatting.createFormattedDeliveryOption(
                    (payment.schedule as? PaymentSchedule.SingleSchedule)?.rushOption,
                    payment.paymentMethod
                ),
                processDate = if (dateModel == DateModel.PROCESSING_DATE || fundModel == FundModel.GOOD_FUNDS) {
                    // Same visibility rule as the future-payment branch, but reading the payment's
                    // own process date.
                    DateFormatUtil.getSingleDateFormat(payment.processDate).asStringProvider()
                } else {
                    null
                },
                estimatedArrival = DateFormatUtil.getSingleDateFormat(payment.estimatedArrival)
                    .asStringProvider(),
                servicingFee = serviceFee?.let { FORMAT_CURRENCY.format(serviceFee)?.asStringProvider() },
                deliveryFee = payment.fee?.takeIf { it > BigDecimal.ZERO }
                    ?.let { FORMAT_CURRENCY.format(payment.fee)?.asStringProvider() },
                memo = payment.memo?.takeIf { it.isNotBlank() }?.asStringProvider(),
                comment = payment.comment?.takeIf { it.isNotBlank() }?.asStringProvider(),
                editEnabled = payment.status in listOf(
                    PaymentPartnerStatus.SCHEDULED,
                    PaymentPartnerStatus.PENDING
                )
                        && !payment.processDate.isBefore(LocalDate.now()),
                conversationsEnabled = conversationsEnabled
            )
        }
        // Recurring payments need canManageRecurringPayments as well as SCHEDULED or PENDING to be
        // editable, and unlike single payments the process date is not checked. The whens below
        // cover schedule with exactly these two subtypes, so the trailing else exists only because
        // a subject-less when demands one.
        payment.schedule is PaymentSchedule.RecurringSchedule -> {
            PaymentDetailChildViewState.RecurringDetail(
                editEnabled = canManageRecurringPayments && payment.status in listOf(
                    PaymentPartnerStatus.SCHEDULED,
                    PaymentPartnerStatus.PENDING
                ),
                payeeName = payeeName?.asStringProvider(),
                amount = FORMAT_CURRENCY.format(payment.amount).asStringProvider(),
                method = getPaymentMethodForPayment(payment),
                details = getDetailItemsForPayment(payment, dateModel),
                futurePayments = getFutureItemsForPayment(payment, dateModel, fundModel),
                futurePaymentsDisclaimer = if (dateModel == DateModel.DUE_DATE && fundModel == FundModel.RISK) {
                    // Shown only for DUE_DATE with RISK, a combination under which
                    // getFutureItemsForPayment drops upcoming rows that have no estimated arrival.
                    stringProviderForResource(R.string.showing_all_upcoming_payments_within_the_next_18_months)
                } else {
                    null
                },
                conversationsEnabled = conversationsEnabled
            )
        }
        else -> PaymentDetailChildViewState.Progress
    }
    /**
     * Chosen independently of viewState: a selected future payment gives the scheduled title, and
     * a null payment falls through to the generic title.
     */
    override val title: StringProvider = when {
        futurePayment != null -> stringProviderForResource(R.string.scheduled_payment)
        payment?.schedule is PaymentSchedule.RecurringSchedule -> stringProviderForResource(R.string.recurring_payment)
        else -> stringProviderForResource(R.string.payment)
    }
    /**
     * Only the rendered confirmation state is exposed; the dialog type stays on this model state
     * in dialog.
     */
    override val dialogState: ConfirmationDialogViewState? = dialog?.state
    /**
     * Must stay below viewState, since properties initialize in declaration order and an earlier
     * read would see null. Requiring the matching detail type turns delete off while loading and
     * on the success screen. A recurring payment showing one future occurrence renders
     * SingleDetail, so its delete is off.
     */
    override val deleteEnabled: Boolean = when (payment?.schedule) {
        is PaymentSchedule.SingleSchedule -> {
            viewState is PaymentDetailChildViewState.SingleDetail && payment.status in listOf(
                PaymentPartnerStatus.SCHEDULED,
                PaymentPartnerStatus.PENDING
            )
        }
        is PaymentSchedule.RecurringSchedule -> {
            viewState is PaymentDetailChildViewState.RecurringDetail && payment.status in listOf(
                PaymentPartnerStatus.SCHEDULED,
                PaymentPartnerStatus.PENDING
            ) && canManageRecurringPayments
        }
        // No payment is loaded, so there is nothing to delete.
        null -> false
    }

    /**
     * Gives shorter labels than the single-detail delivery option: ELECTRONIC and EMAIL share one
     * label, and UNKNOWN yields null.
     */
    private fun getPaymentMethodForPayment(payment: Payment): StringProvider? {
        return when (payment.paymentMethod) {
            PaymentMethod.CHECK -> stringProviderForResource(R.string.check)
            PaymentMethod.ELECTRONIC,
            PaymentMethod.EMAIL -> stringProviderForResource(R.string.electronic)
            PaymentMethod.UNKNOWN -> null
        }
    }

    /**
     * Rows are appended in fixed order: date-model row, Starts, Ends, From, servicing fee, check
     * memo, comment. Each is skipped when its data is missing; the dateModel parameter shadows the
     * property of the same name.
     */
    private fun getDetailItemsForPayment(
        payment: Payment,
        dateModel: DateModel?
    ): List<RecurringPaymentDetailsViewState.RenderablePaymentDetailItem> =
        mutableListOf<RecurringPaymentDetailsViewState.RenderablePaymentDetailItem>()
            .apply {
                if (dateModel != null) {
                    // The label says whether the frequency text below describes arrival or send
                    // dates, and both are driven by the same dateModel.
                    val billDateModelString = stringProviderForResource(
                        when (dateModel) {
                            DateModel.DUE_DATE -> R.string.arrives
                            DateModel.PROCESSING_DATE -> R.string.sends
                        }
                    )
                    // Expands the schedule's frequency and start date into a sentence under the
                    // chosen date model; with dateModel null this row is never built.
                    val billDateFrequencyString = PaymentFormatting
                        .getExpandedDescriptionForFrequency(
                            dateModel,
                            payment.schedule.frequency,
                            payment.schedule.startDate
                        )
                    add(RenderablePaymentDetailItem(billDateModelString, billDateFrequencyString))
                }

                // Starts
                add(
                    RenderablePaymentDetailItem(
                        label = stringProviderForResource(R.string.starts),
                        value = DateFormatUtil.getSingleDateFormat(payment.schedule.startDate).asStringProvider()
                    )
                )

                // Ends
                when (payment.schedule) {
                    is PaymentSchedule.RecurringSchedule -> {
                        // Only recurring schedules get an Ends row. For Occurrences the count is
                        // passed as both the plural quantity and the format argument, so 5
                        // occurrences picks the plural form for 5 and fills 5 into it.
                        add(
                            RenderablePaymentDetailItem(
                                stringProviderForResource(R.string.ends),
                                when (val expiration = payment.schedule.expiration) {
                                    is PaymentExpiration.Occurrences ->
                                        stringProviderForQuantityResource(
                                            R.plurals.after_arg_payments,
                                            expiration.occurrences,
                                            expiration.occurrences
                                        )
                                    is PaymentExpiration.ExpirationDate ->
                                        DateFormatUtil.getSingleDateFormat(expiration.expirationDate)
                                            .asStringProvider()
                                    is PaymentExpiration.Infinite ->
                                        stringProviderForResource(R.string.never)
                                }
                            )
                        )
                    }
                    is PaymentSchedule.SingleSchedule -> Unit
                }

                // accountName comes from the state, not from payment; a null account omits the
                // From row.
                if (accountName != null) {
                    add(
                        RenderablePaymentDetailItem(
                            stringProviderForResource(R.string.from),
                            accountName.asStringProvider()
                        )
                    )
                }

                // Servicing fee
                if (serviceFee != null) {
                    // A zero or null servicing fee adds no row; only a positive amount such as
                    // 1.50 is formatted into one.
                    val feeLabel: StringProvider?
                    if (serviceFee > BigDecimal.ZERO) {
                        feeLabel = stringProviderForResource(R.string.servicing_fee)
                        add(
                            RenderablePaymentDetailItem(
                                feeLabel,
                                FORMAT_CURRENCY.format(serviceFee).asStringProvider()
                            )
                        )
                    }
                }

                // Check memo
                if (payment.memo != null) {
                    // Memo and comment rows are added whenever non-null, so a blank string still
                    // produces a row here, whereas the single-detail branches drop blank values.
                    add(
                        RenderablePaymentDetailItem(
                            stringProviderForResource(R.string.check_memo),
                            payment.memo.asStringProvider()
                        )
                    )
                }

                // Comments
                if (payment.comment != null) {
                    add(
                        RenderablePaymentDetailItem(
                            stringProviderForResource(R.string.comment),
                            payment.comment.asStringProvider()
                        )
                    )
                }
            }

    /**
     * Maps each future payment of a recurring schedule to a row, dropping occurrences for which no
     * date text can be chosen; single schedules have no upcoming rows.
     */
    private fun getFutureItemsForPayment(
        payment: Payment,
        dateModel: DateModel?,
        fundsModel: FundModel?
    ): List<RecurringPaymentDetailsViewState.RenderableFuturePaymentItem> =
        when (payment.schedule) {
            is PaymentSchedule.SingleSchedule -> emptyList()
            is PaymentSchedule.RecurringSchedule -> {
                payment.schedule.futurePayments.mapNotNull { futurePayment ->

                    val billDateString = futurePayment.estimatedArrival
                    val processDate = futurePayment.processDate

                    // Skipped occurrences stay in the list but change their amount text and color
                    // below.
                    val isSkipped = futurePayment.status == FuturePaymentStatus.SKIPPED
                    // PROCESSING_DATE always shows the process date. DUE_DATE shows the estimated
                    // arrival when present, and without one falls back to the sends text with the
                    // process date only under GOOD_FUNDS. DUE_DATE with RISK and no arrival yields
                    // null, and a null dateModel yields null for every item.
                    val billDateFrequencyString = when {
                        dateModel == DateModel.PROCESSING_DATE -> {
                            DateFormatUtil.getSingleDateFormat(processDate)
                                .asStringProvider()
                        }
                        dateModel == DateModel.DUE_DATE && billDateString != null -> {
                            DateFormatUtil.getSingleDateFormat(billDateString)
                                .asStringProvider()
                        }
                        dateModel == DateModel.DUE_DATE && fundsModel == FundModel.GOOD_FUNDS -> {
                            stringProviderForResource(
                                R.string.sends_arg,
                                DateFormatUtil.getSingleDateFormat(processDate)
                            )
                        }
                        else -> null
                    }
                    // A null here is filtered out by mapNotNull, so the row count can be smaller
                    // than the number of future payments.
                    if (billDateFrequencyString != null) {
                        RenderableFuturePaymentItem(
                            futurePaymentId = futurePayment.id,
                            date = billDateFrequencyString,
                            amount = if (isSkipped) {
                                // A skipped occurrence shows the skip text in place of its amount.
                                stringProviderForResource(R.string.skip)
                            } else {
                                FORMAT_CURRENCY
                                    .format(futurePayment.amount)
                                    .asStringProvider()
                            },
                            textColorRes = if (isSkipped) {
                                // These are theme attribute IDs rather than color resources, so
                                // the skipped row is drawn with the secondary body text color of
                                // the current theme.
                                R.attr.body_text_secondary_color
                            } else {
                                R.attr.body_text_primary_color
                            }
                        )
                    } else {
                        null
                    }
                }
            }
        }

    /**
     * Sealed, so the four child states form a closed set; each subclass also fills the matching
     * ChildViewState interface the view consumes.
     */
    sealed class PaymentDetailChildViewState : ChildViewState {

        /**
         * Takes no inputs, so one shared object serves every loading state.
         */
        object Progress : PaymentDetailChildViewState(), ChildViewState.Progress {
            override val iconRes = R.drawable.icon_bill
            override val message = stringProviderForResource(R.string.loading_payment_ellipses)
        }

        data class RecurringDetail(
            override val editEnabled: Boolean,
            override val payeeName: StringProvider?,
            override val amount: StringProvider?,
            override val method: StringProvider?,
            override val details: List<RecurringPaymentDetailsViewState.RenderablePaymentDetailItem>,
            override val futurePayments: List<RecurringPaymentDetailsViewState.RenderableFuturePaymentItem>,
            override val futurePaymentsDisclaimer: StringProvider?,
            override val conversationsEnabled: Boolean,
        ) : PaymentDetailChildViewState(), ChildViewState.RecurringDetails

        /**
         * Serves both single payments and one occurrence of a schedule, which is why most text
         * fields are nullable.
         */
        data class SingleDetail(
            override val statusColorRes: Int,
            override val statusIconRes: Int,
            override val status: StringProvider,
            override val statusTypeFaceStyle: Int,
            override val payeeName: StringProvider?,
            override val payeeIconRes: Int,
            override val amount: StringProvider,
            override val accountName: StringProvider?,
            override val deliveryOption: StringProvider?,
            override val processDate: StringProvider?,
            override val estimatedArrival: StringProvider?,
            override val servicingFee: StringProvider?,
            override val deliveryFee: StringProvider?,
            override val memo: StringProvider?,
            override val comment: StringProvider?,
            override val editEnabled: Boolean,
            override val conversationsEnabled: Boolean,
        ) : PaymentDetailChildViewState(), ChildViewState.SingleDetails

        /**
         * Only the message varies with the schedule type; the title and button text are fixed.
         */
        data class Success(override val message: StringProvider) : PaymentDetailChildViewState(), ChildViewState.Success {
            override val title = stringProviderForResource(R.string.payment_deleted)
            override val button = stringProviderForResource(R.string.ok)
        }
    }

    /**
     * Names which dialog is showing, so its purpose can be checked apart from its rendered state.
     */
    enum class RecurringPaymentDetailsDialogType {
        LOAD_PAYMENT_FAILURE,
        DELETE_PAYMENT_CONFIRMATION,
        DELETE_PAYMENT_FAILURE
    }

    /**
     * Pairs a dialog's type with its rendered state; only the state reaches the view, through
     * dialogState.
     */
    data class RecurringPaymentDetailsDialog(
        val type: RecurringPaymentDetailsDialogType,
        val state: ConfirmationDialogViewState
    )

    /**
     * Concrete row built by getDetailItemsForPayment, where the unqualified name resolves to this
     * nested class, not to the interface it implements.
     */
    data class RenderablePaymentDetailItem(
        override val label: StringProvider,
        override val value: StringProvider
    ) : RecurringPaymentDetailsViewState.RenderablePaymentDetailItem

    /**
     * Row built by getFutureItemsForPayment; futurePaymentId links the row back to its source
     * occurrence, and textColorRes holds a theme attribute ID.
     */
    data class RenderableFuturePaymentItem(
        override val futurePaymentId: FuturePaymentId,
        override val date: StringProvider,
        override val amount: StringProvider,
        override val textColorRes: Int
    ) : RecurringPaymentDetailsViewState.RenderableFuturePaymentItem
}
