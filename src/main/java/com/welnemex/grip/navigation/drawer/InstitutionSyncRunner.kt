/*
 * Invoking this suspends while running the view model's institution sync use case.
 */
package com.welnemex.grip.navigation.drawer

internal class InstitutionSyncRunner(private val viewModel: BaseNavigationDrawerViewModel) {
    suspend fun invoke() = viewModel.syncInstitution.run()
}
