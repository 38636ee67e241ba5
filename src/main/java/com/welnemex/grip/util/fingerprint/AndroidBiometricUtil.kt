/*
 * Wraps the androidx biometric library behind the shared BiometricUtil interface, keeping only the
 * constructor's Context as state. Callers first get a prompt from createBiometricPrompt, which
 * wraps their BiometricCallback so prompt results reach it on the main executor. They then pass
 * that prompt to authenticate and, if needed, to cancelAuthentication. Availability and enrollment
 * checks decide whether biometrics can be offered, and enrollBiometricsOnDevice sends the user to
 * system settings.
 */
package com.welnemex.grip.util.fingerprint

import android.app.KeyguardManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welnemex.android.common.ui.BiometricUtil
import com.welnemex.android.common.ui.BiometricUtil.BiometricCallback
import com.welnemex.grip.R

class AndroidBiometricUtil(private val context: Context) : BiometricUtil {

    /**
     * The device counts as capable unless canAuthenticate reports no hardware or unavailable
     * hardware, so a none-enrolled result still returns true.
     */
    override fun isBiometricAuthAvailableOnDevice(): Boolean {
        val biometricManager = BiometricManager.from(context)
        val canAuthenticate = biometricManager.canAuthenticate()
        val noHardware = BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
        val hardwareUnavailable = BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
        return canAuthenticate != noHardware && canAuthenticate != hardwareUnavailable
    }

    override fun hasEnrolledBiometricsOnDevice(): Boolean {
        return isBiometricAuthAvailableOnDevice() && managerHasEnrolledBiometrics()
    }

    /**
     * Devices whose manufacturer contains google and whose device name contains coral or flame are
     * judged by canAuthenticate, where any code except none enrolled counts as enrolled. All other
     * devices ask FingerprintManagerCompat, which only sees fingerprints.
     */
    private fun managerHasEnrolledBiometrics(): Boolean {
        return if (isPixel4()) {
            val biometricManager = BiometricManager.from(context)
            val canAuthenticate = biometricManager.canAuthenticate()
            canAuthenticate != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
        } else {
            try {
                val fingerprintManagerCompat = FingerprintManagerCompat.from(context)
                fingerprintManagerCompat.hasEnrolledFingerprints()
            } catch (ex: IllegalStateException) {
                false
            }
        }
    }

    /**
     * True when a PIN, pattern or password secures the device, so the sign-in prompt can offer
     * that credential as a fallback.
     */
    private fun shouldSetDeviceCredentialAllowed(): Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.isDeviceSecure
    }

    override fun authenticate(biometricPrompt: BiometricPrompt, isEnablingBiometrics: Boolean) {
        // The enabling prompt shows a no-thanks button, requires explicit confirmation and offers
        // no credential fallback, so the user has to accept actively with a biometric.
        val promptInfo = if (isEnablingBiometrics) {
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.biometric_sign_in))
                .setSubtitle(context.getString(R.string.enable_biometrics_for_your_account, "Northwind Savings"))
                .setDescription(context.getString(R.string.user_biometric_prompt_message))
                .setNegativeButtonText(context.getString(R.string.no_thanks))
                .setDeviceCredentialAllowed(false)
                .setConfirmationRequired(true)
                .build()
        } else {
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.sign_in))
                .setDescription(context.getString(R.string.sign_in_to_your_account, "Northwind Savings"))
                .setDeviceCredentialAllowed(shouldSetDeviceCredentialAllowed())
                .setConfirmationRequired(false)
                .apply {
                    // The negative button is set only when device credential is off, because the
                    // library's builder rejects a prompt that has both and requires one of them.
                    if (!shouldSetDeviceCredentialAllowed()) {
                        setNegativeButtonText(context.getString(R.string.dismiss))
                    }
                }
                .build()
        }

        biometricPrompt.authenticate(promptInfo)
    }

    override fun cancelAuthentication(biometricPrompt: BiometricPrompt) {
        // On releases before Q this does nothing, and the prompt ends only through its own
        // callbacks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            biometricPrompt.cancelAuthentication()
        }
    }

    @Suppress("DEPRECATION")
    override fun createBiometricPrompt(callback: BiometricCallback, fragment: Fragment): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(context)
        // The two overloads differ only in the host the prompt attaches to, and both deliver
        // results on the main thread.
        val callbacks = callback.toPromptCallbacks()
        return BiometricPrompt(fragment, executor, callbacks)
    }

    @Suppress("DEPRECATION")
    override fun createBiometricPrompt(callback: BiometricCallback, activity: FragmentActivity): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(context)
        val callbacks = callback.toPromptCallbacks()
        return BiometricPrompt(activity, executor, callbacks)
    }

    @Suppress("DEPRECATION")
    private fun BiometricCallback.toPromptCallbacks(): BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // Every error first reaches onBiometricAuthenticationError, followed by at most
                // one more call chosen by code. For example, a lockout also calls
                // onBiometricFatalError with the localized too-many-attempts text rather than the
                // system string.
                onBiometricAuthenticationError()
                when (errorCode) {
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON, BiometricPrompt.ERROR_USER_CANCELED -> {
                        onBiometricAuthenticationCancelled()
                    }
                    BiometricPrompt.ERROR_LOCKOUT -> {
                        val errorMessage = context.getString(R.string.too_many_biometric_attempts_message)
                        onBiometricFatalError(errorMessage)
                    }
                    BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                        onBiometricNoEnrolledBiometricsError()
                    }
                    // These codes get only the generic error call, with no cancel or fatal notice,
                    // and any code not listed is fatal with the system message.
                    BiometricPrompt.ERROR_UNABLE_TO_PROCESS,
                    BiometricPrompt.ERROR_TIMEOUT,
                    BiometricPrompt.ERROR_CANCELED -> {
                        // Ignore
                    }
                    else -> onBiometricFatalError(errString.toString())
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                onBiometricAuthenticationSucceeded()
            }

            override fun onAuthenticationFailed() {
                // Runs when a biometric is read but rejected, while the prompt stays open for
                // another try.
                onBiometricAuthenticationFailed()
            }
        }
    }

    private fun isPixel4(): Boolean {
        return isGoogleDevice() && (Build.DEVICE.lowercase().contains("coral") || Build.DEVICE.lowercase().contains("flame"))
    }

    private fun isGoogleDevice(): Boolean {
        return Build.MANUFACTURER.lowercase().contains("google")
    }

    override fun enrollBiometricsOnDevice(context: Context) {
        // Google devices on Android R or later open biometric enrollment directly, and all other
        // devices open security settings.
        val enrollIntent = if (isGoogleDevice() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)) {
            Intent(Settings.ACTION_BIOMETRIC_ENROLL)
        } else {
            Intent(Settings.ACTION_SECURITY_SETTINGS)
        }
        try {
            // NEW_TASK is set because the passed context need not be an activity.
            enrollIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(enrollIntent)
        } catch (e: ActivityNotFoundException) {
            val settingsIntent = Intent(Settings.ACTION_SETTINGS)
            settingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(settingsIntent)
        }
    }
}
