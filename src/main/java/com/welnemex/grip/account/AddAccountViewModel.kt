/*
 * Loads the primary institution once, when the ViewModel is created, and publishes its id through
 * LiveData for the screen to observe.
 */
package com.welnemex.grip.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddAccountViewModel(
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {
    /**
     * Holds no value until the load in init finishes, so observers receive nothing before then.
     */
    val primaryInstitutionId = MutableLiveData<InstitutionId>()

    init {
        viewModelScope.launch {
            // The use case runs on the IO dispatcher. Control returns to viewModelScope's
            // main-thread dispatcher before the value is set, as LiveData's setValue requires.
            val institution = withContext(dispatchers.io) {
                requirePrimaryInstitutionUseCase.run()
            }
            primaryInstitutionId.value = institution.id
        }
    }
}
