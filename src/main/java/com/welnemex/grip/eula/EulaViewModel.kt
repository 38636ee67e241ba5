package com.welnemex.grip.eula

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/** A [ViewModel] for representing the display state of the current EULA. */
class EulaViewModel(
  internal val manager: EulaManager,
  private val updateEulaAcceptance: UpdateEulaAcceptance,
  private val dispatchers: DispatcherProvider,
) : ViewModel() {

  /**
   * No prompt is shown until the acceptance flow first emits and replaces these defaults.
   */
  val viewState = NonNullMutableLiveData(
    EulaViewState(
      promptUserToAcceptEula = false,
      eulaId = "",
      confirmationDialog = null,
    ),
  )

  init {
    // Collected in viewModelScope, so it stops when the ViewModel is cleared. flowOn moves the
    // upstream observation and the EULA read to IO; the state updates below run in the collecting context.
    manager.observeHasUserAcceptedCurrentEula()
      .map { accepted -> accepted to manager.currentEula()?.eulaId }
      .flowOn(dispatchers.io)
      .onEach { (userHasAcceptedCurrentEula, currentEulaId) ->
        viewState.applyUpdate {
          // The id is re-read on every emission, so eulaId tracks whichever EULA was current at
          // the latest change.
          copy(
            promptUserToAcceptEula = !userHasAcceptedCurrentEula,
            eulaId = currentEulaId ?: eulaId,
          )
        }
      }
      .launchIn(viewModelScope)
  }

  fun onAcceptEula() {
    viewState.applyUpdate {
      copy(
        confirmationDialog = ConfirmationDialogViewState(
          title = StringProvider.stringProviderForAttrResource(com.welnemex.grip.R.attr.eula_acceptance_title),
          message = StringProvider.stringProviderForAttrResource(com.welnemex.grip.R.attr.eula_acceptance_body),
          positiveButtonText = StringProvider.stringProviderForResource(com.welnemex.grip.R.string.accept),
          negativeButtonText = StringProvider.stringProviderForResource(com.welnemex.grip.R.string.no),
        ),
      )
    }
  }

  fun onEulaDialogClicked(type: DialogButton) {
    // The dialog closes for every button; only POSITIVE persists, using the id stored at the last
    // emission, and ends the prompt at once so the EULA is not shown again before the flow emits.
    if (type == DialogButton.POSITIVE) {
      updateEulaAcceptance.persistEulaAcceptance(viewState.value.eulaId)
      viewState.applyUpdate { copy(promptUserToAcceptEula = false) }
    }
    hideConfirmation()
  }

  fun onEulaDialogCancelled() {
    hideConfirmation()
  }

  private fun hideConfirmation() {
    viewState.applyUpdate {
      copy(confirmationDialog = null)
    }
  }

  class Factory(
    private val manager: EulaManager,
    private val updateEulaAcceptance: UpdateEulaAcceptance,
    private val dispatchers: DispatcherProvider,
  ) {
    fun create(): ViewModelProvider.Factory = viewModelFactory { EulaViewModel(manager, updateEulaAcceptance, dispatchers) }
  }
}
