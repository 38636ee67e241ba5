package com.welnemex.grip.navigation.drawer

internal object InstitutionLinkStateUpdate :
    (NavigationDrawerModelState) -> NavigationDrawerModelState {
    /**
     * Shows the institution link as loading; all other state fields are copied unchanged.
     */
    override fun invoke(applyUpdate: NavigationDrawerModelState): NavigationDrawerModelState {
        return applyUpdate.copy(
            showProgressForInstitutionLink = true,
        )
    }
}
