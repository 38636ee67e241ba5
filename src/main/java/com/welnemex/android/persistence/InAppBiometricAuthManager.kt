/*
 * Declares getter and setter pairs for two flags: whether biometrics unlock the app, and whether
 * the user was already asked.
 */
package com.welnemex.android.persistence

interface InAppBiometricAuthManager {
    fun enabledBiometricsToAuthIntoApp(): Boolean
    fun setBiometricAuthIntoApp(enableBiometricAuthIntoApp: Boolean)
    fun hasPromptedUserForBiometricAuthIntoApp(): Boolean
    fun setHasPromptedUserForBiometricAuthIntoApp(hasPromptedUser: Boolean)
}
