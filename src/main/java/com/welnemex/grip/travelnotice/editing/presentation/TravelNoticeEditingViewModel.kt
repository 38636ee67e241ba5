/*
 * Backs the screen that edits or deletes the travel notice of one card, holding all screen state
 * in a single `viewState` LiveData that every method changes through `update` with a `copy` of the
 * current state. The `init` block starts three independent loads: display options, the primary
 * institution's description limit and the card's notice. Each load fills its own fields whenever
 * it finishes. Description and date edits change `editingValues` only after the notice has loaded.
 * Save and delete call use cases whose callbacks either route back to the list or show an error
 * dialog, and dialog button clicks are dispatched by the stored `dialogType`.
 */
package com.welnemex.grip.travelnotice.editing.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.some
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.TravelNoticesCardDisplayOptions
import com.welnemex.android.travelnotice.model.UpdateTravelNoticeResult
import com.welnemex.android.travelnotice.model.allSucceeded
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase
import com.welnemex.android.travelnotice.usecase.UpdateTravelNoticeUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.R
import com.welnemex.grip.travelnotice.editing.presentation.mappers.toEditingValueViewState
import com.welnemex.grip.travelnotice.editing.presentation.mappers.toUpdateData
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticeFeedback
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Main driver for the travel notice editing screen.
 */
