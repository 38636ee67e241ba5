/*
 * Packages showInstitutionLocations of one DashboardFragment as a zero-argument function whose
 * call simply runs that method.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowInstitutionLocationsReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    0,
    fragment,
    DashboardFragment::class.java,
    "showInstitutionLocations",
    "showInstitutionLocations()V",
    0,
), () -> Any? {
    override fun invoke(): Any? =
        (receiver as DashboardFragment).showInstitutionLocations()
}
