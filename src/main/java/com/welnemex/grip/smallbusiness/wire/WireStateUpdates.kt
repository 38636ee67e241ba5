package com.welnemex.grip.smallbusiness.wire

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.wire.model.Wire
import com.welnemex.android.wire.model.WireId
import com.welnemex.grip.R
import com.welnemex.grip.account.AccountUtil

object WireStateUpdates {
    /**
     * Clears any earlier error so a retry does not keep showing the old dialog.
     */
    fun showProgress(): WiresModelStateEndo = { viewState ->
        viewState.copy(isLoading = true, errorDialog = null)
    }

    /**
     * Rebuilds the whole map from the given list, so wires missing from it vanish; on duplicate
     * ids associateBy keeps the last. Clears details and success so no stale screen carries over.
     */
    fun showWireList(wires: List<Wire>): WiresModelStateEndo = { viewState ->
        viewState.copy(
            currentStep = WireStep.WIRE_LIST,
            isLoading = false,
            wireDetails = null,
            wireSuccess = null,
            renderableWireMap = wires.map { wire ->
                RenderableWireModelState(
                    id = wire.wireId,
                    name = wire.name,
                    accountName = wire.debitAccountName,
                    accountNumber = maskAccountNumber(wire.creditAccountNumber),
                    amount = DecimalFormatUtil.getCurrencyFormatter().format(wire.amount),
                    receivingFi = wire.receivingFi,
                    repeats = wire.repeats,
                    status = wire.status,
                )
            }.associateBy(RenderableWireModelState::id)
        )
    }

    internal fun maskAccountNumber(accountNumber: String): String {
        return AccountUtil.truncateWithSinglePaddingAndParens(accountNumber)
    }

    /**
     * Leaves the map as is, so wires dropped by removeWire stay hidden without a reload.
     */
    fun showWireList(): WiresModelStateEndo = { viewState ->
        viewState.copy(
            currentStep = WireStep.WIRE_LIST,
            isLoading = false,
            wireDetails = null,
            wireSuccess = null
        )
    }

    /**
     * An id not in the map, for example one already removed, leaves the state unchanged. Opening a
     * wire always starts with an empty PIN and no dialog.
     */
    fun showWireDetails(id: WireId): WiresModelStateEndo = { viewState ->
        when (val renderableWire = viewState.renderableWireMap[id]) {
            null -> viewState
            else -> viewState.copy(
                currentStep = WireStep.WIRE_DETAIL,
                wireDetails = WireDetailsModelState(
                    renderableWire = renderableWire,
                    pin = "",
                    isTransmitting = false,
                    dialog = null
                )
            )
        }
    }

    /**
     * The current step is left as is, so the dialog appears over whatever screen is showing.
     */
    fun showError(): WiresModelStateEndo = { viewState ->
        viewState.copy(
            isLoading = false,
            errorDialog = ConfirmationDialogViewState(
                message = R.string.oops_something_went_wrong_on_our_end_please_try_again.stringProviderForResource(),
                positiveActionText = R.string.retry.stringProviderForResource(),
                negativeActionText = R.string.cancel.stringProviderForResource(),
            )
        )
    }

    fun setShouldShowTabs(shouldShowTabs: Boolean): WiresModelStateEndo = { viewState ->
        viewState.copy(shouldShowTabs = shouldShowTabs)
    }

    fun hideDialog(): WiresModelStateEndo = { viewState ->
        viewState.copy(
            errorDialog = null
        )
    }

    fun selectTab(tabSelection: WiresTabSelection): WiresModelStateEndo = { viewState ->
        viewState.copy(selectedTab = tabSelection)
    }

    /**
     * When no wire is open, wireDetails stays null and the PIN is dropped.
     */
    fun updatePin(pin: String): WiresModelStateEndo = { viewState ->
        viewState.copy(
            wireDetails = viewState.wireDetails?.copy(pin = pin)
        )
    }

    fun showTransmitProgress(): WiresModelStateEndo = { viewState ->
        viewState.copy(
            wireDetails = viewState.wireDetails?.copy(isTransmitting = true)
        )
    }

    /**
     * A missing confirmation number gives empty text rather than a bare label.
     */
    fun showTransmitSuccess(
        message: String,
        confirmationNumber: Option<String>
    ): WiresModelStateEndo = { viewState ->
        viewState.copy(
            currentStep = WireStep.SUCCESS,
            wireDetails = viewState.wireDetails?.copy(
                isTransmitting = false
            ),
            wireSuccess = WireSuccessModelState(
                message = message,
                confirmation = when (confirmationNumber) {
                    is None -> "".asStringProvider()

                    is Some -> R.string.confirmation_number_with_label.stringProviderForResource(
                        confirmationNumber.value
                    )
                },
            )
        )
    }

    fun showGenericTransmitError(): WiresModelStateEndo =
        showTransmitError(R.string.oops_something_went_wrong_on_our_end_please_try_again.stringProviderForResource())

    fun showTransmitError(message: String): WiresModelStateEndo =
        showTransmitError(message.asStringProvider())

    /**
     * Stays on the detail step and clears isTransmitting so the user can retry. The dialog lives
     * under wireDetails, apart from the screen-level errorDialog.
     */
    private fun showTransmitError(message: StringProvider): WiresModelStateEndo = { viewState ->
        viewState.copy(
            wireDetails = viewState.wireDetails?.copy(
                isTransmitting = false,
                dialog = ConfirmationDialogViewState(
                    title = R.string.unable_to_approve.stringProviderForResource(),
                    message = message,
                    positiveActionText = R.string.retry.stringProviderForResource(),
                    negativeActionText = R.string.cancel.stringProviderForResource(),
                )
            )
        )
    }

    fun hideDetailsDialog(): WiresModelStateEndo = { viewState ->
        viewState.copy(wireDetails = viewState.wireDetails?.copy(dialog = null))
    }

    /**
     * Removing an id that is absent leaves the map unchanged.
     */
    fun removeWire(wireId: WireId): WiresModelStateEndo = { viewState ->
        viewState.copy(renderableWireMap = viewState.renderableWireMap - wireId)
    }
}
