package com.welnemex.android.common.ui

import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Util interface for interacting with biometrics framework */
interface BiometricUtil {


    /** Callback for the biometric authentication user can perform. */
    interface BiometricCallback {

        /** Called when biometric authentication is succeeded. */
        fun onBiometricAuthenticationSucceeded()

        /** Called when biometric authentication is cancelled. */
        fun onBiometricAuthenticationCancelled()

        /**
         * Called when biometric authentication is failed.
         */
        fun onBiometricAuthenticationFailed()

        /** Called when biometric authentication reports an error. */
        fun onBiometricAuthenticationError()

        /**
         * Called when a fatal error occurs which implies biometric authentication is not available.
         *
         * @param errorString detailed error string
         */
        fun onBiometricFatalError(errorString: String)

        /**
         * Called when no biometric authentication is enrolled on device.
         */
        fun onBiometricNoEnrolledBiometricsError()
    }

    /**
     * Create a [BiometricPrompt] from a [FragmentActivity].
     * @param callback [BiometricCallback] used for feedback of biometric authentication.
     * @param activity [FragmentActivity] will be used to subscribe life cycle of BiometricPrompt
     */
    fun createBiometricPrompt(callback: BiometricCallback, activity: FragmentActivity): BiometricPrompt

    /**
     * Create a [BiometricPrompt] from a [Fragment].
     * @param callback [BiometricCallback] used for feedback of biometric authentication.
     * @param fragment [Fragment] will be used to subscribe life cycle of BiometricPrompt
     */
    fun createBiometricPrompt(callback: BiometricCallback, fragment: Fragment): BiometricPrompt

    /**
     * Authenticate with a [BiometricPrompt].
     *
     * @param biometricPrompt [BiometricPrompt] follow the [BiometricPrompt] life cycle.
     * @param isEnablingBiometrics `true` if this prompt is for enabling biometric authentication.
     */
    fun authenticate(biometricPrompt: BiometricPrompt, isEnablingBiometrics: Boolean)


    /**
     * Cancel authentication for the created [BiometricPrompt].
     * @param biometricPrompt should be created by [createBiometricPrompt].
     */
    fun cancelAuthentication(biometricPrompt: BiometricPrompt)


    /**
     * Test if there is a proper enrolled biometrics available on the current device.
     */
    fun isBiometricAuthAvailableOnDevice(): Boolean


    /**
     * Test if any type of biometric authentication is enrolled on device.
     */
    fun hasEnrolledBiometricsOnDevice(): Boolean


    /**
     * Take user to enroll any biometric authentication  supported on this device.
     */
    fun enrollBiometricsOnDevice(context: Context)


    /**
     * 700L is 0.7 seconds. Being const, the value is inlined into callers, so changing it means
     * recompiling them.
     */
    companion object {
        /**
         * Delay in milliseconds for the authentication after creating a [BiometricPrompt] object.
         */
        const val BIOMETRIC_AUTHENTICATION_POST_DELAY = 700L
    }


}
