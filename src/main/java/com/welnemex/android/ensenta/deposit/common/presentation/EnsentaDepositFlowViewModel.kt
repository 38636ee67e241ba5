/*
 * Holds the state of one deposit flow in a single live-data value and changes it only by copying.
 * Each setter passes update a lambda that returns a copy of the current EnsentaDepositFlowState
 * with one field replaced, so observers get a new object for each change. Checks are kept in a map
 * keyed by their id. Deleting a check also calls the delete-batch-item use case once a batch with
 * an id has been set.
 */
package com.welnemex.android.ensenta.deposit.common.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.ensenta.deposit.presentation.DisplayDepositAccount
import com.welnemex.android.ensenta.model.Batch
import com.welnemex.android.ensenta.usecase.DeleteBatchItemUseCase
import kotlinx.coroutines.launch

class EnsentaDepositFlowViewModel(
    private val deleteBatchItemUseCase: DeleteBatchItemUseCase,
) : ViewModel() {

    val flowState: NonNullMutableLiveData<EnsentaDepositFlowState> = NonNullMutableLiveData(
        EnsentaDepositFlowState()
    )

    fun setAccountList(accountList: List<DisplayDepositAccount>) = flowState.update {
        it.copy(accountList = accountList)
    }

    fun setEndorsementMessage(endorsementMessage: String?) = flowState.update {
        it.copy(endorsementMessage = endorsementMessage)
    }

    fun setLimitMessages(limitMessages: List<String>) = flowState.update {
        it.copy(limitMessages = limitMessages)
    }

    fun selectAccount(selectedAccount: DisplayDepositAccount) = flowState.update {
        it.copy(selectedAccount = selectedAccount)
    }

    //region Check Management
    fun addCheck(check: Check) = flowState.update {
        // Adding under an id that is already in the map replaces that entry: {1: a} plus a check b
        // with id 1 gives {1: b}.
        it.copy(checks = it.checks + (check.id to check))
    }

    fun updateCheck(check: Check) = flowState.update {
        // Copies into a new mutable map so the map held by the current state is not changed. An id
        // that is not yet present is inserted rather than rejected.
        val currentChecks = it.checks.toMutableMap()
        currentChecks[check.id] = check

        it.copy(checks = currentChecks)
    }

    fun deleteCheck(id: Int) {
        flowState.update {
            val currentChecks = it.checks.toMutableMap()
            currentChecks.remove(id)

            it.copy(checks = currentChecks)
        }
        // This runs after the local removal and reads the batch from the updated state. If there
        // is no batch or batch id, nothing is sent. The check id is passed as the batch item
        // number.
        viewModelScope.launch {
            flowState.value.batch?.id?.let { batchId ->
                deleteBatchItemUseCase.deleteBatchItem(
                    batchId = batchId,
                    batchItemNumber = id,
                )
            }
        }
    }
    //endregion

    fun setBatch(batch: Batch) = flowState.update {
        it.copy(batch = batch)
    }

    fun setFundsAvailability(fundsAvailability: String?) = flowState.update {
        it.copy(fundsAvailability = fundsAvailability)
    }

    fun setDepositNote(depositNote: String?) = flowState.update {
        it.copy(depositNote = depositNote)
    }
}
