/*
 * Reducer that closes any open confirmation dialog by setting its view state to null.
 */
package com.welnemex.grip.navigation.drawer

internal object DialogCancelledUpdate : (NavigationDrawerModelState) -> NavigationDrawerModelState {
    override fun invoke(oldState: NavigationDrawerModelState): NavigationDrawerModelState =
        oldState.copy(confirmationDialogViewState = null)
}
