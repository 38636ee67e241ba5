package com.welnemex.android.auth.presentation

/**
 * @param hasFatalErrorOccurred Indicates if a fatal error has occurred
 * @param userEnabledBiometricAuthIntoApp Indicates if the user enabled biometric authentication into the app
 * @param biometricsEnabledAtDeviceLevel Indicates if biometrics are enabled at a device level
 */
data class BiometricButtonState(
  val hasFatalErrorOccurred: Boolean,
  val userEnabledBiometricAuthIntoApp: Boolean,
  val biometricsEnabledAtDeviceLevel: Boolean
) {
  /**
   * Set once at construction. A fatal error hides the button whatever the user or device settings
   * are.
   */
  val shouldShowBiometricButton = !hasFatalErrorOccurred && userEnabledBiometricAuthIntoApp && biometricsEnabledAtDeviceLevel
}
