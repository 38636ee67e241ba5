/*
 * Runs a multi-step ACH batch flow (list, detail, success) with one view model that the list,
 * detail and success fragments share, scoped to their parent AchBatchFragment. Every state change
 * goes through performAchBatchUpdate, which replaces the model state with an AchBatchStateUpdates
 * function applied to the current value. Fragments observe that state as viewState.
 * AchBatchService calls subscribe on the io scheduler, deliver on the ui scheduler and are held in
 * one CompositeDisposable released in onCleared. onAchBatchClicked must come before approval or
 * dismiss, since it sets selectedBatchId.
 */
package com.welnemex.grip.smallbusiness.achbatch

import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.welnemex.android.ach.model.AchBatchOverview
import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.android.ach.model.BatchInitiationRequest
import com.welnemex.android.ach.usecase.AchBatchService
import com.welnemex.android.ach.usecase.BatchInitiationError
import com.welnemex.android.ach.usecase.GetAchBatchResult
import com.welnemex.android.ach.usecase.GetAchBatchesResult
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.GripApplication
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.LocalDate

/**
 * Callbacks the fragments forward from user input, plus the state they render; implementations
 * turn these callbacks into state updates.
 */
interface AchBatchesViewModel {

    val viewState: NonNullMutableLiveData<out AchBatchesViewState>

    fun onDialogErrorClicked(type: DialogButton)

    fun onDialogErrorCancelled()

    fun onBackPressed()

    fun onUpPressed()

    fun onAchBatchClicked(batchId: String)

    fun onResetAmountToZeroClicked(resetAmount: Boolean)

    fun onOffsetAccountEditClicked()

    fun onOffsetAccountSelected(offsetAccount: AchOffsetAccount)

    fun onOffsetAccountSelectionCancelled()

    fun onEffectiveDateSelected(effectiveDate: LocalDate)

    fun onAchBatchApproveClicked()

    fun onDismissSuccess()

    fun interface Factory {

        fun create(fragment: Fragment): AchBatchesViewModel
    }

