/*
 * Exposes a user agreement view state as LiveData that starts with an empty agreement string for
 * the given type and is replaced by whatever the use case passes to its callback. The load starts
 * once in init, and onCleared calls clear on the use case when the ViewModel is discarded.
 */
package com.welnemex.android.settings.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.settings.navigation.UserAgreementType
import com.welnemex.android.settings.usecase.UserAgreementViewStateUseCase

class UserAgreementViewModel(
    private val userAgreementViewStateUseCase: UserAgreementViewStateUseCase,
    userAgreementType: UserAgreementType,
) : ViewModel() {
    /**
     * Seeded so observers get a non-null state before the use case delivers a result.
     */
    val viewState: NonNullMutableLiveData<UserAgreementViewState> = NonNullMutableLiveData(
        UserAgreementViewState(
            userAgreementType = userAgreementType,
            userAgreementString = "",
        )
    )

    init {
        userAgreementViewStateUseCase.execute(userAgreementType) { result ->
            viewState.value = result
        }
    }

    override fun onCleared() {
        super.onCleared()
        userAgreementViewStateUseCase.clear()
    }

    /**
     * Holds the use case so callers need to supply only the agreement type.
     */
    class Factory(private val userAgreementViewStateUseCase: UserAgreementViewStateUseCase) {
        fun create(userAgreementType: UserAgreementType): ViewModelProvider.Factory =
            viewModelFactory {
                UserAgreementViewModel(
                    userAgreementViewStateUseCase = userAgreementViewStateUseCase,
                    userAgreementType = userAgreementType,
                )
            }
    }
}
