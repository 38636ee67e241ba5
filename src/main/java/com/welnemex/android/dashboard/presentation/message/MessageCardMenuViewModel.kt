/*
 * Exposes the dashboard message card menu's state, deriving whether a conversation can be started
 * from the primary institution stream that the view model observes from construction onward.
 */
package com.welnemex.android.dashboard.presentation.message

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider

class MessageCardMenuViewModel(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {
    /**
     * Starts as false, so the menu reports no conversation ability until the first institution
     * value arrives.
     */
    val viewState = NonNullMutableLiveData(MessageCardMenuViewState(canStartConversation = false))

    init {
        // Keep the menu state in sync with the primary institution's conversation ability
        observePrimaryInstitutionUseCase.observe()
            .observeWithViewModel(this@MessageCardMenuViewModel, dispatchers) { institution ->
                viewState.update {
                    it.copy(canStartConversation = institution.abilities.conversationsEnabled)
                }
            }
    }
}
