/*
 * Drives a preferred-name edit screen. On creation it loads the current name and publishes it
 * through preferredName. viewState then moves through saving, success, error and confirmation
 * states. Saving and deletion both go through updatePreferredName, which maps the use case result
 * to a state. Deletion takes showDeleteDialog, then either confirmDeletion or onDialogCancelled.
 */
package com.welnemex.android.user.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.user.usecase.ReadPreferredNameUseCase
import com.welnemex.android.user.usecase.UpdatePreferredNameUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditPreferredNameViewModel(
    internal val updatePreferredNameUseCase: UpdatePreferredNameUseCase,
    internal val readPreferredNameUseCase: ReadPreferredNameUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {
    val preferredName = SingleLiveEvent<String?>()
    /**
     * Starts at PendingInput, and every change goes through applyUpdate.
     */
    val viewState = NonNullMutableLiveData<EditPreferredNameViewState>(EditPreferredNameViewState.PendingInput)

    init {
        readPreferredName()
    }

    fun setPreferredName(newName: String?) {
        // The saving state is set before the coroutine launches, so it is visible while the update
        // runs.
        viewState.applyUpdate { EditPreferredNameViewState.SavingUpdate }
        updatePreferredName(newName)
    }

    private fun updatePreferredName(newName: String?) {
        viewModelScope.launch {
            // The use case runs on the IO dispatcher, and the state update after it resumes in
            // viewModelScope.
            val result = withContext(dispatchers.io) {
                updatePreferredNameUseCase.run(newName)
            }
            viewState.applyUpdate {
                // The when is the lambda's value, so it must cover every Result case.
                when (result) {
                    // A null or empty name means the preferred name was removed
                    UpdatePreferredNameUseCase.Result.SUCCESS ->
                        if (newName.isNullOrEmpty()) {
                            EditPreferredNameViewState.SuccessfulDeletion
                        } else EditPreferredNameViewState.SuccessfulUpdate

                    UpdatePreferredNameUseCase.Result.DISALLOWED_CHARACTERS_ERROR ->
                        EditPreferredNameViewState.DisallowedCharacterError

                    UpdatePreferredNameUseCase.Result.GENERIC_ERROR ->
                        EditPreferredNameViewState.GenericError
                }
            }
        }
    }


    private fun readPreferredName() {
        // Started from init, so loading begins as soon as the ViewModel exists.
        viewModelScope.launch {
            val preferredNameResult = withContext(dispatchers.io) {
                readPreferredNameUseCase.run(Unit)
            }
            preferredName.value = preferredNameResult
        }
    }

    fun showDeleteDialog() {
        viewState.applyUpdate { EditPreferredNameViewState.DeleteNameConfirmation }
    }

    fun confirmDeletion() {
        viewState.applyUpdate { EditPreferredNameViewState.SavingDeletion }
        // Passing null reuses the update path, and SavingDeletion stays until the result arrives.
        updatePreferredName(null)
    }

    fun onDialogCancelled() {
        viewState.applyUpdate { EditPreferredNameViewState.PendingInput }
    }

    class Factory(
        private val updatePreferredNameUseCase: UpdatePreferredNameUseCase,
        private val readPreferredNameUseCase: ReadPreferredNameUseCase,
        private val dispatchers: DispatcherProvider
    ) : ViewModelProvider.Factory {
        /**
         * Whatever modelClass is requested, this factory returns an EditPreferredNameViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EditPreferredNameViewModel(
                updatePreferredNameUseCase,
                readPreferredNameUseCase,
                dispatchers
            ) as T
        }
    }
}
