/*
 * Declares two no-argument navigation calls, for institution support and for locations.
 */
package com.welnemex.grip.navigation

interface InstitutionNavigation {
  fun showInstitutionSupport()
  fun showInstitutionLocations()
}
