/*
 * Builds the state changes for the wires screen. Each function returns a closure that takes a
 * WiresModelState and gives back a modified copy. showWireList(wires) fills a map of display rows
 * keyed by wire id. showWireDetails then reads a row from that map, so the list has to be loaded
 * before a detail lookup can succeed. The pin, transmit and details-dialog updates change only the
 * nested wireDetails, and they do nothing while it is null. The screen-level dialog and the
 * details dialog are separate fields, each with its own hide function.
 */
package com.welnemex.grip.smallbusiness.wire

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.wire.model.Wire
import com.welnemex.android.wire.model.WireId
import com.welnemex.grip.R
import com.welnemex.grip.account.AccountUtil

object WireStateUpdates {
    /**
     * This also clears the screen-level dialog, so an error dialog closes when a reload starts.
     */
    fun showProgress(): WiresModelStateEndo = { viewState ->
        viewState.copy(showLoadingProgress = true, dialog = null)
    }

    /**
     * The map is rebuilt from the given list, so rows missing from it disappear. associateBy keeps
     * the last wire when two share an id. Details and success state are dropped.
     */
    fun showWireList(wires: List<Wire>): WiresModelStateEndo = { viewState ->
        viewState.copy(
            step = WireStep.WIRE_LIST,
            showLoadingProgress = false,
            wireDetails = null,
            wireSuccess = null,
            renderableWireMap = wires.map { wire ->
                RenderableWireModelState(
                    id = wire.wireId,
                    name = wire.name,
                    debitAccountName = wire.debitAccountName,
                    creditAccountNumber = maskAccountNumber(wire.creditAccountNumber),
                    amount = DecimalFormatUtil.getCurrencyFormatter().format(wire.amount),
                    receivingInstitution = wire.receivingFi,
                    recurring = wire.repeats,
                    status = wire.status,
                )
            }.associateBy(RenderableWireModelState::id)
        )
    }

    /**
     * Only the credit account number is masked; the debit side is shown by its name.
     */
    internal fun maskAccountNumber(accountNumber: String): String {
        return AccountUtil.truncateWithSinglePaddingAndParens(accountNumber)
    }

    /**
     * This does the same step reset as the other overload but keeps the current renderableWireMap.
     * Rows dropped by removeWire therefore stay gone.
     */
    fun showWireList(): WiresModelStateEndo = { viewState ->
        viewState.copy(
            step = WireStep.WIRE_LIST,
            showLoadingProgress = false,
            wireDetails = null,
            wireSuccess = null
        )
    }

    fun showWireDetails(id: WireId): WiresModelStateEndo = { viewState ->
        when (val renderableWire = viewState.renderableWireMap[id]) {
            // An id that is not in the map leaves the state unchanged. A found id opens a fresh
            // detail with an empty pin, which discards any pin typed for an earlier wire.
            null -> viewState
            else -> viewState.copy(
                step = WireStep.WIRE_DETAIL,
                wireDetails = WireDetailsModelState(
                    wire = renderableWire,
                    pin = "",
                    showingProgress = false,
                    dialog = null
                )
            )
        }
    }

    /**
     * The step and the loaded rows stay as they are; only the loading flag and this dialog change.
     */
    fun showError(): WiresModelStateEndo = { viewState ->
        viewState.copy(
            showLoadingProgress = false,
            dialog = ConfirmationDialogViewState(
                message = R.string.oops_something_went_wrong_on_our_end_please_try_again.asStringProvider(),
                positiveButtonText = R.string.retry.asStringProvider(),
                negativeButtonText = R.string.cancel.asStringProvider(),
            )
        )
    }

    fun setShouldShowTabs(shouldShowTabs: Boolean): WiresModelStateEndo = { viewState ->
        viewState.copy(showTabs = shouldShowTabs)
    }

    /**
     * This clears only the screen-level dialog; a dialog under wireDetails stays open.
     */
    fun hideDialog(): WiresModelStateEndo = { viewState ->
        viewState.copy(
            dialog = null
        )
    }

    fun selectTab(tabSelection: WiresTabSelection): WiresModelStateEndo = { viewState ->
        viewState.copy(tabSelection = tabSelection)
    }

    /**
     * This is a no-op after showWireList, which sets wireDetails to null.
     */
    fun updatePin(pin: String): WiresModelStateEndo = { viewState ->
        viewState.copy(
            wireDetails = viewState.wireDetails?.copy(pin = pin)
        )
    }

    fun showTransmitProgress(): WiresModelStateEndo = { viewState ->
        viewState.copy(
            wireDetails = viewState.wireDetails?.copy(showingProgress = true)
        )
    }

    /**
     * wireDetails is kept, with progress turned off, instead of being cleared. None yields an
     * empty label. Some("123") fills the labelled confirmation string with "123".
     */
    fun showTransmitSuccess(
        message: String,
        confirmationNumber: Option<String>
    ): WiresModelStateEndo = { viewState ->
        viewState.copy(
            step = WireStep.SUCCESS,
            wireDetails = viewState.wireDetails?.copy(
                showingProgress = false
            ),
            wireSuccess = WireSuccessModelState(
                message = message,
                confirmationNumber = when (confirmationNumber) {
                    is None -> "".asStringProvider()

                    is Some -> R.string.confirmation_number_with_label.asStringProvider(
                        confirmationNumber.value
                    )
                },
            )
        )
    }

    /**
     * This uses the same retry dialog as the raw-message variant, with the generic text.
     */
    fun showGenericTransmitError(): WiresModelStateEndo =
        showTransmitError(R.string.oops_something_went_wrong_on_our_end_please_try_again.asStringProvider())

    /**
     * The given text is shown as it is, wrapped as a StringProvider.
     */
    fun showTransmitError(message: String): WiresModelStateEndo =
        showTransmitError(message.asStringProvider())

    /**
     * Stays on the detail step and clears showingProgress so the user can retry. The dialog lives
     * under wireDetails, apart from the screen-level dialog.
     */
    private fun showTransmitError(message: StringProvider): WiresModelStateEndo = { viewState ->
        viewState.copy(
            wireDetails = viewState.wireDetails?.copy(
                showingProgress = false,
                dialog = ConfirmationDialogViewState(
                    title = R.string.unable_to_approve.asStringProvider(),
                    message = message,
                    positiveButtonText = R.string.retry.asStringProvider(),
                    negativeButtonText = R.string.cancel.asStringProvider(),
                )
            )
        )
    }

    /**
     * This clears only the details dialog; the screen-level dialog is left alone.
     */
    fun hideDetailsDialog(): WiresModelStateEndo = { viewState ->
        viewState.copy(wireDetails = viewState.wireDetails?.copy(dialog = null))
    }

    /**
     * Removing an absent id leaves the map unchanged. An open wireDetails for the removed wire is
     * not cleared.
     */
    fun removeWire(wireId: WireId): WiresModelStateEndo = { viewState ->
        viewState.copy(renderableWireMap = viewState.renderableWireMap - wireId)
    }
}
