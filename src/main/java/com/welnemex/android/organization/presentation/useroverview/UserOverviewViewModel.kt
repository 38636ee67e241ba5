/*
 * Drives the user overview screen by merging two independent sources into one view state. Creation
 * starts collecting the user flow and loading the organization summary. Each source writes through
 * copy, so it changes only its own field. The summary goes from Loading to Loaded or FailedToLoad,
 * and a retry restarts that cycle. A null user is signalled through userNotFound rather than
 * written into the state.
 */
package com.welnemex.android.organization.presentation.useroverview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.organization.model.OrganizationUser
import com.welnemex.android.organization.usecase.GetOrganizationSummaryUseCase
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.utils.DispatcherProvider

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UserOverviewViewModel internal constructor(
    private val userFlow: Flow<OrganizationUser?>,
    private val organizationId: OrganizationId,
    private val getOrganizationSummaryUseCase: GetOrganizationSummaryUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts with no user and a loading summary, so the screen shows progress before either source
     * delivers.
     */
    val viewState = NonNullMutableLiveData(
        UserOverviewViewState(
            user = null,
            organizationSummaryViewState = UserOverviewOrganizationSummaryViewState.Loading,
        ),
    )

    val navigation = NavigationLiveEvent()

    val userNotFound = SingleLiveEvent<Unit>()

    init {
        observeUser()
        loadOrganizationSummary()
    }

    /**
     * Returns the launched Job so a caller can wait for or cancel the reload.
     */
    fun onRetryOrganizationSummary(): Job = loadOrganizationSummary()

    private fun observeUser() {
        userFlow
            .flowOn(dispatcherProvider.io)
            .onEach { user ->
                if (user == null) {
                    // The state keeps whatever user it last held.
                    userNotFound.call()
                } else {
                    viewState.update { it.copy(user = user) }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun loadOrganizationSummary(): Job = viewModelScope.launch {
        // Resetting to Loading first makes a retry after FailedToLoad show progress again.
        viewState.update {
            it.copy(
                organizationSummaryViewState = UserOverviewOrganizationSummaryViewState.Loading,
            )
        }

        val summary = withContext(dispatcherProvider.io) {
            getOrganizationSummaryUseCase.run(organizationId)
        }

        viewState.update {
            it.copy(
                organizationSummaryViewState = when {
                    // The use case reports failure as null.
                    summary == null ->
                        UserOverviewOrganizationSummaryViewState.FailedToLoad
                    else ->
                        UserOverviewOrganizationSummaryViewState.Loaded(summary = summary)
                }
            )
        }
    }

}
