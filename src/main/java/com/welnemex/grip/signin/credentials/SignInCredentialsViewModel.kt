/*
 * Declares the contract for a sign-in credentials screen: the view reads viewState, observes
 * one-shot events carrying a ResolvableApiException or a URL string, and calls the remaining
 * methods to report input and credential-flow steps.
 */
package com.welnemex.grip.signin.credentials

import android.app.Activity
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.ResolvableApiException

interface SignInCredentialsViewModel {
    /**
     * The out projection lets an implementation expose LiveData of its own
     * SignInCredentialsViewState subtype.
     */
    val viewState: NonNullMutableLiveData<out SignInCredentialsViewState>
    fun showCredentialsProgress()
    fun hideCredentialsProgress()
    fun onCredentialsDoneClicked()
    fun onCredentialsResolved()
    val startIntentForCredentialStorage: SingleLiveEvent<ResolvableApiException>
    val startIntentForCredentialsRetrieval: SingleLiveEvent<ResolvableApiException>
    val launchUrl: SingleLiveEvent<String>
    fun onContactInstitution()
    fun onEnrollmentClicked()
    fun onLogoClicked()
    fun onForgotAcknowledged()
    fun onErrorAcknowledged()
    fun onForgotClicked()
    fun onNewAccountClicked()
    fun onEnrollNowClicked()
    fun onSendFeedbackDismissed()
    fun onSendFeedback(activity: Activity)
    fun onPermissionRationaleAcknowledged()
    /**
     * Takes a nullable Credential, so implementations must accept null.
     */
    fun signInWithRetrievedCredentials(apiCredential: Credential?)
    fun onResolveCredentials()
    fun onRequestCredentials()
    fun submitCredentials()
    fun updatePassword(password: String)
    fun updateUsername(username: String)
}
