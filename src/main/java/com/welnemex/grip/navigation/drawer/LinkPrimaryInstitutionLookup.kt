/*
 * Invoking this suspends while running the view model's primary-institution use case.
 */
package com.welnemex.grip.navigation.drawer

internal class LinkPrimaryInstitutionLookup(
    private val viewModel: BaseNavigationDrawerViewModel,
) {
    suspend operator fun invoke() = viewModel.getPrimaryInstitutionUseCase.run()
}
