/*
 * Turns the review use case's signal into view state for the dialog and stores the user's choice
 * in AppEventManager. When the use case emits true, the dialog is shown, the request time is saved
 * and the tracked events are cleared. Each of the three choices hides the dialog again. Rate now
 * and no thanks also set isIgnoringFutureEvents, while remind me later leaves it unset.
 */
package com.welnemex.grip.appreview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.appreview.usecase.ShouldReviewAppUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.observe
import org.joda.time.DateTime

class AppReviewViewModel(
    private val useCase: ShouldReviewAppUseCase,
    val manager: AppEventManager
) : ViewModel() {

    val viewState = NonNullMutableLiveData(AppReviewViewState())
    /**
     * A one-shot event, so the store is opened once per tap rather than again when an observer
     * reattaches.
     */
    val openPlayStore = SingleLiveEvent<Unit>()

    init {
        // When a review should be requested, show the dialog, record the request time and reset the tracked events
        useCase.observe {
            if (it) {
                viewState.applyUpdate { copy(shouldShowDialog = true) }
                val now = DateTime.now()
                manager.timeOfRateRequest = now
                manager.clearAllEvents()
            }
        }
    }

    fun onRateNow() {
        viewState.applyUpdate { copy(shouldShowDialog = false) }
        openPlayStore.call()
        manager.isIgnoringFutureEvents = true
    }

    fun onNoThanks() {
        viewState.applyUpdate { copy(shouldShowDialog = false) }
        manager.isIgnoringFutureEvents = true
    }

    fun onRemindMeLater() {
        viewState.applyUpdate { copy(shouldShowDialog = false) }
    }

    fun onCancelled() {
        // A cancel is handled the same as remind me later: the dialog hides and future events are
        // not ignored.
        onRemindMeLater()
    }

    override fun onCleared() {
        super.onCleared()

        // Releases the use case when the ViewModel is cleared.
        useCase.clear()
    }

    class Factory(
        val useCase: ShouldReviewAppUseCase,
        val manager: AppEventManager
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            AppReviewViewModel(useCase, manager)
        }
    }
}