class TravelNoticeEditingViewModel(
    private val cardId: CardId,
    observeTravelNoticesDisplayOptionsUseCase: ObserveTravelNoticesDisplayOptionsUseCase,
    requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    getCardWithTravelNoticeUseCase: GetCardWithTravelNoticeUseCase,
    private val updateTravelNoticeUseCase: UpdateTravelNoticeUseCase,
    private val deleteTravelNoticesUseCase: DeleteTravelNoticesUseCase,
    private val router: TravelNoticesRouter,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * editingValues and descriptionCharLimit start empty, and the init calls below fill them in.
     */
    internal val viewState: NonNullMutableLiveData<TravelNoticeEditingViewState> =
        NonNullMutableLiveData(
            TravelNoticeEditingViewState(none(), none(), false, false, false, false, null, null)
        )

    init {
        // Runs on every emission of display options, so both flags follow later changes too. The
        // card counts as internationally blocked only when its `cardId` is in the emitted
        // `internationallyBlockedCards`.
        observeTravelNoticesDisplayOptionsUseCase.observe().observeWithViewModel(this, dispatchers) { options: TravelNoticesCardDisplayOptions ->
            viewState.update {
                it.copy(
                    canShowCardStatuses = options.canShowCardStatues,
                    isInternationallyBlocked = options.internationallyBlockedCards.contains(cardId)
                )
            }
        }

        viewModelScope.launch {
            // descriptionCharLimit stays none until the primary institution has loaded off the main
            // thread.
            val primaryInstitution = withContext(dispatchers.io) {
                requirePrimaryInstitutionUseCase.run()
            }
            viewState.update {
                it.copy(descriptionCharLimit = primaryInstitution.travelNoticeCharLimit.some())
            }
        }

        // A `None` result leaves `editingValues` empty, which makes the description, date and save
        // handlers below do nothing for this screen.
        getCardWithTravelNoticeUseCase.execute(cardId) { cardWithTravelNotice ->
            val editingValues: Option<TravelNoticeEditingValuesViewState> =
                when (cardWithTravelNotice) {
                    None -> none()
                    is Some -> cardWithTravelNotice.value.toEditingValueViewState().some()
                }
            viewState.update {
                it.copy(
                    editingValues = editingValues
                )
            }
        }
    }

    /**
     * Input that arrives before the notice has loaded is dropped, because the `None` branch
     * returns the empty option unchanged rather than creating values.
     */
    fun onDescriptionUpdated(description: String) {
        viewState.update {
            val editingValues: Option<TravelNoticeEditingValuesViewState> =
                when (val values = it.editingValues) {
                    None -> values
                    is Some -> values.value.copy(
                        description = description
                    ).some()
                }
            it.copy(editingValues = editingValues)
        }
    }

    /**
     * The two dates are stored as a (start, end) pair in the order given. This method does not
     * check that the start falls before the end.
     */
    fun onDatesSelected(startDate: Date, endDate: Date) {
        viewState.update {

            val editingValues: Option<TravelNoticeEditingValuesViewState> =
                when (val values = it.editingValues) {
                    None -> values
                    is Some -> values.value.copy(
                        dates = Pair(startDate, endDate)
                    ).some()
                }

            it.copy(editingValues = editingValues)
        }
    }

    /**
     * Does nothing while `editingValues` is `None`. Once loaded, the current values are turned
     * into update data through `toUpdateData`, and the use case result picks the branch below.
     */
    fun onSaveClicked() {

        when (val values = viewState.value.editingValues) {
            None -> Unit
            is Some -> {
                val editingValues = values.value

                // isSubmitting is reset only by showOopsErrorResult. On success the router leaves the
                // screen instead.
                viewState.update {
                    it.copy(isSubmitting = true)
                }

                updateTravelNoticeUseCase.execute(UpdateTravelNoticeUseCase.Params(editingValues.toUpdateData())) {
                    when (it) {
                        is UpdateTravelNoticeResult.Success -> {
                            // Navigating to the list with success feedback is the only success
                            // handling here, so `isSubmitting` stays true until the screen is
                            // left.
                            router.showList(TravelNoticeFeedback.SINGLE_CREATION_SUCCESS)
                        }

                        is UpdateTravelNoticeResult.Failure -> {
                            showOopsErrorResult()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only opens a confirmation dialog. No deletion happens until `onDialogClicked` receives
     * `POSITIVE` while `dialogType` is still `DELETE_CONFIRMATION`.
     */
    fun onDeleteClicked() {
        viewState.update {
            it.copy(
                dialog = ConfirmationDialogViewState(
                    title = StringProvider.stringProviderForResource(R.string.travel_notice_single_delete_confirmation_title),
                    message = StringProvider.stringProviderForResource(R.string.travel_notice_single_delete_confirmation_message),
                    positiveButtonText = StringProvider.stringProviderForResource(id = R.string.delete),
                    negativeButtonText = StringProvider.stringProviderForResource(id = R.string.cancel)
                ),
                dialogType = TravelNoticesEditingDialogType.DELETE_CONFIRMATION
            )
        }
    }

    /**
     * Deletion needs both a positive button and the delete-confirmation type. For example,
     * POSITIVE with `DELETE_CONFIRMATION` deletes, POSITIVE with `ERROR_RESULT` only closes the
     * dialog, and any other button closes it whatever the type.
     */
    fun onDialogClicked(type: DialogButton) {
        when (type) {
            DialogButton.POSITIVE -> {
                when (viewState.value.dialogType) {
                    TravelNoticesEditingDialogType.DELETE_CONFIRMATION -> {
                        executeDeletion()
                    }

                    else -> onDialogCancelled()
                }
            }

            else -> onDialogCancelled()
        }
    }

    /**
     * The dialog is cleared and `isDeleting` is set before the use case starts, so the
     * confirmation cannot be clicked again while the request runs.
     */
    private fun executeDeletion() {
        viewState.update { editingViewState ->
            editingViewState.copy(
                isDeleting = true,
                dialog = null
            )
        }

        // Sends a one-element list holding this card. The callback treats the call as successful
        // only when `allSucceeded` holds for the result, and otherwise falls into the shared error
        // path.
        deleteTravelNoticesUseCase.execute(DeleteTravelNoticesUseCase.Params(listOf(cardId))) { result ->
            if (result.allSucceeded()) {
                router.showList(TravelNoticeFeedback.SINGLE_DELETION_SUCCESS)
            } else {
                showOopsErrorResult()
            }
        }
    }

    /**
     * Clears only `dialog` and leaves `dialogType` set to its last value. A stale type is harmless
     * because `onDialogClicked` is reached from a shown dialog, and every dialog this class shows
     * sets its type together with it.
     */
    fun onDialogCancelled() {
        viewState.update {
            it.copy(dialog = null)
        }
    }

    /**
     * Clears both isSubmitting and isDeleting because save and delete share this failure path.
     * ERROR_RESULT makes a later POSITIVE click only dismiss the dialog, so deletion does not run
     * again.
     */
    private fun showOopsErrorResult() {
        // The error dialog sets only a positive button, so its confirmation comes back as POSITIVE
        // with type `ERROR_RESULT` and is handled as a dismissal.
        viewState.update {
            it.copy(
                isSubmitting = false,
                isDeleting = false,
                dialog = ConfirmationDialogViewState(
                    title = StringProvider.stringProviderForResource(R.string.oops),
                    message = StringProvider.stringProviderForResource(R.string.something_went_wrong_on_our_end_please_try_again),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
                ),
                dialogType = TravelNoticesEditingDialogType.ERROR_RESULT
            )
        }
    }
}
