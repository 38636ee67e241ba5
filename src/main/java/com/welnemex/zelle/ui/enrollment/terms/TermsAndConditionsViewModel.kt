/*
 * Runs the terms-and-conditions step: on creation it loads the latest disclosure and either moves
 * straight to the next page if it is already accepted, or keeps it in state so the user can accept
 * it. All screen data lives in one model state that is replaced through copies made by
 * updateModelState, holding the disclosure, a loading flag, an accepting flag and an optional
 * dialog. Each failure stores a dialog tagged with the operation that failed, and onDialogClicked
 * reads that tag to retry, go back or simply dismiss. Accepting needs a disclosure that is already
 * in state.
 */
package com.welnemex.zelle.ui.enrollment.terms

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.zelle.core.common.domain.AcceptDisclosure
import com.welnemex.zelle.core.common.domain.GetLatestDisclosure
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.enrollment.model.isAccepted
import com.welnemex.zelle.core.enrollment.model.result.AcceptDisclosureResult
import com.welnemex.zelle.core.enrollment.model.result.GetDisclosureResult
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.dialog.informative
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import com.welnemex.zelle.ui.enrollment.terms.Dialog.Type.ACCEPT_DISCLOSURE
import com.welnemex.zelle.ui.enrollment.terms.Dialog.Type.GET_CURRENT_DISCLOSURE
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TermsAndConditionsViewModel(
    private val dispatchers: DispatcherProvider,
    private val getLatestDisclosure: GetLatestDisclosure,
    private val acceptDisclosure: AcceptDisclosure,
    private val navigationActionId: Int,
    val navigation: NavigationLiveEvent
) : BaseViewModel<TermsAndConditionsModelState, TermsAndConditionsViewState>() {

    /**
     * Starts with both nullable slots null and both flags false, so no disclosure and no dialog
     * exist until the first fetch finishes.
     */
    override val modelState = NonNullMutableLiveData(TermsAndConditionsModelState(null, false, false, null))

    /**
     * Both dialogs are built once and reused: a failed load shows the generic error, and a failed
     * accept shows the informative one.
     */
    private val errorDialog = genericError()
    private val informativeDialog = informative()


    init {
        // The loading flag is set before the fetch starts, so the very first state the view sees
        // already shows loading.
        updateModelState { it.copy(isLoadingDisclosure = true) }
        fetchDisclosure()
    }

    /**
     * Fetches the latest disclosure and moves on if it is already accepted.
     */
    private fun fetchDisclosure() {
        viewModelScope.launch {
            // Only the use case call runs on the io dispatcher; the when below resumes on
            // viewModelScope's main dispatcher, so every state update and navigation call happens
            // there.
            val result = withContext(dispatchers.io) {
                getLatestDisclosure.run()
            }
            when (result) {
                is GetDisclosureResult.Success -> {
                    if (result.disclosure.isAccepted()) {
                        // When the disclosure is already accepted, the loading flag is left set
                        // and no disclosure is stored.
                        moveToNextPage()
                    } else {
                        updateModelState { it.copy(disclosure = result.disclosure, isLoadingDisclosure = false) }
                    }
                }
                is GetDisclosureResult.Error -> {
                    updateModelState {
                        it.copy(
                            isLoadingDisclosure = false,
                            termsAndConditionsDialog = Dialog(GET_CURRENT_DISCLOSURE, errorDialog)
                        )
                    }
                }
                is GetDisclosureResult.HandledError -> {
                    // A handled error only clears the loading flag and sets no dialog.
                    updateModelState { it.copy(isLoadingDisclosure = false) }
                }
            }
        }
    }

    /**
     * Accepts the current disclosure and moves on when that succeeds.
     */
    fun onAcceptTermsAndConditions() {
        updateModelState { it.copy(isAcceptingDisclosure = true) }
        viewModelScope.launch {
            // The disclosure id is read when the coroutine runs; the !! throws if no disclosure
            // was stored, so this must only be called after a fetch returned one that was not
            // accepted.
            val disclosureId = modelState.value.disclosure!!.disclosureId
            when (withContext(dispatchers.io) {
                acceptDisclosure.run(disclosureId)
            }) {
                AcceptDisclosureResult.Success -> {
                    moveToNextPage()
                }
                AcceptDisclosureResult.Error -> {
                    updateModelState {
                        it.copy(
                            isAcceptingDisclosure = false,
                            termsAndConditionsDialog = Dialog(ACCEPT_DISCLOSURE, informativeDialog)
                        )
                    }
                }
                AcceptDisclosureResult.HandledError -> {
                    updateModelState { it.copy(isAcceptingDisclosure = false) }
                }
            }
        }
    }

    /**
     * Handles a click on a dialog button depending on the type of the shown dialog.
     */
    fun onDialogClicked(type: DialogButton) {
        // The !! requires that a dialog is currently set; a click when none is stored throws.
        when (modelState.value.termsAndConditionsDialog!!.type) {
            GET_CURRENT_DISCLOSURE -> {
                when (type) {
                    DialogButton.POSITIVE -> {
                        // A retry clears the dialog and sets the loading flag again, the same way
                        // init does, before fetching a second time.
                        updateModelState { it.copy(isLoadingDisclosure = true, termsAndConditionsDialog = null) }
                        fetchDisclosure()
                    }
                    DialogButton.NEGATIVE -> {
                        updateModelState { it.copy(termsAndConditionsDialog = null) }
                        // The dialog is cleared before navigating back.
                        navigation.navigateBack()
                    }
                    else -> Unit
                }
            }
            ACCEPT_DISCLOSURE -> {
                when (type) {
                    // An accept failure is only dismissed; isAcceptingDisclosure was already
                    // cleared, so the user can tap accept again.
                    DialogButton.POSITIVE -> updateModelState { it.copy(termsAndConditionsDialog = null) }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Closes the displayed dialog.
     */
    fun onDialogCancelled() = updateModelState { it.copy(termsAndConditionsDialog = null) }

    /**
     * Move to the next page based on the [navigationActionId].
     */
    private fun moveToNextPage() = navigation.navigate(navigationActionId, EmptyArgs)
}
