/*
 * Fetches the pending request with its contact, the funding account and the Regulation D notice in
 * parallel when the view model is created, then routes the user. A request, an account and a
 * notice must all be present; then a missing contact leads to high-risk authorization, otherwise
 * to review. If any of them is missing, a generic-error dialog is stored in the model state. The
 * dialog callbacks read that stored dialog, then either retry the whole fetch or leave the flow.
 */
package com.welnemex.zelle.ui.acceptrequest.loading

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations.HighRiskAuthorization
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.AcceptRequestFlow
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchFundingAccountUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchRegDNoticeUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchRequestAndContactUseCase
import com.welnemex.zelle.ui.acceptrequest.loading.DialogType.INIT_GENERIC_ERROR
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AcceptRequestLoadingViewModel(
    private val dispatchers: DispatcherProvider,
    private val getOrFetchRequestAndContactUseCase: GetOrFetchRequestAndContactUseCase,
    private val getOrFetchFundingAccountUseCase: GetOrFetchFundingAccountUseCase,
    private val getOrFetchRegDNoticeUseCase: GetOrFetchRegDNoticeUseCase,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<AcceptRequestLoadingModelState, AcceptRequestLoadingViewState>(),
        ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * The model state starts with no dialog; a non-null dialog records that an error dialog is
     * pending and which type it is.
     */
    override val modelState = NonNullMutableLiveData(AcceptRequestLoadingModelState(null))

    init {
        // Loading begins as soon as the view model is built, so the screen makes no call to start
        // it.
        fetchInformation()
    }

    private fun fetchInformation() = viewModelScope.launch {

        // Initialize the fetches for the request and contact, funding account, and regulation D notice
        // using coroutines and the async function.
        val requestAndContact = async(dispatchers.io) { getOrFetchRequestAndContactUseCase.run() }
        // Each fetch is started before any is awaited, so they run side by side on the IO
        // dispatcher and the wait lasts about as long as the slowest one.
        val fundingAccount = async(dispatchers.io) { getOrFetchFundingAccountUseCase.run() }
        val regDNoticeResult = async(dispatchers.io) { getOrFetchRegDNoticeUseCase.run() }

        // Get the actual info from the result of requestAndContact, fundingAccount, regDNoticeResult.
        // If for any reason the results are errors or failures, we will have null values.
        val requestAndContactInfoSuccess = requestAndContact.await() as? GetOrFetchRequestAndContactUseCase.Result.Success
        // Request and contact come from the same Success result, so a failed fetch nulls both, and
        // the check below treats that as a failure rather than a missing contact.
        val request = requestAndContactInfoSuccess?.request
        val contact = requestAndContactInfoSuccess?.contact
        val account = (fundingAccount.await() as? GetOrFetchFundingAccountUseCase.Result.Success)?.account
        val regDNotice = (regDNoticeResult.await() as? GetOrFetchRegDNoticeUseCase.Result.Success)?.notice

        // If request, account or regDNotice is null, show the generic error dialog.
        // If contact is null, take the user to the high risk authorization. Otherwise, onto the review screen.
        if (request != null && account != null && regDNotice != null) {
            if (contact == null) {
                navigation.navigate(
                        AcceptRequestFlow.Loading.toHighRisk,
                        HighRiskAuthorization.Args(AcceptRequestFlow.id)
                )
            } else {
                navigation.navigate(AcceptRequestFlow.Loading.toReview, AcceptRequestFlow.Review.Args)
            }
        } else {
            onInitFailure()
        }
    }

    /**
     * Stores the error dialog in the model state rather than showing it directly; the dialog
     * callbacks read it back to decide what each button does.
     */
    private fun onInitFailure() = updateModelState {
        val dialog = Dialog(
                INIT_GENERIC_ERROR,
                genericError(),
        )
        it.copy(acceptRequestDialog = dialog)
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // Clicks with no stored dialog are ignored; otherwise the dialog is cleared first, so a
        // retry starts without one and a repeated failure stores a fresh dialog.
        modelState.value.acceptRequestDialog?.let { dialog ->
            updateModelState { it.copy(acceptRequestDialog = null) }
            when (dialog.type) {
                INIT_GENERIC_ERROR -> when (type) {
                    // Positive reruns all three fetches from the start; negative leaves the
                    // accept-request flow.
                    DialogButton.POSITIVE -> fetchInformation()
                    DialogButton.NEGATIVE -> navigation.navigate(AcceptRequestFlow.pop, EmptyArgs)
                    else -> { /* Not applicable */ }
                }
                else -> { /* Not applicable */ }
            }
        }
    }

    override fun onDialogCancelled(tag: String?) {
        modelState.value.acceptRequestDialog?.let { dialog ->
            when (dialog.type) {
                // Dismissing the error dialog leaves the flow, like the negative button.
                INIT_GENERIC_ERROR -> navigation.navigate(AcceptRequestFlow.pop, EmptyArgs)
                else -> { /* Not applicable */ }
            }
        }
    }
}
