/*
 * Hands out a ViewModelProvider.Factory whose lambda builds an AddAccountViewModel from the two
 * dependencies this class holds, so callers never supply them.
 */
package com.welnemex.grip.account

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider

class AddAccountViewModelFactory(
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val dispatchers: DispatcherProvider,
) {

    fun create(): ViewModelProvider.Factory = viewModelFactory {
        AddAccountViewModel(requirePrimaryInstitutionUseCase, dispatchers)
    }
}
