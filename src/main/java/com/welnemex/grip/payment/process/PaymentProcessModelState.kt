/*
 * Holds the whole state of the payment flow in one immutable data class and derives from it the
 * values the screen shows. The step field picks the title and subtitle and gates the add-payee and
 * filter-dialog flags. The selected payee, found by payeeId in payees, supplies the subtitle
 * nickname and decides which fee becomes the service fee. Sub-states for configuration, pay-from
 * account and the payee list are built from the shared fields. Derived values live in the class
 * body, so each copy() runs the constructor again and recomputes them from the new fields.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.merchant.model.PaymentMethod
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payee.presentation.PaymentFromAccountModelState
import com.welnemex.android.payee.presentation.PaymentFromAccountViewState
import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentScheduleFrequency
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.payment.presentation.payeelist.DisplayPayee
import com.welnemex.android.payment.presentation.payeelist.PayeeFilterState
import com.welnemex.android.payment.presentation.payeelist.PayeeListController
import com.welnemex.grip.R
import com.welnemex.grip.payment.process.configuration.PaymentConfigurationModelState
import com.welnemex.grip.payment.process.configuration.PaymentConfigurationViewState
import com.welnemex.grip.payment.process.end.PaymentEndModelState
import com.welnemex.grip.payment.process.frequency.PaymentFrequencyModelState
import com.welnemex.grip.payment.process.notes.PaymentNotesModelState
import com.welnemex.grip.payment.process.startdate.PaymentStartDateModelState
import com.welnemex.grip.payment.process.success.PaymentSuccessModelState

import java.math.BigDecimal

import org.joda.time.LocalDate

data class PaymentProcessModelState(
    val payeeId: PayeeId?,
    val paymentId: PaymentId?,
    val recurringPaymentId: PaymentId?,
    val payees: List<DisplayPayee>?,
    val hasPayees: Boolean,
    val showPayeeFilterDialog: Boolean,
    val canAddPayee: Boolean,
    val canAddRecurringPayment: Boolean,
    val canManageRecurringPayment: Boolean,
    val accounts: List<Account>?,
    val accountId: AccountId?,
    val amount: BigDecimal?,
    val frequency: PaymentScheduleFrequency,
    val memo: String?,
    val comment: String?,
    val deliveryOptions: AvailableDeliveryOptions?,
    val startProcessDate: LocalDate?,
    val startArrivalDate: LocalDate?,
    val rushOption: RushOption?,
    val paymentMethod: PaymentMethod?,
    val deliveryFee: BigDecimal?,
    val billPayFee: BigDecimal?,
    val billPayP2PFee: BigDecimal?,
    val selectedExpiration: PaymentExpiration?,
    val optionsExpanded: Boolean,
    val dialog: PaymentProcessDialog?,
    val cachedPayeeAddressForDuplicatePayment: PayeeAddress?,
    val filterState: PayeeFilterState,
    override val step: PaymentProcessStep,
    override val paymentFrequencyState: PaymentFrequencyModelState,
    override val paymentNotesState: PaymentNotesModelState,
    override val paymentStartDateState: PaymentStartDateModelState,
    override val paymentEndState: PaymentEndModelState,
    override val paymentSuccessState: PaymentSuccessModelState,
    override val progressDialogMessage: StringProvider?,
): PaymentProcessViewState {
    // True only when a recurring payment id is set and differs from paymentId; for example,
    // recurringPaymentId X with paymentId null gives true, and both equal to X gives false.
    val otherRecurringPaymentExists: Boolean =
        recurringPaymentId != null && recurringPaymentId != paymentId
    // This when has no else branch, so it must list every step, and a new step has to be placed in
    // one of these groups.
    override val title =
        when (step) {
            PaymentProcessStep.PAYEE_SELECTION,
            PaymentProcessStep.LOADING,
            -> StringProvider.stringProviderForResource(R.string.payments)
            PaymentProcessStep.PAYEE_ADDRESS -> StringProvider.stringProviderForResource(R.string.mail_to)
            // Every step after payee choice shows "edit payment" when a paymentId is present and
            // "payment" otherwise; for example, CONFIGURATION with a null paymentId shows the
            // "payment" string.
            PaymentProcessStep.CONFIGURATION,
            PaymentProcessStep.MANAGE_RECURRING_PAYMENT,
            PaymentProcessStep.ACCOUNT,
            PaymentProcessStep.FREQUENCY,
            PaymentProcessStep.START_DATE,
            PaymentProcessStep.NOTES,
            PaymentProcessStep.END,
            PaymentProcessStep.SUCCESS,
            ->
                if (paymentId != null) StringProvider.stringProviderForResource(R.string.edit_payment)
                else StringProvider.stringProviderForResource(R.string.payment)
        }
    // The subtitle is null before a payee is chosen and on success, and otherwise shows the
    // selected payee's nickname.
    override val subtitle =
        when (step) {
            PaymentProcessStep.PAYEE_SELECTION,
            PaymentProcessStep.LOADING,
            PaymentProcessStep.PAYEE_ADDRESS,
            PaymentProcessStep.SUCCESS,
            -> null
            PaymentProcessStep.CONFIGURATION,
            PaymentProcessStep.MANAGE_RECURRING_PAYMENT,
            PaymentProcessStep.ACCOUNT,
            PaymentProcessStep.FREQUENCY,
            PaymentProcessStep.START_DATE,
            PaymentProcessStep.NOTES,
            PaymentProcessStep.END,
            -> {
                // The result is null when payees is not loaded, no entry matches payeeId, or the
                // nickname is null, so the subtitle can be missing on any configuration step.
                val payee = payees?.find { it.payee.id == payeeId }
                payee?.payee?.
                    nickname?.
                    asStringProvider()
            }
        }
    // No dialog means no dialog state, so nothing is shown.
    override val dialogState: ConfirmationDialogViewState? = dialog?.state
    // Adding a payee is offered only on the payee selection step, even when canAddPayee is true.
    override val showAddPayee: Boolean = step == PaymentProcessStep.PAYEE_SELECTION && canAddPayee
    // The filter dialog is likewise limited to the payee selection step.
    override val showFilterDialog: Boolean = step == PaymentProcessStep.PAYEE_SELECTION && showPayeeFilterDialog

    // Company payees are charged the bill pay fee, person payees the P2P fee.
    private val serviceFee by lazy {
        // Gives null when payees is null or no payee matches payeeId. This lazy delegate is
        // declared above paymentConfigurationState, which reads it while the object is being
        // built, so moving it below that property would read a delegate that is not yet set.
        payees?.find { it.payee.id == payeeId }
            ?.payee
            ?.payeeType
            ?.let { when (it) {
                is PayeeType.CompanyCheck,
                is PayeeType.CompanyElectronic,
                PayeeType.NotRecognizedByClient,
                -> billPayFee
                is PayeeType.PersonCheck,
                is PayeeType.P2PEmail,
                is PayeeType.P2PSMS,
                is PayeeType.PersonElectronic,
                -> billPayP2PFee
            } }
    }
    // Built eagerly with positional arguments, so their order must match the
    // PaymentConfigurationModelState constructor exactly; swapping two fields of the same type,
    // such as the two dates, would not fail to compile.
    override val paymentConfigurationState: PaymentConfigurationViewState =
        PaymentConfigurationModelState(
            payeeId,
            paymentId,
            recurringPaymentId,
            canAddRecurringPayment,
            accounts,
            accountId,
            amount,
            frequency,
            startProcessDate,
            startArrivalDate,
            deliveryOptions,
            selectedExpiration,
            memo,
            comment,
            serviceFee,
            paymentMethod,
            deliveryFee,
            rushOption,
            optionsExpanded,
        )
    // Built on first access and then kept for this instance, with the "pay from" label, the
    // account list and the selected account.
    override val paymentFromAccountState: PaymentFromAccountViewState by lazy {
        PaymentFromAccountModelState(
            StringProvider.stringProviderForResource(R.string.pay_from),
            accounts,
            accountId,
        )
    }
    // Returns a new controller state on each call; a null payee list is passed as an empty list,
    // and the current filter query comes from filterState.
    override fun payeeListState(): PayeeListController.ControllerState =
        PayeeListController.ControllerState(
            filterState.query,
            payees ?: emptyList(),
            hasPayees,
            false,
        )
}
