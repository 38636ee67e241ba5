/*
 * Wraps the Play Services credential API so callers can read, save and delete a username and
 * password credential as suspending calls. requestCredentials and saveCredential each suspend on a
 * fresh client until the task's completion listener maps the outcome to one result value. A
 * ResolutionRequired result carries the exception that resolveCredentialsRequest or
 * resolveCredentialStorage uses to launch system UI. That UI replies under
 * RESOLVE_CREDENTIAL_REQUEST_CODE or RESOLVE_CREDENTIAL_STORAGE_CODE, and the reply is read by
 * processCredentialsRequestResolutionResult or logCredentialStorageResolutionResult.
 */
package com.welnemex.android.common.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import androidx.fragment.app.Fragment
import com.welnemex.android.utils.Logs.logMessage
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SmartLockUtil(private val context: Context) {
    companion object {
        const val TAG_SMARTLOCK = "SmartLock"

        /**
         * Distinct codes let a result handler tell the reply to a credential request resolution
         * from the reply to a save confirmation.
         */
        const val RESOLVE_CREDENTIAL_REQUEST_CODE = 856
        const val RESOLVE_CREDENTIAL_STORAGE_CODE = 789
    }

    /**
     * Success carries the retrieved credential, a resolvable RESOLUTION_REQUIRED failure gives
     * ResolutionRequired, and any other failure gives Error.
     */
    suspend fun requestCredentials(): RequestSmartlockCredentialsResult =
        suspendCoroutine { continuation ->
            createClient()
                .request(createRequest())
                .addOnCompleteListener { task ->
                    val result = when {
                        task.isSuccessful -> {
                            logMessage(
                                TAG_SMARTLOCK,
                                "Single credential retrieved"
                            )

                            // Because of the safe calls, Success may carry null when the response
                            // or its credential is missing.
                            val credential: Credential? = task.result?.credential
                            RequestSmartlockCredentialsResult.Success(credential)
                        }
                        // This branch is checked before the ApiException branch because
                        // ResolvableApiException is a subclass of it; if the order were reversed,
                        // resolvable failures would fall into Error.
                        task.exception is ResolvableApiException -> {
                            val resolvable = task.exception as ResolvableApiException
                            // Only RESOLUTION_REQUIRED is passed on, treated here as several saved
                            // credentials needing the user to pick one; any other resolvable
                            // status becomes Error.
                            if (resolvable.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                                logMessage(TAG_SMARTLOCK, "Multiple credentials retrieved")

                                RequestSmartlockCredentialsResult.ResolutionRequired(resolvable)
                            } else {
                                logMessage(
                                    TAG_SMARTLOCK,
                                    "Unhandled credential request ResolvableApiException: ${task.exception} ${resolvable.statusCode}"
                                )

                                RequestSmartlockCredentialsResult.Error
                            }
                        }
                        task.exception is ApiException -> {
                            logMessage(
                                TAG_SMARTLOCK,
                                "Unhandled credential request ApiException: ${task.exception} ${((task.exception as ApiException).statusCode)}"
                            )

                            RequestSmartlockCredentialsResult.Error
                        }
                        else -> {
                            logMessage(
                                TAG_SMARTLOCK,
                                "Unhandled credential request Exception: ${task.exception}"
                            )

                            RequestSmartlockCredentialsResult.Error
                        }
                    }

                    continuation.resume(result)
                }
        }

    /**
     * Unlike requestCredentials, any ResolvableApiException is returned as ResolutionRequired
     * without checking its status code, and Success covers both a new and an already stored
     * credential.
     */
    suspend fun saveCredential(username: String, password: String): SaveSmartlockCredentialResult = suspendCoroutine { continuation ->
        createClient()
            .save(createCredential(username, password))
            .addOnCompleteListener { task ->
                val result = when {
                    task.isSuccessful -> {
                        logMessage(
                            TAG_SMARTLOCK,
                            "Credential stored or already exists"
                        )

                        SaveSmartlockCredentialResult.Success
                    }
                    task.exception is ResolvableApiException -> {
                        logMessage(
                            TAG_SMARTLOCK,
                            "User confirmation required for credential storage"
                        )

                        SaveSmartlockCredentialResult.ResolutionRequired(task.exception as ResolvableApiException)
                    }
                    task.exception is ApiException -> {
                        logMessage(
                            TAG_SMARTLOCK,
                            "Unhandled credential storage ApiException: ${task.exception} ${((task.exception as ApiException).statusCode)}"
                        )

                        SaveSmartlockCredentialResult.Error
                    }
                    else -> {
                        logMessage(
                            TAG_SMARTLOCK,
                            "Unhandled credential storage Exception: ${task.exception}"
                        )

                        SaveSmartlockCredentialResult.Error
                    }
                }

                continuation.resume(result)
            }
    }

    /**
     * Resumes with Unit whether or not deletion succeeded; a failure is only logged, so the caller
     * cannot detect it.
     */
    suspend fun deleteCredential(username: String, password: String) = suspendCoroutine<Unit> { continuation ->
        createClient()
            .delete(createCredential(username, password))
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    logMessage(
                        TAG_SMARTLOCK,
                        "Credential deleted"
                    )
                } else {
                    logMessage(
                        TAG_SMARTLOCK,
                        "Credential deletion failed: ${task.exception}"
                    )
                }

                continuation.resume(Unit)
            }
    }

    /**
     * Success only means the intent was sent, not that a credential was chosen. The reply reaches
     * this fragment tagged RESOLVE_CREDENTIAL_REQUEST_CODE. A null exception or a
     * SendIntentException gives Error.
     */
    fun resolveCredentialsRequest(
        fragment: Fragment,
        exception: ResolvableApiException?
    ): ResolveCredentialsRequestResult =
        exception?.let {
            try {
                // With no fill-in intent, zero flags and no options, the resolution intent is sent
                // unchanged.
                fragment.startIntentSenderForResult(
                    exception.resolution.intentSender,
                    RESOLVE_CREDENTIAL_REQUEST_CODE,
                    null,
                    0,
                    0,
                    0,
                    null
                )

                ResolveCredentialsRequestResult.Success
            } catch (e: IntentSender.SendIntentException) {
                logMessage(
                    TAG_SMARTLOCK,
                    "Failed to send credential request resolution: $e"
                )

                ResolveCredentialsRequestResult.Error
            }
        } ?: ResolveCredentialsRequestResult.Error

    /**
     * Reads the reply to the request resolution: RESULT_OK takes the credential from the
     * Credential.EXTRA_KEY extra, and any other code, such as RESULT_CANCELED from a dismissed
     * picker, gives Error.
     */
    fun processCredentialsRequestResolutionResult(
        resultCode: Int,
        data: Intent?
    ): ProcessCredentialsRequestResolutionResult =
        if (resultCode == Activity.RESULT_OK) {
            logMessage(
                TAG_SMARTLOCK,
                "Credential read from resolution"
            )

            // A null data intent or a missing extra yields Success(null), not Error.
            val credential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
            ProcessCredentialsRequestResolutionResult.Success(credential)
        } else {
            logMessage(
                TAG_SMARTLOCK,
                "Credential read failed or dismissed"
            )

            ProcessCredentialsRequestResolutionResult.Error
        }

    /**
     * The reply returns to the activity under RESOLVE_CREDENTIAL_STORAGE_CODE; a send failure is
     * only logged, and nothing is returned to signal it.
     */
    fun resolveCredentialStorage(activity: Activity, exception: ResolvableApiException) {
        try {
            exception.startResolutionForResult(activity, RESOLVE_CREDENTIAL_STORAGE_CODE)
        } catch (e: IntentSender.SendIntentException) {
            logMessage(
                TAG_SMARTLOCK,
                "Failed to send credential storage resolution: $e"
            )
        }
    }

    /**
     * The storage reply has nothing to read, so only its result code is logged: RESULT_OK as
     * stored, anything else as failed or dismissed.
     */
    fun logCredentialStorageResolutionResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            logMessage(
                TAG_SMARTLOCK,
                "Credential storage from resolution"
            )
        } else {
            logMessage(
                TAG_SMARTLOCK,
                "Credential storage from resolution failed or dismissed"
            )
        }
    }

    /**
     * Each operation gets a new client from the stored context, so no client state is kept between
     * calls.
     */
    private fun createClient(): CredentialsClient {
        return Credentials.getClient(context)
    }

    private fun createRequest(): CredentialRequest {
        // Asks only for password credentials; no account types are set.
        return CredentialRequest.Builder()
            .setPasswordLoginSupported(true)
            .build()
    }

    /**
     * The username becomes the credential's id and the password its secret, so save and delete
     * build matching credentials from the same pair.
     */
    private fun createCredential(username: String, password: String): Credential {
        return Credential.Builder(username)
            .setPassword(password)
            .build()
    }
}
