/*
 * Drives a wire-approval flow in which one live-data state moves between a wire list, a wire
 * detail with PIN entry, transmit progress and a success step. Each change goes through
 * performUpdate, which applies a WireStateUpdates function to the current WiresModelState and
 * writes the result back. Rx results are observed on the UI scheduler before they touch that
 * state. On creation the view model loads wires and watches the primary institution's wire type to
 * toggle tabs or leave the screen. The factory scopes one instance to the hosting WireFragment, so
 * the list, details and success screens share one state.
 */
package com.welnemex.grip.smallbusiness.wire

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.institution.model.WireType
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.android.wire.model.WireId
import com.welnemex.android.wire.network.WireTransmissionRequest
import com.welnemex.android.wire.usecase.GetWiresResult
import com.welnemex.android.wire.usecase.SuccessfulWireTransmission
import com.welnemex.android.wire.usecase.WireService
import com.welnemex.android.wire.usecase.WireTransmissionError
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.distinctUntilChanged

interface WireViewModel {
  val viewState: NonNullMutableLiveData<out WiresViewState>
  val navigateBack: SingleLiveEvent<Unit>

  fun onWireClicked(wireId: WireId)

  fun onDialogErrorClicked(type: DialogButton)

  fun onDialogErrorCancelled()

  fun onBackPressed()

  fun onPinUpdated(pin: String)

  fun onApproveClicked()

  fun onTabSelected(tabSelection: WiresTabSelection)

  fun onDetailsDialogClicked(type: DialogButton)

  fun onDetailsDialogCancelled()

  fun onDismissSuccess()

