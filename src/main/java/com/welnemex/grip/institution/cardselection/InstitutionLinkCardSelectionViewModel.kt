/*
 * Drives a screen that lists institution link cards and, when a card is picked, asks
 * InstitutionLinkService for a link URL for that account. All screen state is one immutable view
 * state in viewState, which performUpdate replaces. Picking a card turns progress on. Success
 * turns progress off and emits the URL through launchInstitutionLinkUrl. Failure turns progress
 * off and shows an error dialog that any button or cancel clears.
 */
package com.welnemex.grip.institution.cardselection

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institutionlink.model.InstitutionLinkCard
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService
import com.welnemex.android.institutionlink.usecase.InstitutionLinkUrlResult
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import io.reactivex.disposables.CompositeDisposable

class InstitutionLinkCardSelectionViewModel(
    application: GripApplication,
    private val linkId: InstitutionLinkId,
    private val cards: List<InstitutionLinkCard>,
    private val institutionLinkService: InstitutionLinkService,
    private val schedulers: SchedulerProvider,
) : AndroidViewModel(application) {

    /**
     * Collects each URL request subscription, one per card pick, so onCleared can dispose them all
     * together.
     */
    private val disposable = CompositeDisposable()

    /**
     * Starts with the given cards, no progress and no dialog; later updates here never replace the
     * cards.
     */
    val viewState = NonNullMutableLiveData(
        InstitutionLinkCardSelectionViewState(cards, showProgress = false, confirmationDialogViewState = null),
    )
    val launchInstitutionLinkUrl = SingleLiveEvent<String>()
    val navigateBack = SingleLiveEvent<Unit>()

    fun onBackPressed() {
        navigateBack.call()
    }

    fun onUpPressed() {
        navigateBack.call()
    }

    /**
     * The button type is ignored, so any button dismisses the dialog exactly as a cancel does.
     */
    fun onDialogClicked(type: DialogButton) = onDialogCancelled()
    fun onDialogCancelled() = performUpdate { copy(confirmationDialogViewState = null) }

    fun onCardSelected(accountId: AccountId) {
        performUpdate { copy(showProgress = true) }

        // The request runs on the io scheduler, and its result is handled on the ui scheduler,
        // where the view state updates happen.
        institutionLinkService.getInstitutionLinkUrl(linkId, accountId)
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribeByDefault { result ->
                when (result) {
                    is InstitutionLinkUrlResult.Success -> onInstitutionLinkUrlResultSuccess(result.url)
                    is InstitutionLinkUrlResult.Failure -> onInstitutionLinkUrlResultFailure()
                }
            }.addTo(disposable)
    }

    private fun onInstitutionLinkUrlResultSuccess(url: String) {
        performUpdate { copy(showProgress = false) }
        launchInstitutionLinkUrl.value = url
    }

    /**
     * Shows a fixed retry-later message with an OK button; the account is not kept, so retrying
     * needs another onCardSelected call.
     */
    private fun onInstitutionLinkUrlResultFailure() {
        performUpdate {
            copy(
                showProgress = false,
                confirmationDialogViewState = ConfirmationDialogViewState(
                    message = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_please_try_again_later),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
                ),
            )
        }
    }

    /**
     * Applies action to the current state and stores the result; for example, copy(showProgress =
     * true) keeps the cards and dialog and flips only the progress flag.
     */
    private fun performUpdate(action: InstitutionLinkCardSelectionViewState.() -> InstitutionLinkCardSelectionViewState) {
        viewState.value = viewState.value.action()
    }

    /**
     * Disposing pending requests stops a late result from updating state or emitting a URL.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    class Factory(
        private val application: GripApplication,
        private val institutionLinkService: InstitutionLinkService,
        private val schedulers: SchedulerProvider,
    ) {
        /**
         * Combines the per-screen link id and cards with the application, service and schedulers
         * held by this factory.
         */
        fun create(linkId: InstitutionLinkId, cards: List<InstitutionLinkCard>): ViewModelProvider.Factory = viewModelFactory {
            InstitutionLinkCardSelectionViewModel(
                application,
                linkId,
                cards,
                institutionLinkService,
                schedulers,
            )
        }
    }
}
