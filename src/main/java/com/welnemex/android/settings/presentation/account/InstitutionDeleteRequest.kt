/*
 * Deletes the view model's institution through its institutionDeleteUseCase.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase

internal class InstitutionDeleteRequest(
    private val viewModel: InstitutionAccountSettingsViewModel
) {
    /**
     * Suspends until the use case finishes and returns its result as is, with nothing caught here.
     */
    suspend fun execute(): InstitutionDeleteUseCase.InstitutionDeleteResults =
        viewModel.institutionDeleteUseCase.execute(viewModel.institutionId)
}
