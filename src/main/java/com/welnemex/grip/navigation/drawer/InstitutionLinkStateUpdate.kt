package com.welnemex.grip.navigation.drawer

internal object InstitutionLinkStateUpdate :
    (NavigationDrawerModelState) -> NavigationDrawerModelState {
    /**
     * Only marks the signed-out case as handled; all other state fields are copied unchanged.
     */
    override fun invoke(applyUpdate: NavigationDrawerModelState): NavigationDrawerModelState {
        return applyUpdate.copy(
            hasHandledUserNotSignedIn = true,
        )
    }
}
