/*
 * Exposes the view model's primary-institution use case as a callable suspend lookup.
 */
package com.welnemex.grip.navigation.drawer

internal class DepositsPrimaryInstitutionLookup(
    private val viewModel: BaseNavigationDrawerViewModel,
) {
    suspend operator fun invoke() = viewModel.getPrimaryInstitutionUseCase.run()
}