    class BaseFactory(
        private val application: GripApplication,
        private val achBatchService: AchBatchService,
        private val schedulers: SchedulerProvider,
    ) : Factory {
        /**
         * Picks the scope owner: for the three child fragments it is their parent, otherwise the
         * fragment itself, and any other hierarchy throws IllegalStateException from error.
         */
        @Suppress("UNCHECKED_CAST")
        override fun create(fragment: Fragment): AchBatchesViewModel {
            // Child screens share the view model scoped to their parent AchBatchFragment
            val parentFragment =
                if (fragment is AchBatchListFragment || fragment is AchBatchDetailFragment || fragment is AchBatchSuccessFragment) {
                    fragment.parentFragment as? AchBatchFragment
                } else {
                    fragment as? AchBatchFragment
                }
                    ?: error("Unable to determine fragment hierarchy ${fragment::class.java}")

            // Ignores modelClass and always builds BaseAchBatchesViewModel; the unchecked cast
            // holds because the provider below only requests that class.
            val factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    BaseAchBatchesViewModel(
                        application,
                        achBatchService,
                        schedulers,
                    ) as T
            }

            // ViewModelProvider returns the instance already kept in the parent's ViewModelStore
            // when there is one, so the factory runs once per parent and all child screens see the
            // same state.
            return ViewModelProvider(parentFragment, factory)[BaseAchBatchesViewModel::class.java]
        }
    }

    class BaseAchBatchesViewModel(
        application: GripApplication,
        private val achBatchService: AchBatchService,
        private val schedulers: SchedulerProvider,
    ) : AndroidViewModel(application), AchBatchesViewModel {

        private val disposable = CompositeDisposable()

        /**
         * Starts on BATCH_LIST with empty lists and null fields; fragments see this until the load
         * started in init delivers.
         */
        private val modelState =
            NonNullMutableLiveData(
                AchBatchesModelState(
                    AchBatchStep.BATCH_LIST,
                    true,
                    emptyList(),
                    emptyList(),
                    null,
                    null,
                    null,
                    false,
                ),
            )

        /**
         * Same object as modelState; the out projection turns the setter's parameter into Nothing,
         * so observers can read values but cannot assign through this reference.
         */
        override val viewState: NonNullMutableLiveData<out AchBatchesViewState> = modelState

        /**
         * Assigned only on a successful list load; onDismissSuccess reads it, so reaching that
         * before a successful load throws UninitializedPropertyAccessException.
         */
        lateinit var achBatchList: List<AchBatchOverview>

        /**
         * Set by onAchBatchClicked and read by approval, the detail retry and onDismissSuccess,
         * which filters on it and then clears it.
         */
        lateinit var selectedBatchId: String

        init {
            loadAchBatches()
        }

        private fun loadAchBatches() {
            achBatchService
                .getAchBatches()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeByDefault {
                    when (it) {
                        is GetAchBatchesResult.Success -> {
                            // Kept as the full overview list so onDismissSuccess can remove the
                            // initiated batch without reloading.
                            achBatchList = it.batches

                            performAchBatchUpdate(
                                AchBatchStateUpdates.showAchBatchList(
                                    achBatchList = achBatchList,
                                    effectiveDates = it.effectiveDates,
                                ),
                            )
                        }
                        is GetAchBatchesResult.Error -> performAchBatchUpdate(AchBatchStateUpdates.showLoadBatchListError())
                    }
                }.addTo(disposable)
        }

        /**
         * startWith makes the subscriber receive the detail progress update first and the mapped
         * result second; a GetAchBatchResult.Error becomes the load-error update.
         */
        override fun onAchBatchClicked(batchId: String) {
            selectedBatchId = batchId

            achBatchService
                .getAchBatch(batchId)
                .map {
                    when (it) {
                        is GetAchBatchResult.Success -> AchBatchStateUpdates.showAchBatchDetail(it.batch)
                        is GetAchBatchResult.Error -> AchBatchStateUpdates.showLoadBatchDetailError()
                    }
                }.toObservable()
                .startWith(AchBatchStateUpdates.showDetailProgress())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeByDefault { performAchBatchUpdate(it) }
                .addTo(disposable)
        }

        override fun onResetAmountToZeroClicked(resetAmount: Boolean) {
            // Updates only when the value differs from the detail's current flag. With no detail
            // loaded the left side is null, so null == true is false, the negation is true and the
            // update is applied anyway.
            if (!(modelState.value.renderableAchBatchDetail?.resetAmountToZero == resetAmount)) performAchBatchUpdate(
                AchBatchStateUpdates.updateResetAmountToZero(resetAmount),
            )
        }

        override fun onOffsetAccountEditClicked() {
            performAchBatchUpdate(AchBatchStateUpdates.showOffsetAccountSelection())
        }

        override fun onOffsetAccountSelected(offsetAccount: AchOffsetAccount) {
            performAchBatchUpdate(AchBatchStateUpdates.selectOffsetAccount(offsetAccount = offsetAccount))
        }

        override fun onOffsetAccountSelectionCancelled() {
            performAchBatchUpdate(AchBatchStateUpdates.dismissOffsetAccountSelection())
        }

        override fun onEffectiveDateSelected(effectiveDate: LocalDate) {
            performAchBatchUpdate(AchBatchStateUpdates.selectEffectiveDate(effectiveDate = effectiveDate))
        }

        override fun onAchBatchApproveClicked() {
            val request =
                modelState.value.renderableAchBatchDetail?.run {
                    BatchInitiationRequest(
                        resetAmountToZero,
                        selectedEffectiveDate!!,
                        selectedOffsetAccount,
                    )
                } ?: error("Invalid batch initiation request")

            // As with the detail load, the approving update is emitted first, then the success or
            // error update mapped from the Either.
            achBatchService
                .initiateAchBatch(
                    selectedBatchId,
                    request,
                ).map {
                    // Right carries the initiation response; on Left an Unsuccessful error passes
                    // its message to the error update, while Generic passes null.
                    when (it) {
                        is Either.Right -> {
                            val response = it.value

                            // orNull turns the arrow container into a nullable value for the
                            // success update.
                            AchBatchStateUpdates.showApprovalSuccess(
                                message = response.message,
                                confirmationNumber = response.confirmationNumber.orNull(),
                            )
                        }
                        is Either.Left ->
                            when (val error = it.value) {
                                is BatchInitiationError.Unsuccessful -> AchBatchStateUpdates.showApprovalError(error.message)
                                is BatchInitiationError.Generic -> AchBatchStateUpdates.showApprovalError(null)
                            }
                    }
                }.toObservable()
                .startWith(AchBatchStateUpdates.showApproving())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeByDefault { performAchBatchUpdate(it) }
                .addTo(disposable)
        }

        override fun onDismissSuccess() {
            // Drop the batch that was just initiated from the list
            achBatchList = achBatchList.filter { it.batchId != selectedBatchId }

            // After clearing, the next detail or approval needs a new onAchBatchClicked.
            selectedBatchId = ""

            performAchBatchUpdate(
                AchBatchStateUpdates.showAchBatchList(
                    achBatchList = achBatchList,
                    effectiveDates = modelState.value.effectiveDates,
                ),
            )
        }

        /**
         * Routes a dialog button by the current step; on other steps, and for buttons other than
         * POSITIVE and NEGATIVE, nothing happens.
         */
        override fun onDialogErrorClicked(type: DialogButton) {
            when (modelState.value.step) {
                AchBatchStep.BATCH_LIST -> when (type) {
                    DialogButton.POSITIVE -> {
                        performAchBatchUpdate(AchBatchStateUpdates.showListProgress())

                        loadAchBatches()
                    }
                    DialogButton.NEGATIVE -> onDialogErrorDismissed()
                    else -> Unit
                }
                AchBatchStep.BATCH_DETAIL -> when (type) {
                    DialogButton.POSITIVE -> {
                        performAchBatchUpdate(AchBatchStateUpdates.hideDialog())

                        // The retry target comes from state: no detail means the detail load
                        // failed, so it is fetched again for selectedBatchId; a detail with
                        // isApproving true means approval failed, so it is resubmitted.
                        if (modelState.value.renderableAchBatchDetail == null) {
                            onAchBatchClicked(selectedBatchId)
                        } else if (modelState.value.renderableAchBatchDetail?.isApproving == true) {
                            onAchBatchApproveClicked()
                        }
                    }
                    DialogButton.NEGATIVE -> onDialogErrorDismissed()
                    else -> Unit
                }
                else -> Unit
            }
        }

        override fun onDialogErrorCancelled() = onDialogErrorDismissed()

        /**
         * Mirrors the retry branches: on BATCH_LIST it hides the dialog and hands over to
         * onBackPressed; on BATCH_DETAIL a failed detail load returns to the list and a failed
         * approval is cancelled.
         */
        private fun onDialogErrorDismissed() {
            if (modelState.value.step == AchBatchStep.BATCH_LIST) {
                performAchBatchUpdate(AchBatchStateUpdates.hideDialog())
                onBackPressed()
            } else if (modelState.value.step == AchBatchStep.BATCH_DETAIL) {
                performAchBatchUpdate(AchBatchStateUpdates.hideDialog())

                if (modelState.value.renderableAchBatchDetail == null) {
                    performAchBatchUpdate(AchBatchStateUpdates.navigateBackToAchBatchList())
                } else if (modelState.value.renderableAchBatchDetail?.isApproving == true) {
                    performAchBatchUpdate(AchBatchStateUpdates.cancelApproving())
                }
            }
        }

        /**
         * BATCH_LIST finishes, BATCH_DETAIL returns to the list and SUCCESS behaves like
         * dismissing the success screen; any other step is ignored.
         */
        override fun onBackPressed() {
            if (modelState.value.step == AchBatchStep.BATCH_LIST) {
                performAchBatchUpdate(AchBatchStateUpdates.finish())
            } else if (modelState.value.step == AchBatchStep.BATCH_DETAIL) {
                performAchBatchUpdate(AchBatchStateUpdates.navigateBackToAchBatchList())
            } else if (modelState.value.step == AchBatchStep.SUCCESS) {
                onDismissSuccess()
            }
        }

        override fun onUpPressed() = onBackPressed()

        /**
         * Single write point: each update reads the current value and the returned state replaces
         * it.
         */
        private fun performAchBatchUpdate(action: (AchBatchesModelState) -> AchBatchesModelState) {
            modelState.value = action.invoke(modelState.value)
        }

        override fun onCleared() {
            super.onCleared()

            // Disposes every pending request when the parent's ViewModelStore clears this view
            // model.
            disposable.dispose()
        }
    }
}