  class BaseWireViewModel(
    private val wireService: WireService,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val schedulers: SchedulerProvider,
    private val dispatchers: DispatcherProvider
  ) : ViewModel(), WireViewModel {
    private val disposables = CompositeDisposable()
    // Starts on the wire list step with the READY tab selected and an empty map.
    private val modelState = NonNullMutableLiveData(
      WiresModelState(
        WireStep.WIRE_LIST,
        true,
        null,
        null,
        false,
        WiresTabSelection.READY,
        null,
        emptyMap()
      )
    )

    // The same object as modelState, so views observe every write made by performUpdate.
    override val viewState: NonNullMutableLiveData<WiresModelState> = modelState
    override val navigateBack: SingleLiveEvent<Unit> = SingleLiveEvent()

    // Both calls run at construction, so the first create call from the factory starts the wire
    // request at once.
    init {
      observeInstitutionSettings()
      loadWires()
    }

    private fun observeInstitutionSettings() {
      // distinctUntilChanged drops repeated equal institution models. A DUAL or SINGLE type only
      // rewrites the tab flag, while NONE closes the screen through navigateBack.
      observePrimaryInstitutionUseCase.observe()
        .distinctUntilChanged()
        .observeWithViewModel(this, dispatchers) { model ->
          when (model.smallBusinessSettings.wireType) {
            WireType.DUAL -> performUpdate { WireStateUpdates.setShouldShowTabs(true)(it) }
            WireType.SINGLE -> performUpdate { WireStateUpdates.setShouldShowTabs(false)(it) }
            WireType.NONE -> {
              navigateBack.call()
            }
            else -> { // no-op
            }
          }
        }
    }

    private fun loadWires() {
      // A success result replaces the list and an error result shows the error dialog. The
      // subscription joins disposables, so onCleared cancels a request still in flight.
      wireService.getWires()
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeByDefault { result: GetWiresResult ->
          when (result) {
            is GetWiresResult.Success -> performUpdate { WireStateUpdates.showWireList(result.wires)(it) }
            is GetWiresResult.Error -> performUpdate { WireStateUpdates.showError()(it) }
          }
        }
        .addTo(disposables)
    }

    override fun onWireClicked(wireId: WireId) {
      performUpdate { WireStateUpdates.showWireDetails(wireId)(it) }
    }

    // POSITIVE retries by showing progress and then reloading. NEGATIVE takes the same path as
    // cancelling the dialog.
    override fun onDialogErrorClicked(type: DialogButton) {
      when (type) {
        DialogButton.POSITIVE -> {
          performUpdate { WireStateUpdates.showProgress()(it) }
          loadWires()
        }
        DialogButton.NEGATIVE -> onErrorDialogDismissed()
        else -> { // no-op
        }
      }
    }

    override fun onDialogErrorCancelled() {
      onErrorDialogDismissed()
    }

    // Hides the dialog first and then runs the normal back handling for the current step. On the
    // list step, that closes the screen.
    private fun onErrorDialogDismissed() {
      performUpdate { WireStateUpdates.hideDialog()(it) }
      onBackPressed()
    }

    // The result depends on the current step. From detail, back returns to the list, and from
    // success it dismisses like the success button. Any other step, such as transmit progress,
    // ignores back.
    override fun onBackPressed() {
      when (modelState.value.step) {
        WireStep.WIRE_LIST -> navigateBack.call()
        WireStep.WIRE_DETAIL -> performUpdate { WireStateUpdates.showWireList()(it) }
        WireStep.SUCCESS -> onDismissSuccess()
        else -> { // no-op
        }
      }
    }

    override fun onPinUpdated(pin: String) {
      performUpdate { WireStateUpdates.updatePin(pin)(it) }
    }

    override fun onApproveClicked() {
      transmitWire()
    }

    override fun onTabSelected(tabSelection: WiresTabSelection) {
      performUpdate { WireStateUpdates.selectTab(tabSelection)(it) }
    }

    private fun showTransmitWireError(error: WireTransmissionError) {
      when (error) {
        is WireTransmissionError.Unsuccessful -> {
          performUpdate { WireStateUpdates.showTransmitError(error.message)(it) }
        }
        is WireTransmissionError.Generic -> {
          performUpdate { WireStateUpdates.showGenericTransmitError()(it) }
        }
      }
    }

    private fun showTransmitWireSuccess(success: SuccessfulWireTransmission) {
      performUpdate {
        WireStateUpdates.showTransmitSuccess(
          success.message,
          success.confirmationNumber
        )(it)
      }
    }

    // POSITIVE hides the details dialog before transmitting, so only the transmit progress state
    // remains on screen.
    override fun onDetailsDialogClicked(type: DialogButton) {
      when (type) {
        DialogButton.POSITIVE -> {
          performUpdate { WireStateUpdates.hideDetailsDialog()(it) }
          transmitWire()
        }
        DialogButton.NEGATIVE -> {
          hideDetailsDialog()
        }
        else -> { // no-op
        }
      }
    }

    override fun onDetailsDialogCancelled() {
      hideDetailsDialog()
    }

    private fun hideDetailsDialog() {
      performUpdate { WireStateUpdates.hideDetailsDialog()(it) }
    }

    // Reads the current non-null value, applies the action and writes it back in one call. Each
    // update therefore builds on the result of the previous one.
    private fun performUpdate(action: (WiresModelState) -> WiresModelState) {
      modelState.value = action(modelState.value)
    }

    // Removes the wire that was just sent before returning to the list, so it is not offered
    // again. If no wire details are set, it only shows the list.
    override fun onDismissSuccess() {
      val wireDetails = viewState.value.wireDetails
      if (wireDetails != null) {
        performUpdate { WireStateUpdates.removeWire(wireDetails.wire.id)(it) }
      }
      performUpdate { WireStateUpdates.showWireList()(it) }
    }

    // Precondition: wire details must be set, or the !! throws after progress has already been
    // shown. The request carries the entered PIN and the wire's debit account name. A Left result
    // becomes an error state and a Right result becomes the success step.
    private fun transmitWire() {
      performUpdate { WireStateUpdates.showTransmitProgress()(it) }
      val wireDetails = viewState.value.wireDetails!!
      val selectedWire = wireDetails.wire
      val pin = wireDetails.pin
      wireService.transmitWire(
        selectedWire.id,
        WireTransmissionRequest(pin, selectedWire.debitAccountName)
      )
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeByDefault { either ->
          when (either) {
            is Either.Left -> showTransmitWireError(either.value)
            is Either.Right -> showTransmitWireSuccess(either.value)
          }
        }
        .addTo(disposables)
    }

    // Disposing here stops pending load and transmit callbacks from writing state after the view
    // model is cleared.
    override fun onCleared() {
      super.onCleared()
      disposables.dispose()
    }
  }

  interface Factory {
    fun create(fragment: Fragment): WireViewModel
  }

  class BaseFactory(
    private val wireService: WireService,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val schedulers: SchedulerProvider,
    private val dispatchers: DispatcherProvider
  ) : Factory {
    /**
     * ViewModelProvider returns the instance already held in the WireFragment's store when one
     * exists, so providerFactory runs only the first time. A list, details or success fragment
     * resolves to its parent, and a WireFragment resolves to itself. Any other fragment, or a
     * child whose parent is not a WireFragment, throws IllegalStateException.
     */
    override fun create(fragment: Fragment): WireViewModel {
      val providerFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          // Ignores modelClass and builds a BaseWireViewModel whatever class is asked for.
          return BaseWireViewModel(wireService, observePrimaryInstitutionUseCase, schedulers, dispatchers) as T
        }
      }

      // Child screens share the view model scoped to their hosting WireFragment
      val isWireHostFragment =
        fragment is WireListFragment || fragment is WireDetailsFragment || fragment is WireSuccessFragment
      val scopedFragment = when {
        isWireHostFragment -> fragment.parentFragment
        fragment is WireFragment -> fragment
        else -> null
      } as? WireFragment
        ?: throw IllegalStateException("Unable to determine fragment hierarchy.")

      return scopedFragment.let {
        ViewModelProvider(it, providerFactory)[BaseWireViewModel::class.java]
      }
    }
  }
}
