/*
 * Holds institution text values: names, username hint, EULA title and body, and a maps key.
 */
package com.welnemex.android.common.ui.theme

class WelnemexMobileInstitutionStrings internal constructor(
    val appName: String,
    val institutionName: String,
    val usernameInputFieldHint: String,
    val eulaAcceptanceTitle: String,
    val eulaAcceptanceBody: String,
    val googleMapsApiKey: String,
)
