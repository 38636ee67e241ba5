/*
 * Backs a document enrollment screen whose whole state lives in one
 * DocumentEnrollmentViewStateHolder inside viewState. At startup it combines institution settings,
 * document settings data, the current user and the accounts, and applies only the first combined
 * result. User actions turn into holder transforms from DocumentEnrollmentViewStateUpdates, and
 * each is applied through performUpdate. Submitting shows progress, then runs the settings update
 * off the main thread. On success it hides progress and fires onSuccess; on failure it applies
 * showError.
 */
package com.welnemex.android.document.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import arrow.core.None
import arrow.core.Some

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.document.model.DocumentsNotificationSettings
import com.welnemex.android.document.usecase.ObserveDocumentSettingsDataUseCase
import com.welnemex.android.document.usecase.ObserveInstitutionDocumentSettingsUseCase
import com.welnemex.android.document.usecase.UpdateAccountDocumentSettingsUseCase
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.reactive.asFlow

class DocumentEnrollmentViewModel(
    observeDocumentSettingsDataUseCase: ObserveDocumentSettingsDataUseCase,
    observeInstitutionDocumentSettingsUseCase: ObserveInstitutionDocumentSettingsUseCase,
    userDao: UserDao,
    observeAccountsUseCase: ObserveAccountsUseCase,
    private val updateAccountDocumentSettingsUseCase: UpdateAccountDocumentSettingsUseCase,
    accountId: AccountId?,
    startedForEnrollment: Boolean,
    private val dispatchers: DispatcherProvider
) : ViewModel(),
    DocumentEnrollmentViewStateUpdates {
    /**
     * Every change replaces the whole holder through performUpdate, so the observers of this
     * LiveData receive one complete state each time.
     */
    val viewState: NonNullMutableLiveData<DocumentEnrollmentViewStateHolder> = NonNullMutableLiveData(initialState())
    /**
     * Fired through call() once for each successful submit, from onEnrollmentSuccess.
     */
    val onSuccess: SingleLiveEvent<Unit> = SingleLiveEvent()
    val navigation = NavigationLiveEvent()

    fun onSelectNotificationOption(option: DocumentsNotificationSettings) {
        performUpdate(selectNotificationOption(option))
    }

    fun onToggleAccount(accountId: AccountId) {
        performUpdate(toggleAccount(accountId))
    }

    fun onToggleEnrollAllAccounts() {
        performUpdate(toggleEnrollAllAccounts())
    }

    fun onToggleContinueMailedDocuments() {
        performUpdate(toggleContinueMailedDocuments())
    }

    /**
     * Progress is applied before the holder is checked. The update launches only when the holder
     * carries a Some state, and it uses the settings as they are at tap time.
     */
    fun onSubmitEnrollment() {
        performUpdate(showProgress())
        when (val viewState = viewState.value.viewState) {
            is Some -> viewModelScope.launch { performOperation(viewState.value) }
            None -> {
            }
        }
    }

    private fun onEnrollmentSuccess() {
        performUpdate(hideProgress())
        onSuccess.call()
    }

    private fun onEnrollmentFailure() {
        performUpdate(showError())
    }

    /**
     * A click on the dialog is handled the same way as a cancel: both dismiss it.
     */
    fun onDialogClicked() {
        onDialogCancelled()
    }

    fun onDialogCancelled() {
        performUpdate(dismissDialog())
    }

    // The settings update runs on the IO dispatcher; the result is handled back in the launching scope.
    private suspend fun performOperation(state: DocumentEnrollmentViewState) {
        // Suspends until the use case returns a Boolean. The coroutine runs in viewModelScope, so
        // it is cancelled if the ViewModel is cleared first.
        val success = withContext(dispatchers.io) {
            updateAccountDocumentSettingsUseCase.run(state.accountSettings)
        }
        // On true, progress is hidden before the success event fires. On false, only showError is
        // applied.
        if (success) {
            onEnrollmentSuccess()
        } else {
            onEnrollmentFailure()
        }
    }

    /**
     * Takes a receiver lambda that maps the current holder to a new one. The lambda comes from the
     * DocumentEnrollmentViewStateUpdates methods, such as toggleAccount(id). This is a read,
     * transform and write-back of the current value.
     */
    private fun performUpdate(updates: DocumentEnrollmentViewStateHolder.() -> DocumentEnrollmentViewStateHolder) {
        viewState.value = viewState.value.updates()
    }

    /**
     * combine emits nothing until each of the four sources has produced a value. filterNotNull
     * keeps null settings from counting as that first value. take(1) stops collecting after the
     * first snapshot, so later changes in the sources do not overwrite the user's edits.
     */
    init {
        // Only the first combined startup snapshot is applied to the view state.
        observeWithViewModel(combine(
            observeInstitutionDocumentSettingsUseCase.observe().filterNotNull(),
            observeDocumentSettingsDataUseCase.observe().filterNotNull(),
            userDao.observeRequiredCurrentUser().asFlow(),
            observeAccountsUseCase.observe()
        ) { institutionSettings, companySettings, currentUser, accounts ->
            combineStartupData(
                institutionSettings,
                companySettings,
                currentUser,
                accounts,
                accountId,
                startedForEnrollment
            )
        }.take(1), this, dispatchers) {
            // The value from combineStartupData is a holder transform, so it goes through the same
            // path as the user actions.
            performUpdate(it)
        }
    }

    /**
     * Holds the shared dependencies, and create adds the per-screen accountId (which may be null)
     * and the startedForEnrollment flag to build each ViewModel.
     */
    class Factory(
        private val observeDocumentSettingsDataUseCase: ObserveDocumentSettingsDataUseCase,
        private val observeInstitutionDocumentSettingsUseCase: ObserveInstitutionDocumentSettingsUseCase,
        private val userDao: UserDao,
        private val observeAccountsUseCase: ObserveAccountsUseCase,
        private val updateAccountDocumentSettingsUseCase: UpdateAccountDocumentSettingsUseCase,
        private val dispatchers: DispatcherProvider
    ) {
        fun create(accountId: AccountId?, startedForEnrollment: Boolean): ViewModelProvider.Factory = viewModelFactory {
            DocumentEnrollmentViewModel(
                observeDocumentSettingsDataUseCase,
                observeInstitutionDocumentSettingsUseCase,
                userDao,
                observeAccountsUseCase,
                updateAccountDocumentSettingsUseCase,
                accountId,
                startedForEnrollment,
                dispatchers
            )
        }
    }
}
