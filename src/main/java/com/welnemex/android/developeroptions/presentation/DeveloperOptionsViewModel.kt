/*
 * Backs a developer options screen: the view state is built from the manager's stored master
 * switch plus labeled toggles, each made from a manager property reference, and an observer
 * started in init keeps the master switch and toggles in step. Changing the master switch or any
 * toggle writes to the manager, then runs an institution sync on the IO dispatcher. Diagnostic
 * reports are built off the main thread and delivered once through a single-shot event. The nested
 * Factory only holds the dependencies so the view model can be built through a ViewModelProvider
 * factory.
 */
package com.welnemex.android.developeroptions.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.settings.model.DiagnosticReport
import com.welnemex.android.settings.usecase.AddTransactionTestDataUseCase
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase
import com.welnemex.android.sync.usecase.SyncInstitution
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.execute
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeveloperOptionsViewModel(
    internal val getDiagnosticReportUseCase: GetDiagnosticReportUseCase,
    private val addTransactionTestDataUseCase: AddTransactionTestDataUseCase,
    private val developerOptionsManager: DeveloperOptionsManager,
    internal val syncInstitution: SyncInstitution,
    private val dispatchers: DispatcherProvider,
    isDebug: Boolean,
    environmentName: String,
) : ViewModel() {
    /**
     * Holds the same dependencies as the view model and passes debug on as isDebug, so every view
     * model it builds is configured alike.
     */
    class Factory(
        private val getDiagnosticReportUseCase: GetDiagnosticReportUseCase,
        private val addTransactionTestDataUseCase: AddTransactionTestDataUseCase,
        private val developerOptionsManager: DeveloperOptionsManager,
        private val syncInstitution: SyncInstitution,
        private val dispatchers: DispatcherProvider,
        private val debug: Boolean,
        private val environmentName: String,
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            DeveloperOptionsViewModel(
                getDiagnosticReportUseCase,
                addTransactionTestDataUseCase,
                developerOptionsManager,
                syncInstitution,
                dispatchers,
                debug,
                environmentName,
            )
        }
    }

    /**
     * Fired by sendLogsByEmail with the fetched report; being a single-shot event, the email is
     * meant to be sent once per request.
     */
    val sendEmail = SingleLiveEvent<DiagnosticReport>()

    /**
     * The master switch is read once here at construction; later changes arrive only through the
     * observer in init.
     */
    val viewState = NonNullMutableLiveData(
        DeveloperOptionsViewState(
            developerOptionsManager.developerOptionsEnabled,
            listOf(
                DeveloperOption("Add Your Fi to Add Account", developerOptionsManager::addYourFiToAddAccount),
                DeveloperOption("ACH batch list", developerOptionsManager::achBatchListEnabled),
                DeveloperOption("Transaction List V2", developerOptionsManager::transactionListV2Enabled),
                DeveloperOption("Transaction Sync V2", developerOptionsManager::transactionSyncV2Enabled),
                DeveloperOption("Account Threshold Updates", developerOptionsManager::accountThresholdChangesEnabled),
            ),
            isDebug,
            environmentName
        )
    )

    init {
        // Every emission from the manager resets each option's enabled flag in the view state to
        // the master switch's value. Only the view state changes here; the stored properties are
        // not written.
        developerOptionsManager.observeDeveloperOptionsEnabled().observeWithViewModel(this, dispatchers) { enabled ->
            viewState.update { it.copy(enableDeveloperOptions = enabled, options = it.options.map { option -> option.copy(enabled = enabled)}) }
        }
    }

    fun setDeveloperOptionsEnabled(enableDeveloperOptions: Boolean) {
        // Returns early when the value is unchanged, so setting true while already true writes
        // nothing and starts no sync.
        if (enableDeveloperOptions == developerOptionsManager.developerOptionsEnabled) return

        developerOptionsManager.developerOptionsEnabled = enableDeveloperOptions
        updateAbilities()
    }

    fun setDeveloperOptionChecked(developerOption: DeveloperOption, isChecked: Boolean) {
        // There is no equality check here, so re-checking an option that is already checked still
        // starts a sync.
        developerOption.property.set(isChecked)
        updateAbilities()
    }

    fun onAddTestTransactionDataClicked() {
        addTransactionTestDataUseCase.execute(2000)
    }

    private fun updateAbilities() {
        // Launched in viewModelScope, so the sync is cancelled when the view model is cleared;
        // callers get no result or error back.
        viewModelScope.launch {
            withContext(dispatchers.io) {
                syncInstitution.run()
            }
        }
    }

    /**
     * Returns the Job so callers can wait for it or cancel it; the report is built on io, and the
     * event is set after withContext returns.
     */
    fun sendLogsByEmail(): Job = viewModelScope.launch {
        val report = withContext(dispatchers.io) {
            getDiagnosticReportUseCase.run()
        }
        sendEmail.value = report
    }

    /**
     * Clears the use case started by onAddTestTransactionDataClicked once the view model goes
     * away.
     */
    override fun onCleared() {
        addTransactionTestDataUseCase.clear()
    }
}
